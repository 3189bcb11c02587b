/*
 * Fills the adapter's recyclerView field with the RecyclerView whose id is note_recycler_view
 * inside the given source view, throwing with the field's name if that view is absent or of
 * another type.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ApplicationVoteListAdapter_ViewBinding implements Unbinder {
    public ApplicationVoteListAdapter_ViewBinding(ApplicationVoteListAdapter target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // bound views are not released
    }
}
