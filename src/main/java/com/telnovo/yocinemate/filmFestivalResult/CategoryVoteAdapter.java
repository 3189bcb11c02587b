/*
 * Shows each festival category's name and, for a category that has applications, a panel with how
 * many it has. The count comes from the map of applications keyed by category id; a category
 * without a key or with an empty list has its panel hidden, so no count is shown for it.
 */
package com.telnovo.yocinemate.filmFestivalResult;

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

public class CategoryVoteAdapter  extends RecyclerView.Adapter<CategoryVoteViewHolder> {
    private List<CategoryFilterModel> categories;
    private String label;
    /**
     * Keyed by category id; only the size of each list is read here.
     */
    private HashMap<String, ArrayList<ApplicationsModel>> applicationsModelHashMap;

    public CategoryVoteAdapter(List<CategoryFilterModel> categoriesParam, HashMap<String,  ArrayList<ApplicationsModel>> applicationsModelHashParam, Context contextParam) {
        categories = categoriesParam;
       label=label;
        applicationsModelHashMap=applicationsModelHashParam;
    }

    @Override
    public CategoryVoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fest_category_vote_row_list, parent, false);
      return new CategoryVoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryVoteViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        CategoryFilterModel categoryModel = categories.get(position);
        holder.festivalCategoryTitle.setText(categoryModel.getCategoryName());
        ArrayList<ApplicationsModel>  applicationsList = applicationsModelHashMap.get(categoryModel.getCategoryId());
        // For example, a category with 5 applications shows its panel with the text 5.
        if (applicationsList!=null && applicationsList.size()>0) {
            holder.linearLayoutOne.setVisibility(View.VISIBLE);
            holder.totalMember.setText(String.valueOf(applicationsList.size()));
        }else{
            // Hidden here and set back to visible above, so a recycled row does not keep the
            // visibility it last had.
            holder.linearLayoutOne.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

}
