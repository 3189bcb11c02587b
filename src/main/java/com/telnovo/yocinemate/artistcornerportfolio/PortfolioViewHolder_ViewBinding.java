/*
 * ButterKnife.bind in the PortfolioViewHolder constructor reaches this class. It finds each card
 * view by id in the item view and assigns it to the matching package-private field. All seven
 * views are looked up as required.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class PortfolioViewHolder_ViewBinding implements Unbinder {
    public PortfolioViewHolder_ViewBinding(PortfolioViewHolder target, View source) {
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is not
        // in the layout or the view is of another type.
        target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        target.portfolioTitle = Utils.findRequiredViewAsType(source, R.id.text_view_portfolio_title, "field 'portfolioTitle'", TextView.class);
        target.artistName = Utils.findRequiredViewAsType(source, R.id.text_view_artist_Name, "field 'artistName'", TextView.class);
        target.profession = Utils.findRequiredViewAsType(source, R.id.text_view_artist_Profession, "field 'profession'", TextView.class);
        target.btnViewProfile = Utils.findRequiredViewAsType(source, R.id.btn_view_profile, "field 'btnViewProfile'", Button.class);
        target.btnViewCard = Utils.findRequiredViewAsType(source, R.id.btn_view_card, "field 'btnViewCard'", Button.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
