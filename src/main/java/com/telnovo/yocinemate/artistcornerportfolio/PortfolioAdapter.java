/*
 * Binds a list of PortfolioModel entries into RecyclerView rows. onCreateViewHolder inflates the
 * row layout. onBindViewHolder fills the title, artist name and profession, starts a Glide image
 * load, and wires two buttons that each open an activity with the row's model as the
 * "portfolioModel" extra. The list and context come from the constructor and are read on every
 * bind. getItemCount reports the list's current size, so any change to the list needs an adapter
 * notification before it shows.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.telnovo.yocinemate.R;

import java.util.List;

public class PortfolioAdapter extends RecyclerView.Adapter<PortfolioViewHolder> {

    /**
     * Held by reference, not copied; each position indexes straight into this list.
     */
    private List<PortfolioModel> portfolios ;
    /**
     * Serves as the Glide request scope and as the launcher for both button intents.
     */
    private Context context;
    private  String label;

    public PortfolioAdapter(List<PortfolioModel> portfolios, Context context) {
        this.portfolios = portfolios;
        this.context = context;
        this.label = label;
    }

    @Override
    public void onBindViewHolder(final PortfolioViewHolder holder, int position) {
        // Declared final so the anonymous listeners below can capture this row's model; the
        // listeners are set again on every bind, so a recycled holder never keeps an earlier row's
        // model.
        final PortfolioModel model = portfolios.get(position);

        holder.portfolioTitle.setText(model.getPortfolioTitle());
        holder.artistName.setText(model.getArtistName());
        holder.profession.setText(model.getArtistProfession());

        RequestBuilder<Drawable> load = com.bumptech.glide.Glide.with(context).load(model.getImagePath());
        // Both callbacks hide the spinner and show the image view, so the spinner goes away
        // whether the load fails or succeeds; returning false lets Glide carry on and handle the
        // target itself.
        load.listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                holder.progressBar.setVisibility(View.GONE);
                holder.attachmentImage.setVisibility(View.VISIBLE);

                return false;

            }


            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {

                holder.progressBar.setVisibility(View.GONE);
                holder.attachmentImage.setVisibility(View.VISIBLE);
                return false;
            }
        });
        // into() starts the load; on a recycled holder, Glide replaces any earlier request on the
        // same ImageView.
        load.into(holder.attachmentImage);


        holder.btnViewProfile.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ViewPersonalPortfolioDetailsActivity.class);
                // Passed as an extra, so PortfolioModel must be Parcelable; the detail screen
                // reads it back with getParcelable under the same key.
                intent.putExtra("portfolioModel", model);
                context.startActivity(intent);
            }
        });

        holder.btnViewCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PortfolioCardsFormActivity.class);
                intent.putExtra("portfolioModel", model);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public PortfolioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.portfolio_custom_list_activity,parent,false);
        return new PortfolioViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return portfolios.size();
    }
}
