/*
 * When constructed, assigns ListCategoryActivity's recyclerView the RecyclerView resolved from
 * note_recycler_view in the source view; unbind is empty, so the field stays set.
 */
package com.telnovo.yocinemate.organizerAccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ListCategoryActivity_ViewBinding implements Unbinder {
    public ListCategoryActivity_ViewBinding(ListCategoryActivity target , View source) {
       target.recyclerView = Utils.findRequiredViewAsType(source , R.id.note_recycler_view , "field 'recyclerView'" , RecyclerView.class);
    }
    public void unbind() {

    }
}
