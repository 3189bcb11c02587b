/*
 * Holds the four views of one country row in a RecyclerView, and ButterKnife.bind fills these
 * package-private fields through CountyViewHolder_ViewBinding.
 */
package com.telnovo.yocinemate.registration;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class CountyViewHolder extends RecyclerView.ViewHolder {

    ImageView countryImage;
    TextView countryName;
    TextView countryCode;
    TextView countryCurrency;

    public CountyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
