/*
 * Holds the views of one festival row: poster image, title, film type, closing date and progress
 * bar, each filled by ButterKnife.bind when the holder is built.
 */
package com.telnovo.yocinemate.filmFestivalWinner;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class FestivalWinnerViewHolder extends RecyclerView.ViewHolder {
    ImageView attachmentImage;
    TextView festivalTitle;
    TextView filmType;
    TextView closingDate;
    ProgressBar progressBar;

   public FestivalWinnerViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
