/*
 * Holds one festival row's image, title, location, closing-date and progress views;
 * ButterKnife.bind fills them at construction through FestivalViewHolder_ViewBinding.
 */
package com.telnovo.yocinemate.filmFestival;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class FestivalViewHolder extends RecyclerView.ViewHolder{

    /**
     * Fields are package-private so that binding class in this package can assign them.
     */
    ImageView attachmentImageBackground;

    //Label
    TextView festivalTitle;

    //Location
    TextView locationSet;

    TextView closingDate;

    ImageView attachmentImage;

    ProgressBar progressBar;

    public FestivalViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
