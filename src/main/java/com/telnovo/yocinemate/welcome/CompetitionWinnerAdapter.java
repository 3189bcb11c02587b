/*
 * Binds CompetitionWinnerModel entries into CompetitionWinnerViewHolder rows inflated from the
 * competition winner row layout. For each position it writes month, name and comment text and
 * loads the image path with Glide into the attachment image. The list is held by reference, so the
 * order the caller leaves it in is the display order.
 */
package com.telnovo.yocinemate.welcome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.telnovo.yocinemate.R;

import java.util.List;

public class CompetitionWinnerAdapter extends RecyclerView.Adapter<CompetitionWinnerViewHolder> {
    private Context context;
    private String tag;

    private List<CompetitionWinnerModel> models;

    public CompetitionWinnerAdapter(List<CompetitionWinnerModel> models, Context context) {
        this.models = models;
        this.context = context;
        this.tag = tag;
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; the parent is passed only so
     * the row's layout params apply.
     */
    @Override
    public CompetitionWinnerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.competition_winner_row_list, viewGroup, false);

        return new CompetitionWinnerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CompetitionWinnerViewHolder holder, int i) {
        // i indexes the held list directly, so the row order is exactly the list order.
        CompetitionWinnerModel competitionWinner = models.get(i);
        holder.month.setText(competitionWinner.getCompetitionWinnerMonth());
        holder.name.setText(competitionWinner.getCompetitionWinnerName());
        holder.comment.setText(competitionWinner.getCompetitionWinnerComment());
        // Glide ties the request to the given context's lifecycle; with an Activity context,
        // pending loads stop when that activity is destroyed.
        Glide
                .with(context)
                .load(competitionWinner.getImagePath())
                .into(holder.attachmentImage);

    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
