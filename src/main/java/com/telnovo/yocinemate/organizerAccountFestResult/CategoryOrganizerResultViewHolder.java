/*
 * Holds the two text views of one category row in a RecyclerView; ButterKnife.bind fills both
 * fields through CategoryOrganizerResultViewHolder_ViewBinding as soon as the holder is built.
 */
package com.telnovo.yocinemate.organizerAccountFestResult;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class CategoryOrganizerResultViewHolder extends RecyclerView.ViewHolder {

    TextView festivalCategoryTitle;

    TextView totalMember;


    public CategoryOrganizerResultViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
