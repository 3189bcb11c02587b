/*
 * Displays one row per category filter, showing the category name and how many applications the
 * map holds for that category. The constructor stores the filter list and the application map, and
 * each bind looks up the row's category id in that map to fill the count.
 */
package com.telnovo.yocinemate.organizerAccountFestResult;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;
import com.telnovo.yocinemate.organizerAccount.CategoryFilterModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryOrganizerResultAdapter extends RecyclerView.Adapter<CategoryOrganizerResultViewHolder> {

    private List<CategoryFilterModel> categoryFilters;
    private String titleKey;
    /**
     * Keyed by category id, the same value that onBindViewHolder reads from each filter.
     */
    private HashMap<String, ArrayList<ApplicationsModel>> applicationsByCategory;

    public CategoryOrganizerResultAdapter(List<CategoryFilterModel> categoryFilters, HashMap<String, ArrayList<ApplicationsModel>> applicationsByCategory, Context context) {
        this.categoryFilters = categoryFilters;
        this.titleKey = titleKey;
        this.applicationsByCategory = applicationsByCategory;

    }

    @Override
    public void onBindViewHolder(final CategoryOrganizerResultViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final CategoryFilterModel categoryFilterModel = categoryFilters.get(position);
        holder.festivalCategoryTitle.setText(categoryFilterModel.getCategoryName());

        // A missing key and an empty list both show "0"; a list of three applications shows "3".
        ArrayList<ApplicationsModel> applications = applicationsByCategory.get(categoryFilterModel.getCategoryId());
        if (applications != null && applications.size() > 0) {
            holder.totalMember.setText(String.valueOf(applications.size()));
        } else {
            holder.totalMember.setText("0");
        }

        holder.festivalCategoryTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    @Override
    public CategoryOrganizerResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves it to RecyclerView to add the row to the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fest_category_organizer_result_row_list, parent, false);
        return new CategoryOrganizerResultViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count comes only from the filter list, so map entries whose id matches no filter
        // are never shown.
        return categoryFilters.size();
    }
}
