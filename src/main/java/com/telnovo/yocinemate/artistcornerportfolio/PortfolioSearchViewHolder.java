/*
 * Row holder for a search result with images, text fields, sample and chat buttons, a checkbox and
 * a progress bar. ButterKnife.bind fills all eleven fields through
 * PortfolioSearchViewHolder_ViewBinding when the holder is built.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class PortfolioSearchViewHolder extends RecyclerView.ViewHolder {
    ImageView attachmentImage;
    TextView portfolioTitle;
    TextView artistName;
    TextView profession;
    Button portfolioSample;
    ImageView imageViewDemo;
    LinearLayout layoutSample;
    TextView textDemo;
    CheckBox selectionCategory;
    Button btnChat;
    ProgressBar progressBar;

    public PortfolioSearchViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
