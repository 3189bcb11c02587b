/*
 * Looks up each row view by resource id and assigns it to the matching FestivalViewHolder field;
 * ButterKnife.bind in the holder's constructor creates this class to do so.
 */
package com.telnovo.yocinemate.filmFestival;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class FestivalViewHolder_ViewBinding implements Unbinder {

    /**
     * Utils.findRequiredViewAsType throws if an id is missing from the row layout or the view has
     * another type, so all six ids must exist there; the quoted text names the field in that
     * error.
     */
    public FestivalViewHolder_ViewBinding(FestivalViewHolder holder, View view) {
        holder.attachmentImageBackground = Utils.findRequiredViewAsType(view,
                R.id.image_view_attachment_background, "field 'attachmentImageBackground'",
                ImageView.class);
        holder.attachmentImage = Utils.findRequiredViewAsType(view,
                R.id.image_view_attachment, "field 'attachmentImage'",
                ImageView.class);
        holder.festivalTitle = Utils.findRequiredViewAsType(view,
                R.id.text_view_festival_title, "field 'festivalTitle'",
                TextView.class);
        holder.locationSet = Utils.findRequiredViewAsType(view,
                R.id.location, "field 'locationSet'",
                TextView.class);
        holder.closingDate = Utils.findRequiredViewAsType(view,
                R.id.text_view_closing_date, "field 'closingDate'",
                TextView.class);
        holder.progressBar = Utils.findRequiredViewAsType(view,
                R.id.progressBar, "field 'progressBar'",
                ProgressBar.class);
    }

    /**
     * Nothing is cleared here, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }

}
