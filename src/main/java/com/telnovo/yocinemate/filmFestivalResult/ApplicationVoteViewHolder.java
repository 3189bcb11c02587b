/*
 * Holds the views of one application row so onBindViewHolder can fill them without repeated
 * lookups. ButterKnife.bind in the constructor assigns every field from the row's layout by id.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class ApplicationVoteViewHolder extends RecyclerView.ViewHolder {
    /**
     * The fields are package-private so the binding class in this package can assign them
     * directly.
     */
    TextView viewTitle;
    TextView viewName;
    TextView textDuration;
    ImageView attachmentImage;
    Button buttonDialog;

    RatingBar serviceRating;

    TextView users;

    TextView viewReview;

    LinearLayout linearPlay;

    TextView description;

    ProgressBar progressBar;


    public ApplicationVoteViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }


}
