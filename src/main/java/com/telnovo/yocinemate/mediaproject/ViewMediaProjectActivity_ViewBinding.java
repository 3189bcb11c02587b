/*
 * Finds the view with id note_recycler_view in the given root and assigns it to the activity's
 * categoryRecyclerView, failing if it is missing or of another type; unbind leaves the field set.
 */
package com.telnovo.yocinemate.mediaproject;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ViewMediaProjectActivity_ViewBinding implements Unbinder {
    public ViewMediaProjectActivity_ViewBinding(ViewMediaProjectActivity target, View view) {
        target.categoryRecyclerView = Utils.findRequiredViewAsType(view, R.id.note_recycler_view, "field 'categoryRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
