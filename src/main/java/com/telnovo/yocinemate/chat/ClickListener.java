/*
 * Callback for a tapped list row, passing a user id and the row's view.
 */
package com.telnovo.yocinemate.chat;

import android.view.View;

public interface ClickListener {
    void onItemClick(String userid, View itemView);
}
