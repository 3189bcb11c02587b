/*
 * Holds the views of one category-result row in a RecyclerView. ButterKnife.bind looks up
 * CategoryResultViewHolder_ViewBinding by class name, and its constructor fills these
 * package-private fields from itemView.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class CategoryResultViewHolder extends RecyclerView.ViewHolder
{
    TextView festivalCategoryTitle;


    LinearLayout linearLayout;
    TableLayout tableLayout;

    TextView totalMember;

    public CategoryResultViewHolder(View itemView)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
