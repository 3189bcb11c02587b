/*
 * Holds the three TextViews of one list row; ButterKnife.bind fills the package-private fields
 * through RewardVideoHolder_ViewBinding when the holder is built.
 */
package com.telnovo.yocinemate.myaccount;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class RewardVideoHolder   extends RecyclerView.ViewHolder{
    public RewardVideoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    TextView festivalTitle;
    TextView closingDate;

    TextView textView;
}
