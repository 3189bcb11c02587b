/*
 * Assigns the activity's RecyclerView field from the layout's note_recycler_view id when
 * ButterKnife.bind runs in onCreate; a missing or wrongly typed view makes the lookup throw.
 */
package com.telnovo.yocinemate.userguide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class UserManualListActivity_ViewBinding implements Unbinder {
    public UserManualListActivity_ViewBinding(UserManualListActivity activity, View target) {
        activity.recyclerView = Utils.findRequiredViewAsType(target, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
