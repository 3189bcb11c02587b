/*
 * Holds the views of a festival row in the voting list (image, title, film type, closing date and
 * progress bar), which FestivalVoteViewHolder_ViewBinding fills when ButterKnife.bind runs in the
 * constructor.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class FestivalVoteViewHolder extends RecyclerView.ViewHolder
{

    ImageView attachmentImage;
    TextView festivalTitle;
    TextView filmType;
    TextView closingDate;
    ProgressBar progressBar;

    public FestivalVoteViewHolder(View itemView)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
