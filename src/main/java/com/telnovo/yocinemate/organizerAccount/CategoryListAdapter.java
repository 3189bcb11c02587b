/*
 * Binds a list of CategoryFilterModel entries to RecyclerView rows: it inflates a
 * festival_category_row_list view for each holder and copies each entry's name, start and end
 * hour/minute/second values, and standard and member fees into the holder's text views.
 */
package com.telnovo.yocinemate.organizerAccount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.yocinemate.R;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryViewHolder> {

    private List<CategoryFilterModel> categories;
    private String label;

    public CategoryListAdapter(List<CategoryFilterModel> categories, Context c) {
        this.categories = categories;
        this.label = label;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.festival_category_row_list, parent, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // The position comes straight from RecyclerView and indexes the stored list, so the list
        // must not change size without a matching notify call on this adapter.
        final CategoryFilterModel c = categories.get(position);
        holder.festivalCategoryTitle.setText(c.getCategoryName());
        holder.CategoryFromHour.setText(c.getFromHour());
        holder.CategoryFromMinute.setText(c.getFromMinute());
        holder.CategoryFromSecond.setText(c.getFromSec());
        holder.CategoryToHour.setText(c.getToHour());
        holder.CategoryToMinute.setText(c.getToMinute());
        holder.CategoryToSecond.setText(c.getToSec());
        holder.CategoryStandardFees.setText(c.getStandardFees());
        holder.CategoryMembershipFees.setText(c.getMemberFees());
    }

    @Override
    public int getItemCount() {
        // The list is held by reference from the constructor, so a null list makes this throw.
        return categories.size();
    }
}
