/*
 * Holds references to the views of one list row so they are looked up once per row, not on every
 * bind. ButterKnife.bind fills the package-private fields through MediaViewHolder_ViewBinding.
 */
package com.telnovo.yocinemate.mediaproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class MediaViewHolder extends RecyclerView.ViewHolder {
    ImageView attachmentImage;
    TextView projectTitle;
    TextView projectType;
    TextView projectProfessionType;
    TextView mediaProjectStartDate;
    TextView mediaProjectLanguage;
    TextView mediaShootingLocation;
    TextView mediaProjectBudget;
    TextView mediaProductionHouse;
    TextView postCreatedOn;
    CardView cardView;
    TextView txtClosed;
    ProgressBar progressBar;
    CardView mediaCardLyt;

    public MediaViewHolder(View itemView) {
        super(itemView);
        // After this call every field is set, or the binding has thrown because a view was
        // missing.
        ButterKnife.bind(this, itemView);
    }
}
