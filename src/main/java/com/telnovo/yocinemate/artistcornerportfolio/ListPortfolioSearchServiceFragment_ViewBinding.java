/*
 * Binds ListPortfolioSearchServiceFragment's recyclerView to the note_recycler_view view when
 * ButterKnife.bind runs in onCreateView.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ListPortfolioSearchServiceFragment_ViewBinding implements Unbinder {
    public ListPortfolioSearchServiceFragment_ViewBinding(ListPortfolioSearchServiceFragment listPortfolioSearchServiceFragment, View view) {
        // Stores the result of Utils.findRequiredViewAsType for the note_recycler_view id into the fragment's
        // package-private recyclerView field, which onCreateView then configures.
        listPortfolioSearchServiceFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Does nothing, so the fragment's recyclerView reference is not cleared on unbind.
     */
    @Override
    public void unbind() {
    }
}
