/*
 * Binds the eleven view fields of a PortfolioSearchViewHolder to views found by id in the row
 * view. It fails at row creation with an exception naming the field if any id is missing or holds
 * a widget of another type.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class PortfolioSearchViewHolder_ViewBinding implements Unbinder {
    public PortfolioSearchViewHolder_ViewBinding(PortfolioSearchViewHolder target, View source) {
        target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        // The field portfolioTitle takes the view whose id is text_view_portfolio_id. Renaming
        // either the field or the id must keep this pairing.
        target.portfolioTitle = Utils.findRequiredViewAsType(source, R.id.text_view_portfolio_id, "field 'portfolioTitle'", TextView.class);
        target.artistName = Utils.findRequiredViewAsType(source, R.id.text_view_artist_Name, "field 'artistName'", TextView.class);
        target.profession = Utils.findRequiredViewAsType(source, R.id.text_view_artist_Profession, "field 'profession'", TextView.class);
        // imgView1 is cast to ImageView. If the layout declares a different widget class under
        // that id, the lookup throws when the holder is created.
        target.imageViewDemo=Utils.findRequiredViewAsType(source,R.id.imgView1,"field 'imageViewDemo'", ImageView.class);
        target.portfolioSample=Utils.findRequiredViewAsType(source,R.id.portfolio_sample,"field 'portfolioSample'", Button.class);
        // sample_layout is checked as a LinearLayout, so changing that element to another
        // container type in the layout breaks this lookup.
        target.layoutSample=Utils.findRequiredViewAsType(source,R.id.sample_layout,"field 'layoutSample'", LinearLayout.class);
        target.textDemo=Utils.findRequiredViewAsType(source,R.id.text_demo,"field 'textDemo'", TextView.class);
        target.selectionCategory=Utils.findRequiredViewAsType(source,R.id.category_select,"field 'selectionCategory'", CheckBox.class);
        target.btnChat=Utils.findRequiredViewAsType(source,R.id.btn_chat,"field 'btnChat'", Button.class);
        // Each lookup stands alone, so the order of these calls has no effect on the result.
        target.progressBar=Utils.findRequiredViewAsType(source,R.id.progressBar,"field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // No references are held here, so there is nothing to release.
    }
}
