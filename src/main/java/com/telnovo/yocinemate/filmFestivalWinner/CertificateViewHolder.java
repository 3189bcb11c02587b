/*
 * Holds a certificate row's image view and its loading progress bar; ButterKnife.bind fills both
 * fields from the row view when the holder is created.
 */
package com.telnovo.yocinemate.filmFestivalWinner;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class CertificateViewHolder extends RecyclerView.ViewHolder {
    ImageView attachmentImage;
    ProgressBar progressBar;

   public CertificateViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
