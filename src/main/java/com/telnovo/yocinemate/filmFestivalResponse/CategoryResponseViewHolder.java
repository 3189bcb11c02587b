/*
 * Holds a category row's title, its hour, minute and second views for the from and to durations,
 * and a sequence number; ButterKnife.bind fills them from the item view.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class CategoryResponseViewHolder extends RecyclerView.ViewHolder {

    TextView festivalCategoryTitle;

    TextView CategoryFromHour;

    TextView CategoryFromMinute;

    TextView CategoryFromSecond;

    TextView CategoryToHour;

    TextView CategoryToMinute;

    TextView CategoryToSecond;

    TextView sequenceNumber;

    public CategoryResponseViewHolder(View itemView) {

        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
