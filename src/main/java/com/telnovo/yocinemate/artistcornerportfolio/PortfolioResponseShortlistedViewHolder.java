/*
 * Row holder with five text views, which ButterKnife.bind fills from the row view through
 * PortfolioResponseShortlistedViewHolder_ViewBinding as soon as the holder is constructed.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class PortfolioResponseShortlistedViewHolder extends RecyclerView.ViewHolder {
    TextView requirementTitle;
    TextView requirementProfession;
    TextView requirementType;
    TextView portfolioTitle;
    TextView mediaEmail;

    public PortfolioResponseShortlistedViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
