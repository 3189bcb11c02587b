/*
 * Holds the TextViews of one category row in a RecyclerView. ButterKnife.bind in the constructor
 * fills them, so they are ready as soon as the holder exists.
 */
package com.telnovo.yocinemate.organizerAccount;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class CategoryViewHolder extends RecyclerView.ViewHolder {


    /**
     * The fields are package-private so that the binding class in this package can assign them
     * directly.
     */
    TextView festivalCategoryTitle;
    TextView CategoryFromHour;
    TextView CategoryFromMinute;
    TextView CategoryFromSecond;
    TextView CategoryToHour;
    TextView CategoryToMinute;
    TextView CategoryToSecond;
    TextView CategoryStandardFees;
    TextView CategoryMembershipFees;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }


}
