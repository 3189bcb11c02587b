/*
 * Lists festivals one festival_response_row_list row each, with the festival name, a labelled
 * closing date and a cover image fetched through Glide. Binding shows the row's progress bar,
 * starts a load of the festival's image path into attachmentImage, and a request listener hides
 * the bar once the load ends either way. The context given to the constructor is the one each
 * Glide request is tied to.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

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

public class FestivalResponseAdapter extends RecyclerView.Adapter<FestivalResponseViewHolder>
{
    private List<FestivalModel> festivals;
    private Context context;
    private String label;

    public FestivalResponseAdapter(List<FestivalModel> festivals, Context context) {
        this.festivals = festivals;
        this.context = context;
        this.label = this.label;
    }

    @Override
    public void onBindViewHolder(final FestivalResponseViewHolder holder, int position) {
        FestivalModel festival = this.festivals.get(position);

        holder.festivalTitle.setText(festival.getFestivalName());
        // The date follows a fixed caption, so a closing date value D renders as "Submission Last
        // Date: D".
        holder.closingDate.setText("Submission Last Date: "+festival.getClosingDate());
        holder.progressBar.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> builder = Glide.with(context).load(festival.getImagePath());
        // Both callbacks return false, which lets Glide carry on with its own handling: on success
        // it still puts the drawable into attachmentImage, and on failure it applies any error
        // placeholder. The image view is made visible only in the success path.
        builder.listener(new RequestListener<Drawable>()
        {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
            {
                holder.progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource source, boolean isFirstResource)
            {
                holder.progressBar.setVisibility(View.GONE);
                holder.attachmentImage.setVisibility(View.VISIBLE);
                return false;
            }
        });
        builder.into(holder.attachmentImage);
    }
    @Override
    public FestivalResponseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FestivalResponseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.festival_response_row_list,parent,false));
    }
    @Override
    public int getItemCount()
    {
        return festivals.size();
    }
}
