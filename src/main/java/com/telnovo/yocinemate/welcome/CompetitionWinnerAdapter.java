package com.telnovo.yocinemate.welcome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import c.a.a.c_2;

import com.telnovo.yocinemate.R;

import java.util.List;

public class CompetitionWinnerAdapter extends RecyclerView.g_2<CompetitionWinnerViewHolder> {
    private Context context;
    /**
     * tag is assigned to itself in the constructor, so it always stays null.
     */
    private String tag;

    private List<CompetitionWinnerModel> models;

    /**
     * Keeps a reference to the caller's list, not a copy; later changes to it show only after the
     * adapter is notified.
     */
    public CompetitionWinnerAdapter(List<CompetitionWinnerModel> models, Context context) {
        this.models = models;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public CompetitionWinnerViewHolder b(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.competition_winner_row_list, viewGroup, false);

        return new CompetitionWinnerViewHolder(itemView);
    }

    @Override
    public void b(CompetitionWinnerViewHolder productListViewHolder, int i) {
        // Position i indexes the list in the order the activity left it, newest first after the
        // reverse.
        CompetitionWinnerModel competitionWinner = models.get(i);
        productListViewHolder.month.setText(competitionWinner.getCompetitionWinnerMonth());
        productListViewHolder.name.setText(competitionWinner.getCompetitionWinnerName());
        productListViewHolder.comment.setText(competitionWinner.getCompetitionWinnerComment());
        c_2
                .e(context)
                .a(competitionWinner.getImagePath())
                .a(productListViewHolder.attachmentImage);

    }

    @Override
    public int a() {
        return models.size();
    }
}
