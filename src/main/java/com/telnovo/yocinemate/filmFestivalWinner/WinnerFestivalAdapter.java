/*
 * Shows festivals with results as rows of title, announcement date and poster image.
 * onCreateViewHolder inflates the winner row layout. onBindViewHolder fills the texts from the
 * FestivalModel at that position and starts a Glide load of its image path. The progress bar is
 * shown before each load and hidden by the request listener whether the load succeeds or fails.
 * The image is made visible only on success.
 */
package com.telnovo.yocinemate.filmFestivalWinner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestival.FestivalModel;

import java.util.List;

public class WinnerFestivalAdapter extends RecyclerView.Adapter<FestivalWinnerViewHolder> {
    private List<FestivalModel> festivals;
    private Context context;
    private  String label;


    public WinnerFestivalAdapter(List<FestivalModel> festivals, Context context) {
        this.festivals = festivals;
        this.context = context;
        this.label = label;
    }

    @Override
    public void onBindViewHolder(FestivalWinnerViewHolder holder, int position) {
        FestivalModel festivalModel = festivals.get(position);

            holder.festivalTitle.setText(festivalModel.getFestivalName());
            // The label is joined to the event date exactly as getEventDate returns it, with no
            // parsing or formatting.
            holder.closingDate.setText("Announcement Date : " +festivalModel.getEventDate());


        // This is set visible on every bind because a recycled holder may still have it hidden
        // from an earlier row's finished load.
        holder.progressBar.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable>  requestBuilder = Glide.with(context).load(festivalModel.getImagePath());
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                // Returning false keeps Glide's normal failure handling for the target, with only
                // the spinner hidden here.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                // Returning false lets Glide set the drawable into attachmentImage after these
                // visibility changes.
                holder.attachmentImage.setVisibility(View.VISIBLE);
                return false;
            }
        });

        requestBuilder.into(holder.attachmentImage);


    }

    @Override
    public FestivalWinnerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.festival_winner_row_list, viewGroup, false);


        return new FestivalWinnerViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return festivals.size();
    }
}
