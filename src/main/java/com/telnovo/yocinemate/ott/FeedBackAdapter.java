/*
 * Binds a list of ReviewModel entries into RecyclerView rows: onCreateViewHolder inflates one row
 * layout per holder, and onBindViewHolder fills the holder's title, comment text and rating bar
 * from the entry at that position. The list is kept by reference rather than copied, so
 * getItemCount and binding always read its current size and contents.
 */
package com.telnovo.yocinemate.ott;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.yocinemate.R;

import java.util.List;

public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackViewHolder> {
    private List<ReviewModel> reviews;
    private String label;

    public FeedBackAdapter(List<ReviewModel> reviews,Context context) {
        this.reviews = reviews;
        this.label = label;

    }
    @Override
    public void onBindViewHolder( FeedBackViewHolder holder, int position) {
        ReviewModel review = reviews.get(position);
        // The title reads "creator @ date", for example "Sam @ 2-3-2021". A null or empty creator
        // gives an empty title, even when a date is present, and setting "" also clears text left
        // on a recycled row.
        if (!TextUtils.isEmpty(review.getCreatedBy())) {
            holder.noteTitle.setText(review.getCreatedBy() + " @ "+review.getCreatedDate());
        } else {
            holder.noteTitle.setText("");
        }
        holder.noteUser.setText(review.getReviewComments());
        holder.rating.setRating(review.getRating());
    }

    @Override
    public FeedBackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_row_feedbook_list, parent, false);
        return new FeedBackViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }
}
