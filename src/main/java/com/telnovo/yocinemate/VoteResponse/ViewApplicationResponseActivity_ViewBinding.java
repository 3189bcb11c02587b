/*
 * Binds the activity's RecyclerView field to the view with the required id and clears it again on
 * unbind.
 */
package com.telnovo.yocinemate.VoteResponse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ViewApplicationResponseActivity_ViewBinding implements Unbinder {
    private ViewApplicationResponseActivity target;

    public ViewApplicationResponseActivity_ViewBinding(ViewApplicationResponseActivity viewApplicationResponseActivity, View view) {
        this.target = viewApplicationResponseActivity;
        viewApplicationResponseActivity.shootingRecyclerView = Utils.findRequiredViewAsType(view, R.id.note_recycler_view, "field 'shootingRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ViewApplicationResponseActivity boundTarget = this.target;
        // A null target means unbind has already run, so a second call throws instead of clearing
        // again.
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        boundTarget.shootingRecyclerView = null;
    }
}
