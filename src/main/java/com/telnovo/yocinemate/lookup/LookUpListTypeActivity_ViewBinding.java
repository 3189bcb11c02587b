/*
 * When ButterKnife.bind runs, injects LookUpListTypeActivity's recyclerView from the view with id
 * note_recycler_view; a missing or wrongly typed view throws. unbind leaves the field set.
 */
package com.telnovo.yocinemate.lookup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class LookUpListTypeActivity_ViewBinding implements Unbinder {
    public LookUpListTypeActivity_ViewBinding(LookUpListTypeActivity lookUpListTypeActivity, View view) {
        lookUpListTypeActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
