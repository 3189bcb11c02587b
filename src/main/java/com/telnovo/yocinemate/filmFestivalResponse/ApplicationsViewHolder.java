/*
 * Holds an application row's title, submitter, date and sequence-number views. ButterKnife.bind
 * fills these package-private fields through ApplicationsViewHolder_ViewBinding in the same
 * package.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class ApplicationsViewHolder extends RecyclerView.ViewHolder {

    TextView projectTitle;

    TextView submittedBy;

    TextView submissionDate;

    TextView sequenceNumber;


    public ApplicationsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
