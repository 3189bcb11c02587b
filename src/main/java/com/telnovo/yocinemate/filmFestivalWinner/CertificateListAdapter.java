/*
 * Shows a list of certificate photos, one image per row. onCreateViewHolder inflates the row
 * layout into a CertificateViewHolder, and onBindViewHolder loads the model's full image URL into
 * that holder's image with Glide. A listener on each request hides the row's progress bar when
 * loading ends, whether it succeeds or fails, and shows the image only on success. The row count
 * is the size of the list passed in, which the adapter keeps by reference.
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
import com.telnovo.yocinemate.organizerAccount.ProductPhotoModel;

import java.util.List;

public class CertificateListAdapter  extends RecyclerView.Adapter<CertificateViewHolder> {
    private List<ProductPhotoModel> photos;
    private Context context;
    private  String label;


    public CertificateListAdapter(List<ProductPhotoModel> photos, Context context) {
        this.photos = photos;
        this.context = context;
        this.label = label;
    }

    @Override
    public void onBindViewHolder(CertificateViewHolder holder, int position) {
        ProductPhotoModel ppm = photos.get(position);
        // Glide.with(context) ties the request to that context's lifecycle, so loads stop once
        // that screen is gone.
        RequestBuilder<Drawable>  requestBuilder = Glide.with(context).load(ppm.getFullImageUrl());
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                // Returning false leaves Glide's own failure handling in place for the target. The
                // listener only hides the spinner.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                holder.attachmentImage.setVisibility(View.VISIBLE);
                // Returning false lets Glide go on to set the drawable into attachmentImage. The
                // listener only adds the visibility changes.
                return false;
            }
        });

        requestBuilder.into(holder.attachmentImage);




    }

    @Override
    public CertificateViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.certificate_row_list, viewGroup, false);


        return new CertificateViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }
}
