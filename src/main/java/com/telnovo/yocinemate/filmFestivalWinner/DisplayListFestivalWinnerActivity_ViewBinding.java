/*
 * Sets DisplayListFestivalWinnerActivity's recyclerView from the note_recycler_view id when
 * ButterKnife.bind(this) runs in onCreate; a missing id or a view of another type fails with an
 * exception naming the field.
 */
package com.telnovo.yocinemate.filmFestivalWinner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class DisplayListFestivalWinnerActivity_ViewBinding implements Unbinder {

    public DisplayListFestivalWinnerActivity_ViewBinding(DisplayListFestivalWinnerActivity target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
