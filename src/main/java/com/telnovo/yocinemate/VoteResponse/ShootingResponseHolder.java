/*
 * Holds one row's views. ButterKnife.bind in the constructor fills these package-private fields
 * through ShootingResponseHolder_ViewBinding, so they are set before onBindViewHolder reads them.
 */
package com.telnovo.yocinemate.VoteResponse;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class ShootingResponseHolder extends RecyclerView.ViewHolder{

    TextView audioTitle, submitterName, videoDuration, users;
    ImageView attachmentImage;
    RatingBar serviceRating;
    TextView viewReview;
    Button buttonDialog;

    public ShootingResponseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
