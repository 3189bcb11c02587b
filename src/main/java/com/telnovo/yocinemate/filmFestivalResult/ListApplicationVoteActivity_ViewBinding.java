/*
 * Assigns the activity's recyclerView from the note_recycler_view found under the source view;
 * findRequiredViewAsType throws if that view is absent or not a RecyclerView, and unbind clears
 * nothing.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telnovo.yocinemate.R;

public class ListApplicationVoteActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }
    public ListApplicationVoteActivity_ViewBinding(ListApplicationVoteActivity target, View source) {
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }
}
