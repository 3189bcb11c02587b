/*
 * Row holder with four text views, filled by ButterKnife.bind through
 * PortfolioResponseViewHolder_ViewBinding during construction, so the fields are set once the
 * constructor returns.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class PortfolioResponseViewHolder extends RecyclerView.ViewHolder {
    TextView requirementTitle;
    TextView requirementProfession;
    TextView requirementType;
    TextView portfolioTitle;

    public PortfolioResponseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
