/*
 * Lists festivals with their name, announcement date and poster image loaded by Glide from the
 * festival's image path. While each image loads a progress bar is shown; the request listener
 * hides it when the load ends, whether it succeeds or fails, and reveals the image view only on
 * success.
 */
package com.telnovo.yocinemate.filmFestivalResult;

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

public class FestivalVoteAdapter extends RecyclerView.Adapter<FestivalVoteViewHolder> {
    /**
     * Backing list; its order sets row positions and its size the row count.
     */
    private List<FestivalModel> relationship_list;
    private Context context;
    private String caption;

    public FestivalVoteAdapter(List<FestivalModel> relationship_list1, Context context1) {
        relationship_list = relationship_list1;
        context=context1;
        caption=caption;
    }

    @Override
    public FestivalVoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.festival_vote_row_list, parent, false);
      return new FestivalVoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FestivalVoteViewHolder holder, final int position) {
        FestivalModel relationship=relationship_list.get(position);
        holder.festivalTitle.setText(relationship.getFestivalName());
        // The event date string is shown as stored, after the fixed label.
        holder.closingDate.setText("Announcement Date : "+relationship.getEventDate());
        // Shown again on every bind since the holder may be recycled from a row whose load already
        // hid it.
        holder.progressBar.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> imageRequest = Glide.with(context).load(relationship.getImagePath());
        imageRequest.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                // Returning false lets Glide go on with its own failure handling for the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                holder.attachmentImage.setVisibility(View.VISIBLE);
                // Returning false lets Glide still put the drawable into attachmentImage itself.
                return false;
            }
        });
        imageRequest.into(holder.attachmentImage);
    }

    @Override
    public int getItemCount() {
        return relationship_list.size();
    }

}
