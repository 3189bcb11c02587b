/*
 * Fills each FestivalWinnerViewHolder field by finding its id in the row view:
 * image_view_attachment, text_view_festival_title, text_view_film_type, text_view_closing_date and
 * progressBar. Each lookup is required and typed, so a row layout lacking one of these ids, or
 * holding a different view type there, fails with an exception that names the field.
 */
package com.telnovo.yocinemate.filmFestivalWinner;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class FestivalWinnerViewHolder_ViewBinding implements Unbinder {

    public FestivalWinnerViewHolder_ViewBinding(FestivalWinnerViewHolder viewHolder, View view) {
        viewHolder.attachmentImage = Utils.findRequiredViewAsType(view, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        viewHolder.festivalTitle = Utils.findRequiredViewAsType(view, R.id.text_view_festival_title, "field 'festivalTitle'", TextView.class);
        viewHolder.filmType = Utils.findRequiredViewAsType(view, R.id.text_view_film_type, "field 'filmType'", TextView.class);
        viewHolder.closingDate = Utils.findRequiredViewAsType(view, R.id.text_view_closing_date, "field 'closingDate'", TextView.class);
        viewHolder.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    /**
     * Leaves the bound fields set; nothing is released when unbinding.
     */
    @Override
    public void unbind() {
    }
}
