/*
 * Binds each MediaModel in the list to a card row for a RecyclerView. onCreateViewHolder inflates
 * media_custom_list into a MediaViewHolder. onBindViewHolder fills the row's texts, hides optional
 * rows whose values are empty, starts a Glide load for the attachment image, and marks items with
 * status "D" with a foreground overlay and a closed label. getItemCount reads the list size, so
 * the list must not be null.
 */
package com.telnovo.yocinemate.mediaproject;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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

import java.util.List;

public class MediaListAdapter extends RecyclerView.Adapter<MediaViewHolder> {

    /**
     * Held exactly as passed in, not copied, so changes made to the caller's list show up only
     * after the adapter is notified.
     */
    private List<MediaModel> items;
    /**
     * Passed to Glide.with for every image load started in onBindViewHolder.
     */
    private Context context;
    private String label;

    public MediaListAdapter(List<MediaModel> items, Context context) {
        this.items = items;
        this.context = context;
        this.label = label;

    }

    @Override
    public void onBindViewHolder(final MediaViewHolder holder, int position) {
        final MediaModel item = items.get(position);
        holder.projectTitle.setText(item.getProjectTitle());
        holder.projectType.setText(item.getProjectType());
        holder.projectProfessionType.setText(item.getProfession());
        holder.postCreatedOn.setText("Post Date: " + item.getCreatedDate());
        // Each optional row follows the same rule: an empty or null value hides it with GONE, and
        // a non-empty value makes it VISIBLE again. Both branches are needed because holders are
        // reused, so a row hidden for one item must be shown again for the next. For example,
        // language "" hides the row, and language "Tamil" shows "Language: Tamil".
        if (!TextUtils.isEmpty(item.getLanguage())) {
            holder.mediaProjectLanguage.setVisibility(View.VISIBLE);
            holder.mediaProjectLanguage.setText("Language: " + item.getLanguage());
        } else {
            holder.mediaProjectLanguage.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getStartDate())) {
            holder.mediaProjectStartDate.setVisibility(View.VISIBLE);
            holder.mediaProjectStartDate.setText("Start Date: " + item.getStartDate());
        } else {
            holder.mediaProjectStartDate.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getLocation())) {
            holder.mediaShootingLocation.setVisibility(View.VISIBLE);
            holder.mediaShootingLocation.setText("Location: " + item.getLocation());
        } else {
            holder.mediaShootingLocation.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getBudget())) {
            holder.mediaProjectBudget.setVisibility(View.VISIBLE);
            holder.mediaProjectBudget.setText("Budget: " + item.getBudget());
        } else {
            holder.mediaProjectBudget.setVisibility(View.GONE);
        }
        // Production house has no empty check, so this row is always shown with its prefix.
        holder.mediaProductionHouse.setText("Production: " + item.getProductionHouse());



        // The attachment card is shown only when there is an image path, and Glide then loads that
        // path into attachmentImage.
        if (!TextUtils.isEmpty(item.getImagePath())) {
            holder.mediaCardLyt.setVisibility(View.VISIBLE);
           RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(item.getImagePath());
            // Both callbacks hide the progress bar and show the image view, whether the load
            // worked or failed. Returning false lets Glide go on with its normal handling of the
            // target.
            requestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                            boolean isFirstResource) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.attachmentImage.setVisibility(View.VISIBLE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.attachmentImage.setVisibility(View.VISIBLE);
                    return false;
                }
            });
            requestBuilder.into(holder.attachmentImage);
        } else {
            holder.mediaCardLyt.setVisibility(View.GONE);
        }


        // The foreground and the closed label are reset on every bind, before the status check,
        // because a recycled holder may still carry the overlay from an earlier item with status
        // "D".
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#00000000"));
        holder.cardView.setForeground(colorDrawable);
        holder.txtClosed.setVisibility(View.GONE);

        // The status check ignores case, so "d" also matches, and a null status does not match.
        if ("D".equalsIgnoreCase(item.getStatus())) {
            colorDrawable = new ColorDrawable(Color.parseColor("#66000000"));
            holder.cardView.setForeground(colorDrawable);
            holder.txtClosed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.telnovo.yocinemate.R.layout.media_custom_list,parent,false);
        MediaViewHolder vh = new MediaViewHolder(view);
        return vh;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
