/*
 * Feeds a RecyclerView with film project rows. onCreateViewHolder inflates the shared
 * my_project_row_list layout into a MyProjectFilmViewHolder, and onBindViewHolder copies title,
 * type and genre text into it, then starts a Glide image load for the row. While the load runs,
 * the row shows a progress bar and hides the image; the request listener swaps them when the load
 * ends.
 */
package com.telnovo.yocinemate.myproject;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telnovo.yocinemate.R;

import java.util.List;

public class FilmProjectAdapter extends RecyclerView.Adapter<MyProjectFilmViewHolder> {
    
    /**
     * The caller's list is kept by reference, so getItemCount and binding read whatever it holds
     * at call time; it must not be null.
     */
    private List<MyProjectFilmModel> films;
    /**
     * Scope for every row's Glide request.
     */
    private Context context;
    private String label;
    
    public FilmProjectAdapter(List<MyProjectFilmModel> films, Context context) {
        this.films = films;
        this.context = context;
        this.label = label;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyProjectFilmViewHolder holder, int position) {
        MyProjectFilmModel model = films.get(position);
        holder.projectTitle.setText(model.getProjectTitle());
        holder.projectType.setText(model.getType());
        holder.projectGenre.setText(model.getGenre());
        // Both views are reset on every bind because holders are recycled, and a reused row would
        // otherwise keep its old picture. INVISIBLE rather than GONE keeps the image's space, so
        // the row height does not change while loading.
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.attachmentImage.setVisibility(View.INVISIBLE);
    
        RequestBuilder<Drawable>
            requestBuilder =Glide.with(context).load(model.getImagePath());
    
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model,
                                      Target<Drawable> target,
                                      boolean isFirstResource) {
                // On failure only the spinner is hidden and the image stays INVISIBLE, so the row
                // shows just its text. Returning false lets Glide carry on with its own failure
                // handling on the target.
                holder.progressBar.setVisibility(View.GONE);
                return false;
            }
    
            @Override
            public boolean onResourceReady(Drawable resource, Object model,
                                         Target<Drawable> target,
                                         DataSource dataSource,
                                         boolean isFirstResource) {
        
                holder.progressBar.setVisibility(View.GONE);
                holder.attachmentImage.setVisibility(View.VISIBLE);
                // Returning false leaves setting the drawable to Glide; this listener only toggles
                // visibility.
                return false;
            }
        });
    
        // into() also cancels any earlier request on this recycled ImageView, so a slow load from
        // a previous position can't land in this row.
        requestBuilder.into(holder.attachmentImage);
    }

    @NonNull
    @Override
    public MyProjectFilmViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row XML's layout params apply.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.my_project_row_list, viewGroup, false);
        return new MyProjectFilmViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return films.size();
    }
}
