/*
 * When constructed, assigns ListResponsesServiceFragment's recyclerView the RecyclerView resolved
 * from note_recycler_view in the given root view; unbind is empty and clears nothing.
 */
package com.telnovo.yocinemate.organizerAccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ListResponsesServiceFragment_ViewBinding implements Unbinder {
    public ListResponsesServiceFragment_ViewBinding(ListResponsesServiceFragment target , View source) {

        target.recyclerView = Utils.findRequiredViewAsType(source , R.id.note_recycler_view , "field 'recyclerView'" , RecyclerView.class);
    }
    public void unbind() {

    }
}
