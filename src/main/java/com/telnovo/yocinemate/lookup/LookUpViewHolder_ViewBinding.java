/*
 * Fills LookUpViewHolder's fields from its row view: text_view_city_name becomes lookupName and
 * text_view_city_type becomes lookupType. A missing or wrongly typed view throws, and unbind does
 * not clear the fields.
 */
package com.telnovo.yocinemate.lookup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class LookUpViewHolder_ViewBinding implements Unbinder {
    public LookUpViewHolder_ViewBinding(LookUpViewHolder lookUpViewHolder, View view) {
        lookUpViewHolder.lookupName = Utils.findRequiredViewAsType(view, R.id.text_view_city_name, "field 'lookupName'", TextView.class);
        lookUpViewHolder.lookupType = Utils.findRequiredViewAsType(view, R.id.text_view_city_type, "field 'lookupType'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
