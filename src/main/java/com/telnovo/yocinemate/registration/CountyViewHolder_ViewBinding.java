/*
 * Fills a CountyViewHolder's four fields by finding views by id in the row layout, and unbind
 * clears those references again.
 */
package com.telnovo.yocinemate.registration;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class CountyViewHolder_ViewBinding implements Unbinder {
    private CountyViewHolder target;

    public CountyViewHolder_ViewBinding(CountyViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name goes into that error message.
        target.countryImage = Utils.findRequiredViewAsType(source, R.id.country_img,    "field 'countryImage'", ImageView.class);
        target.countryName = Utils.findRequiredViewAsType(source,R.id.country_name,     "field 'countryName'", TextView.class);
        target.countryCode = Utils.findRequiredViewAsType(source,R.id.country_code,     "field 'countryCode'", TextView.class);
        target.countryCurrency = Utils.findRequiredViewAsType(source,R.id.country_currency, "field 'countryCurrency'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target before the fields makes a second unbind call return early at the
        // null check.
        CountyViewHolder target = this.target;
        // already unbound
        if (target == null) {
            return;
        }
        this.target = null;
        target.countryImage = null;
        target.countryName  = null;
        target.countryCode = null;
        target.countryCurrency = null;

    }
}
