/*
 * ButterKnife.bind(adapter, view) runs this constructor. It assigns the adapter's recyclerView
 * from the note_recycler_view inside the view and throws if that view is missing or is not a
 * RecyclerView. unbind clears nothing.
 */
package com.telnovo.yocinemate.VoteResponse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ShootingResponseAdapter_ViewBinding implements Unbinder {
    public ShootingResponseAdapter_ViewBinding(ShootingResponseAdapter target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() { }
}
