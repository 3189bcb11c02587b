/*
 * Shows a list of MediaResponseModel entries as RecyclerView rows, each with a requirement title,
 * profession, project type and portfolio title. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder copies those four fields into the holder's text views. The context given to the
 * constructor is not stored, and the list is held by reference, so its size at the time of each
 * call is what getItemCount reports.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.mediacreatoraccount.MediaResponseModel;

import java.util.List;

public class PortfolioResponseAdapter extends RecyclerView.Adapter<PortfolioResponseViewHolder> {


    private List<MediaResponseModel> responses;
    private String label;


    public PortfolioResponseAdapter(List<MediaResponseModel> responses, Context context) {
        this.responses = responses;
        this.label = label;
    }

    @Override
    public void onBindViewHolder(PortfolioResponseViewHolder holder, int position) {
        // No click handling is attached here, so rows only display data.
        MediaResponseModel response = responses.get(position);
        holder.requirementTitle.setText(response.getMediaRequirementTitle());
        holder.requirementProfession.setText(response.getMediaProfession());
        holder.requirementType.setText(response.getMediaProjectType());
        holder.portfolioTitle.setText(response.getPortfolioTitle());

    }

    @Override
    public PortfolioResponseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.portfolio_response_custom_list_activity,parent,false);
        return new PortfolioResponseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return responses.size();
    }
}
