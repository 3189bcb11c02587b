/*
 * Holds one project row's image, title, type and progress bar. ButterKnife.bind fills these
 * package-private fields from itemView, so they are set once the constructor returns.
 */
package com.telnovo.yocinemate.myproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class MyProjectScriptViewHolder extends RecyclerView.ViewHolder {
  ImageView attachmentImage;
  TextView projectTitle;
  TextView projectType;
  ProgressBar progressBar;

  public MyProjectScriptViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
