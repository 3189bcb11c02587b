/*
 * Binds each FestivalModel to a festival row: the name, the closing date behind a fixed label, the
 * address and country joined by a comma, and the festival image. Glide loads the same image path
 * twice. One load goes into the background view with no listener. The other goes into the main
 * image with a listener that hides the progress bar when the load ends either way.
 */
package com.telnovo.yocinemate.filmFestival;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telnovo.yocinemate.R;

import java.util.List;

public class FestivalAdapter extends RecyclerView.Adapter<FestivalViewHolder> {

    private List<FestivalModel> festivals;
    private Context context;
    private String pendingText;

    public FestivalAdapter(List<FestivalModel> festivals, Context context) {
        this.festivals = festivals;
        this.context = context;
        this.pendingText = pendingText;
    }


    @Override
    public void onBindViewHolder(final FestivalViewHolder holder, int position) {

        FestivalModel festival = festivals.get(position);

        holder.festivalTitle.setText(festival.getFestivalName());
        holder.closingDate.setText("Submission Last Date: " + festival.getClosingDate());
        // An address "Main Road" and a country "Spain" give "Main Road, Spain"; a null part is
        // printed as "null" by string concatenation.
        holder.locationSet.setText(festival.getOrganizerAddress() + ", " + festival.getCountry());
        // The fixed image is set first, so the row does not show an earlier festival's picture
        // until the main load finishes.
        holder.attachmentImage.setImageResource(R.drawable.image_not_found);
        Glide.with(context).load(festival.getImagePath()).into(holder.attachmentImageBackground);

        // Shown on every bind because rows are recycled; either callback below hides it again.
        holder.progressBar.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> load = Glide.with(context).load(festival.getImagePath());
        load.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                holder.attachmentImage.setVisibility(View.VISIBLE);
                holder.attachmentImageBackground.setVisibility(View.VISIBLE);
                // Returning false lets Glide go on with its normal failure handling for the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                holder.attachmentImage.setVisibility(View.VISIBLE);
                holder.attachmentImageBackground.setVisibility(View.VISIBLE);
                // Returning false lets Glide set the loaded drawable into the target itself;
                // returning true would mean the listener took over and no image would be set.
                return false;
            }
        });
        // The listener is attached before into starts the request, so both callbacks reach this
        // holder.
        load.into(holder.attachmentImage);

    }

    @Override
    public FestivalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.festival_row_list, parent, false);

        return new FestivalViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return festivals.size();
    }

}
