/*
 * Holds the four views of a competition-winner row; ButterKnife.bind finds
 * CompetitionWinnerViewHolder_ViewBinding by name and has it assign these package-private fields
 * before the adapter binds.
 */
package com.telnovo.yocinemate.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class CompetitionWinnerViewHolder extends RecyclerView.ViewHolder{
    ImageView attachmentImage;
    TextView month;
    TextView comment;
    TextView name;

    public CompetitionWinnerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
