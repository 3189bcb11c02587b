/*
 * Shows one row per award category, listing up to three placed winners and an optional other
 * award. onBindViewHolder hides the second, third and other sections first, then reveals each one
 * only when its data is present. The first winner is filled for every category with no presence
 * check. The row layout is inflated in onCreateViewHolder, and the row count is the size of the
 * list passed in.
 */
package com.telnovo.yocinemate.filmFestivalWinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.organizerAccountFestResult.FestivalWinnerModel;

import java.util.List;

public class WinnerListAdapter extends RecyclerView.Adapter<WinnerViewHolder> {
    private List<FestivalWinnerModel> winners;
    private  String label;

    public WinnerListAdapter(List<FestivalWinnerModel> winners, Context context) {
        this.winners = winners;
        this.label = label;
    }

    @Override
    public void onBindViewHolder(WinnerViewHolder holder, int position) {

        // This reset runs first because holders are reused. Without it, a category with only a
        // first winner could still show the second and third sections left over from an earlier
        // row.
        holder.linearLayout2.setVisibility(View.GONE);
        holder.linearLayout3.setVisibility(View.GONE);
        holder.linearLayoutOther.setVisibility(View.GONE);

        FestivalWinnerModel winner = winners.get(position);
        holder.CategoryTitle.setText(winner.getCategoryName());

        holder.winner1Prize.setText("1st Winner");
        holder.winner1Name.setText(winner.getWinnerFirstName());
        holder.winner1ProjectTitle.setText(winner.getWinnerFirstProjectTitle());
        holder.winner1PrizeAmount.setText(winner.getWinnerFirstPrize());


        // "NA" in any letter case marks an absent second winner, so "na" or "Na" also hides the
        // section. The getter must not return null, because equalsIgnoreCase is called on its
        // result.
        if (!winner.getWinnerSecondName().equalsIgnoreCase("NA"))
        {
            holder.linearLayout2.setVisibility(View.VISIBLE);
            holder.winner2Prize.setText("2nd Winner");
            holder.winner2Name.setText(winner.getWinnerSecondName());
            holder.winner2ProjectTitle.setText(winner.getWinnerSecondProjectTitle());
            holder.winner2PrizeAmount.setText(winner.getWinnerSecondPrize());
        }
        else
        {
            holder.linearLayout2.setVisibility(View.GONE);
        }

        // The third winner follows the same rule as the second: "NA" in any case hides the
        // section, and a null name throws.
        if (!winner.getWinnerThirdName().equalsIgnoreCase("NA"))
        {
            holder.linearLayout3.setVisibility(View.VISIBLE);
            holder.winner3Prize.setText("3rd Winner");
            holder.winner3Name.setText(winner.getWinnerThirdName());
            holder.winner3ProjectTitle.setText(winner.getWinnerThirdProjectTitle());
            holder.winner3PrizeAmount.setText(winner.getWinnerThirdPrize());
        }
        else
        {
            holder.linearLayout3.setVisibility(View.GONE);
        }

        // The other-award section needs both fields non-empty. equalsIgnoreCase("") is true only
        // for the empty string, so a value of a single space still counts as present.
        if (!winner.getOtherAwards().equalsIgnoreCase("") && !winner.getAwardOtherDetails().equalsIgnoreCase(""))
        {
            holder.linearLayoutOther.setVisibility(View.VISIBLE);
            holder.winnerOtherPrize.setText(winner.getAwardOtherDetails());
            holder.winnerOtherProjectDetails.setText(winner.getOtherAwards());
        }
        else
        {
            holder.linearLayoutOther.setVisibility(View.GONE);
        }




    }

    @Override
    public WinnerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.fest_category_winner_row_list, viewGroup, false);


        return new WinnerViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return winners.size();
    }
}
