/*
 * Binder that ButterKnife.bind reaches for ListResponseSelectedFragment; it assigns the fragment's
 * recyclerView from the inflated layout.
 */
package com.telnovo.yocinemate.mediacreatoraccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ListResponseSelectedFragment_ViewBinding implements Unbinder {

    public ListResponseSelectedFragment_ViewBinding(ListResponseSelectedFragment target, View source) {

        // Looked up by R.id.note_recycler_view; the field needs package access for this
        // assignment.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'",
            RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
