/*
 * Shows one row per CategoryFilterModel using fest_category_response_row_list, writing the
 * category name, a from time and a to time, each split into hour, minute and second fields, plus a
 * 1-based row number. Nothing is cached between binds: each call reads the model at that position
 * again from the list passed in, which is also the list counted by getItemCount.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.organizerAccount.CategoryFilterModel;

import java.util.List;

public class CategoryResponseAdapter extends RecyclerView.Adapter<CategoryResponseViewHolder>
{
    private List<CategoryFilterModel> categories;
    private String label;

    public CategoryResponseAdapter(List<CategoryFilterModel> categories, Context context) {
        this.categories = categories;
        this.label = label;
    }

    @Override
    public void onBindViewHolder(CategoryResponseViewHolder holder, int position) {
        CategoryFilterModel categoryFilterModel = this.categories.get(position);

        holder.festivalCategoryTitle.setText(categoryFilterModel.getCategoryName());
        holder.CategoryFromHour.setText(categoryFilterModel.getFromHour());
        holder.CategoryFromMinute.setText(categoryFilterModel.getFromMinute());
        holder.CategoryFromSecond.setText(categoryFilterModel.getFromSec());
        holder.CategoryToHour.setText(categoryFilterModel.getToHour());
        holder.CategoryToMinute.setText(categoryFilterModel.getToMinute());
        holder.CategoryToSecond.setText(categoryFilterModel.getToSec());
        // A leading space and the position plus one, so the third row (position 2) reads " 3".
        holder.sequenceNumber.setText(String.valueOf(" " +(position+1)));

    }
    @Override
    public CategoryResponseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryResponseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fest_category_response_row_list,parent,false));
    }
    @Override
    public int getItemCount()
    {
        return categories.size();
    }
}
