/*
 * ButterKnife binding for ListApplicationAllFragment: the constructor finds note_recycler_view in
 * the root view and assigns it to recyclerView, throwing if it is missing or of another type;
 * unbind does nothing.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ListApplicationAllFragment_ViewBinding implements Unbinder {
    public ListApplicationAllFragment_ViewBinding(ListApplicationAllFragment target, View source) {

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }

}
