/*
 * Holds the four views of one music project row in a RecyclerView, which ButterKnife finds in the
 * row layout when the holder is built.
 */
package com.telnovo.yocinemate.myproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class MyProjectMusicViewHolder extends RecyclerView.ViewHolder {

    /**
     * The fields are package-private so the binding class in the same package can assign them
     * directly.
     */
    ImageView attachmentImage;
    TextView projectTitle;
    TextView projectType;
    ProgressBar progressBar;

    public MyProjectMusicViewHolder(View itemView) {
        super(itemView);
        // The fields are set once this call returns.
        ButterKnife.bind(this,itemView);
    }
}
