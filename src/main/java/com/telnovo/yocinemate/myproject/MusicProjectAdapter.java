/*
 * Binds a list of music project models to RecyclerView rows built from the shared
 * my_project_row_list layout. It fills in title and type text and loads each row's image with
 * Glide. Each bind resets the row to a visible progress bar with the image hidden; the Glide
 * listener hides the bar when loading ends and reveals the image only on success.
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

public class MusicProjectAdapter extends RecyclerView.Adapter<MyProjectMusicViewHolder> {
  
  /**
   * Held by reference and read on every getItemCount and bind call, so it must stay non-null.
   */
  private List<MyProjectMusicModel> songs;
  private Context context;
  private String label;
  
  public MusicProjectAdapter(List<MyProjectMusicModel> songs, Context context) {
    this.songs = songs;
    this.context = context;
    this.label = label;
  }
  
  @Override
  public void onBindViewHolder(@NonNull final MyProjectMusicViewHolder holder, int position) {
    MyProjectMusicModel model = songs.get(position);
    holder.projectTitle.setText(model.getProjectTitle());
    holder.projectType.setText(model.getProjectType());
    // Both states are set on every bind because holders move between positions. INVISIBLE keeps
    // the image's space, so the row height stays the same while loading.
    holder.progressBar.setVisibility(View.VISIBLE);
    holder.attachmentImage.setVisibility(View.INVISIBLE);
  
    RequestBuilder<Drawable>
        requestBuilder =Glide.with(context).load(model.getImagePath());
  
    requestBuilder.listener(new RequestListener<Drawable>() {
      @Override
      public boolean onLoadFailed(GlideException e, Object model,
                                Target<Drawable> target,
                                boolean isFirstResource) {
        // After a failure the image stays hidden. Returning false lets Glide continue its normal
        // failure handling on the target.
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
        // Returning false leaves it to Glide to put the drawable into the ImageView; only
        // visibility changes here.
        return false;
      }
    });
  
    // Starting a load on this ImageView replaces any request still pending from the row's previous
    // position.
    requestBuilder.into(holder.attachmentImage);
  }
  
  @NonNull
  @Override
  public MyProjectMusicViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    // attachToRoot is false because RecyclerView attaches the view, while the parent supplies
    // layout params.
    View v = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.my_project_row_list, viewGroup, false);
    return new MyProjectMusicViewHolder(v);
  }
  
  @Override
  public int getItemCount() {
    return songs.size();
  }
}
