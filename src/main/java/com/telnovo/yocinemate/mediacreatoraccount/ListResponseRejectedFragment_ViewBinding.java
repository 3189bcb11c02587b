/*
 * Binder that ButterKnife.bind reaches for ListResponseRejectedFragment; it assigns the fragment's
 * recyclerView from the inflated layout.
 */
package com.telnovo.yocinemate.mediacreatoraccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ListResponseRejectedFragment_ViewBinding implements Unbinder {

    public ListResponseRejectedFragment_ViewBinding(ListResponseRejectedFragment target, View source) {

        // Keyed by R.id.note_recycler_view; the field must be package-visible for this assignment.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'",
            RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
