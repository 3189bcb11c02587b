/*
 * Caches the views of one film project list row so a RecyclerView adapter can fill them without
 * repeated lookups.
 */
package com.telnovo.yocinemate.myproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class MyProjectFilmViewHolder extends RecyclerView.ViewHolder {
    ImageView attachmentImage;
    TextView projectTitle;
    TextView projectType;
    TextView projectGenre;
    ProgressBar progressBar;

    public MyProjectFilmViewHolder(View itemView) {
        super(itemView);
        // Looks up MyProjectFilmViewHolder_ViewBinding by name and runs its constructor, which
        // assigns these package-private fields.
        ButterKnife.bind(this, itemView);
    }
}
