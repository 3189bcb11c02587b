/*
 * Binds ListAppliedServiceFragment's recyclerView to the note_recycler_view view when
 * ButterKnife.bind runs.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ListAppliedServiceFragment_ViewBinding implements Unbinder {
    /**
     * Stores the result of Utils.findRequiredViewAsType for the note_recycler_view id into the fragment's
     * package-private recyclerView field.
     */
    public ListAppliedServiceFragment_ViewBinding(ListAppliedServiceFragment listAppliedServiceFragment, View view) {
        listAppliedServiceFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Does nothing, so the fragment keeps its view reference after unbinding.
     */
    @Override
    public void unbind() {
    }
}
