/*
 * Binds the fragment's recyclerView field to the note_recycler_view view under the given root.
 * findRequiredViewAsType throws if that view is missing or has another type, and unbind leaves the
 * field set.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class DetailsViewArtistServiceFragment_ViewBinding implements Unbinder {
    public DetailsViewArtistServiceFragment_ViewBinding(DetailsViewArtistServiceFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
