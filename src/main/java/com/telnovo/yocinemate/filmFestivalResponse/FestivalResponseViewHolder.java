/*
 * Holds the title, closing-date, image and progress views of one festival row. ButterKnife.bind
 * fills these package-private fields through FestivalResponseViewHolder_ViewBinding, so they are
 * set once the constructor returns.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row holder for FestivalResponseAdapter.
 */
public class FestivalResponseViewHolder extends RecyclerView.ViewHolder {

    TextView festivalTitle;

    TextView closingDate;

    ImageView attachmentImage;

    ProgressBar progressBar;

    public FestivalResponseViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
