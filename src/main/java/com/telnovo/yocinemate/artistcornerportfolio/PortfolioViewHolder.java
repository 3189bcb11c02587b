package com.telnovo.yocinemate.artistcornerportfolio;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * ViewHolder for one portfolio card: image, title, name, profession and the profile and card buttons.
 */
public class PortfolioViewHolder extends RecyclerView.ViewHolder {
    ImageView attachmentImage;
    TextView portfolioTitle;
    TextView artistName;
    TextView profession;
    Button btnViewProfile;
    Button btnViewCard;
    ProgressBar progressBar;

    public PortfolioViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
