/*
 * Finds the RecyclerView with id note_recycler_view in the given root view and assigns it to the
 * activity's recyclerView field; ButterKnife.bind runs this before the activity sets up the list.
 * Unbinding does nothing.
 */
package com.telnovo.yocinemate.myaccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class WatchMovieActivity_ViewBinding implements Unbinder {
    public WatchMovieActivity_ViewBinding(final WatchMovieActivity activity, final View source) {
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
