/*
 * Holds the views of one response row. The constructor's ButterKnife.bind hands itemView to
 * ResponseEntryViewHolder_ViewBinding, which fills these package-private fields.
 */
package com.telnovo.yocinemate.mediacreatoraccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class ResponseEntryViewHolder extends RecyclerView.ViewHolder {

	ProgressBar progressBar;
	ImageView attachmentImage;

	TextView artistName;

	TextView artistProfession;

	TextView submissionDate;

	public ResponseEntryViewHolder(final View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);

	}
}
