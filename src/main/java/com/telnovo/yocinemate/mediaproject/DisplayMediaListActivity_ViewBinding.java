/*
 * Assigns DisplayMediaListActivity.recyclerView from the note_recycler_view view, failing if it is
 * missing or not a RecyclerView; unbind does nothing.
 */
package com.telnovo.yocinemate.mediaproject;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class DisplayMediaListActivity_ViewBinding implements Unbinder {
    public DisplayMediaListActivity_ViewBinding(DisplayMediaListActivity target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
