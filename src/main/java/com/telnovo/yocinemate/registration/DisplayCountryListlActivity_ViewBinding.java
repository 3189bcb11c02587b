/*
 * Sets the activity's recyclerView field to the view with id recycler_view, and unbind releases
 * that reference so the view can be collected.
 */
package com.telnovo.yocinemate.registration;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class DisplayCountryListlActivity_ViewBinding  implements Unbinder {
    private DisplayCountryListlActivity target;

    public DisplayCountryListlActivity_ViewBinding (DisplayCountryListlActivity target, View source){
        this.target = target;
        // Fails immediately with an exception if the layout has no RecyclerView with this id.
        target.recyclerView= Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DisplayCountryListlActivity target = this.target;
        // already unbound
        if (target == null) {
            return;
        }
        this.target = null;
        target.recyclerView = null;

    }
}
