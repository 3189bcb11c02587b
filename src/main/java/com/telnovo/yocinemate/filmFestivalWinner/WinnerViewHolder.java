/*
 * Keeps references to the views of one list row, filled by ButterKnife.bind from the row's item
 * view when the holder is created: three numbered sets of title, name, prize and amount views,
 * each with its own LinearLayout, plus a category title and an extra layout with two more text
 * views.
 */
package com.telnovo.yocinemate.filmFestivalWinner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class WinnerViewHolder extends RecyclerView.ViewHolder {


    TextView winner1ProjectTitle;
    TextView winner1Name;

    TextView CategoryTitle;

    TextView winner1Prize;
    TextView winner1PrizeAmount;
    LinearLayout linearLayout1;

    TextView winner2ProjectTitle;
    TextView winner2Name;
    TextView winner2Prize;
    TextView winner2PrizeAmount;
    LinearLayout linearLayout2;

    TextView winner3ProjectTitle;
    TextView winner3Name;
    TextView winner3Prize;
    TextView winner3PrizeAmount;
    LinearLayout linearLayout3;

    LinearLayout linearLayoutOther;

    TextView winnerOtherProjectDetails;
    TextView winnerOtherPrize;
    public WinnerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
