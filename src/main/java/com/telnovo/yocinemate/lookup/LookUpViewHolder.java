/*
 * Holds the name and type text views of one lookup row; ButterKnife fills them in the constructor
 * through LookUpViewHolder_ViewBinding.
 */
package com.telnovo.yocinemate.lookup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class LookUpViewHolder extends RecyclerView.ViewHolder {
    TextView lookupName;
    TextView lookupType;
    public LookUpViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }
}
