/*
 * Holds a vote row's title, member-count text and container layout; ButterKnife.bind in the
 * constructor runs CategoryVoteViewHolder_ViewBinding, which assigns these package-private fields
 * from itemView.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class CategoryVoteViewHolder extends RecyclerView.ViewHolder
{
    TextView festivalCategoryTitle;
    
    TextView totalMember;


    LinearLayout linearLayoutOne;

    public CategoryVoteViewHolder(View itemView)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
