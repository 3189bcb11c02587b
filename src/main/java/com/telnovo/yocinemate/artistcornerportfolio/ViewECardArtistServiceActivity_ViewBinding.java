/*
 * Binds the recycler view field of ViewECardArtistServiceActivity from a source view; unbind
 * leaves the field set.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ViewECardArtistServiceActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    public ViewECardArtistServiceActivity_ViewBinding(ViewECardArtistServiceActivity target, View source) {
        // Throws if the source has no view with this id or that view is not a RecyclerView, naming
        // the field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }
}
