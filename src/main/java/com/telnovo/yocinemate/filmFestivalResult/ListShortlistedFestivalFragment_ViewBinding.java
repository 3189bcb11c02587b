/*
 * Fills the recyclerView field of ListShortlistedFestivalFragment with the view whose id is
 * note_recycler_view, which must exist in the given view and be a RecyclerView. unbind does
 * nothing.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ListShortlistedFestivalFragment_ViewBinding implements Unbinder {
    public ListShortlistedFestivalFragment_ViewBinding(ListShortlistedFestivalFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
