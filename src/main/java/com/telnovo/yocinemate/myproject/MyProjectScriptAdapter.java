/*
 * Turns MyProjectScriptModel items into rows of the my_project_row_list layout. It binds the title
 * and project type and loads the item's imagePath through Glide. Each bind starts the row with a
 * visible spinner and a hidden image; Glide's listener callbacks hide the spinner when loading
 * finishes and show the image only when it arrived.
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

public class MyProjectScriptAdapter extends RecyclerView.Adapter<MyProjectScriptViewHolder> {
  
  /**
   * The caller's list, kept as given; positions from RecyclerView index straight into it.
   */
  private List<MyProjectScriptModel> scripts;
  private Context context;
  private String label;
  
  public MyProjectScriptAdapter(List<MyProjectScriptModel> scripts, Context context) {
    this.scripts = scripts;
    this.context = context;
    this.label = label;
  }
  
  @Override
  public void onBindViewHolder(@NonNull final MyProjectScriptViewHolder holder, int position) {
    // position is valid only while this list matches the count last reported, so changing the list
    // without notifying RecyclerView can make get throw.
    MyProjectScriptModel model = scripts.get(position);
    holder.projectTitle.setText(model.getProjectTitle());
    holder.projectType.setText(model.getProjectType());
    // Reset on each bind, since the holder may still show the image of the item it held before.
    holder.progressBar.setVisibility(View.VISIBLE);
    holder.attachmentImage.setVisibility(View.INVISIBLE);
  
    RequestBuilder<Drawable>
        requestBuilder =Glide.with(context).load(model.getImagePath());
  
    requestBuilder.listener(new RequestListener<Drawable>() {
      @Override
      public boolean onLoadFailed(GlideException e, Object model,
                                Target<Drawable> target,
                                boolean isFirstResource) {
        // Failed loads leave only the text visible.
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
        // Returning false lets Glide set the drawable itself.
        return false;
      }
    });
  
    // into() binds the request to this ImageView and cancels the one it had, so a stale image
    // can't arrive late.
    requestBuilder.into(holder.attachmentImage);
  }
  
  @NonNull
  @Override
  public MyProjectScriptViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    // The row is not attached to the parent here; RecyclerView does that when it lays the row out.
    View v = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.my_project_row_list, viewGroup, false);
    return new MyProjectScriptViewHolder(v);
  }
  
  @Override
  public int getItemCount() {
    return scripts.size();
  }
}
