/*
 * Fills the nine TextView fields of a CategoryViewHolder by looking up each one's view id inside
 * the row view.
 */
package com.telnovo.yocinemate.organizerAccount;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class CategoryViewHolder_ViewBinding implements Unbinder {

    /**
     * Does nothing, so the fields stay assigned after unbind.
     */
    @Override
    public void unbind() {

    }

    /**
     * Each lookup throws if the id is missing from source or the view found is not a TextView. The
     * quoted field name goes into that error message, so a broken layout fails here while the
     * holder is being built, not later when the row is used.
     */
    public CategoryViewHolder_ViewBinding(CategoryViewHolder target, View source) {

        target.festivalCategoryTitle = Utils.findRequiredViewAsType(source, R.id.text_view_festival_category_title, "field 'festivalCategoryTitle'", TextView.class);
        // The six time fields map to the film duration hour, minute and second ids, in from and to
        // groups.
        target.CategoryFromHour = Utils.findRequiredViewAsType(source, R.id.text_view_film_Duration_from_hour, "field 'CategoryFromHour'", TextView.class);
        target.CategoryFromMinute = Utils.findRequiredViewAsType(source, R.id.text_view_film_Duration_from_minute, "field 'CategoryFromMinute'", TextView.class);
        target.CategoryFromSecond = Utils.findRequiredViewAsType(source, R.id.text_view_film_Duration_from_second, "field 'CategoryFromSecond'", TextView.class);
        target.CategoryToHour = Utils.findRequiredViewAsType(source, R.id.text_view_film_Duration_to_hour, "field 'CategoryToHour'", TextView.class);
        target.CategoryToMinute = Utils.findRequiredViewAsType(source, R.id.text_view_film_Duration_to_minute, "field 'CategoryToMinute'", TextView.class);
        target.CategoryToSecond = Utils.findRequiredViewAsType(source, R.id.text_view_film_Duration_to_second, "field 'CategoryToSecond'", TextView.class);
        target.CategoryStandardFees = Utils.findRequiredViewAsType(source, R.id.text_view_standard_fees, "field 'CategoryStandardFees'", TextView.class);
        target.CategoryMembershipFees = Utils.findRequiredViewAsType(source, R.id.text_view_membership_fees, "field 'CategoryMembershipFees'", TextView.class);
    }
}
