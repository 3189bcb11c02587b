/*
 * Looks up the row's three TextViews by id and stores them in the holder's package-private fields.
 * findRequiredViewAsType fails with the quoted field name if a view is missing or is not a
 * TextView.
 */
package com.telnovo.yocinemate.myaccount;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class RewardVideoHolder_ViewBinding implements Unbinder {


    /**
     * Nothing is cleared here, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {

    }

    public RewardVideoHolder_ViewBinding(RewardVideoHolder target, View source) {
        target.festivalTitle = Utils.findRequiredViewAsType(source, R.id.text_view_festival_title, "field 'festivalTitle'", TextView.class);
        target.closingDate = Utils.findRequiredViewAsType(source, R.id.text_view_closing_date, "field 'closingDate'", TextView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    }
}
