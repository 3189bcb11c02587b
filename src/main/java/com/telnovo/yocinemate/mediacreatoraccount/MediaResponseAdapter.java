/*
 * Binds a list of media response models to RecyclerView rows inflated from
 * media_response_row_list. Each row shows the submitter's name, profession and submission date,
 * and Glide loads the image path into the row's attachment image. A Glide listener hides the row's
 * progress bar on either outcome and makes the image visible only on success. The list and context
 * are kept as the references passed to the constructor, so getItemCount always reports the list's
 * current size.
 */
package com.telnovo.yocinemate.mediacreatoraccount;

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

public class MediaResponseAdapter extends RecyclerView.Adapter<ResponseEntryViewHolder>
{
    /**
     * Read by position in onBindViewHolder and sized in getItemCount, so the caller must notify
     * the adapter after changing this list.
     */
    private List<MediaResponseModel> responses;
    private Context context;
    private String statusFilter;
    public MediaResponseAdapter(List<MediaResponseModel> responses, Context context)
    {
        this.responses = responses;
        this.context = context;
        this.statusFilter =statusFilter;

    }

    @Override
    public void onBindViewHolder(final ResponseEntryViewHolder holder, int position)
    {
        final MediaResponseModel responseModel = responses.get(position);

        holder.artistName.setText(responseModel.getSubmittedByName());
        holder.artistProfession.setText(responseModel.getProfessionType());
        holder.submissionDate.setText(responseModel.getSubmissionDate());


        // Glide.with(context) ties the request to the context given to the constructor, not to the
        // row's own view.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(responseModel.getImagePath());

        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
            {
                // On failure only the spinner is hidden, and the image keeps whatever visibility
                // the row layout gives it.
                holder.progressBar.setVisibility(View.GONE);
                // Returning false lets Glide go on with its normal handling of the failure on the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
            {
                holder.progressBar.setVisibility(View.GONE);
                holder.attachmentImage.setVisibility(View.VISIBLE);
                // Returning false lets Glide still set the drawable into the target after the
                // visibility change.
                return false;
            }
        });

        // into() starts the load, and a recycled holder's earlier request on the same ImageView is
        // replaced.
        requestBuilder .into(holder.attachmentImage);


    }

    @Override
    public ResponseEntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_response_row_list, parent, false);
        return new ResponseEntryViewHolder(view);
    }

    @Override
    public int getItemCount()
    {
        return responses.size();
    }

}
