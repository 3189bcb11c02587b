/*
 * ButterKnife binding for the film list screen: it finds note_recycler_view as a RecyclerView and
 * stores it in the screen's recyclerView field, failing when the view is missing; unbind does
 * nothing.
 */
package com.telnovo.yocinemate.myproject;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telnovo.yocinemate.R;

public class DisplayMyProjectFilmListActivity_ViewBinding implements Unbinder {
    public DisplayMyProjectFilmListActivity_ViewBinding(DisplayMyProjectFilmListActivity target, View view) {
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
