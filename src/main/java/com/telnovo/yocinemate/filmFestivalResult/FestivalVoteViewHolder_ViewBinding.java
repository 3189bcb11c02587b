/*
 * Fills the five fields of a FestivalVoteViewHolder from its row view when ButterKnife.bind
 * constructs this class.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class FestivalVoteViewHolder_ViewBinding implements Unbinder

{
    /**
     * Every id is required: if the row layout lacks one or holds a view of another type,
     * findRequiredViewAsType throws and names the field, so layout and holder must change
     * together.
     */
    public FestivalVoteViewHolder_ViewBinding(FestivalVoteViewHolder holder, View view) {
        holder.attachmentImage = Utils.findRequiredViewAsType(view, R.id.image_view_attachment,
                "field 'attachmentImage'", ImageView.class);
        holder.festivalTitle = Utils.findRequiredViewAsType(view, R.id.text_view_festival_title, "field 'festivalTitle'",
                TextView.class);
        holder.filmType = Utils.findRequiredViewAsType(view, R.id.text_view_film_type, "field 'filmType'",
                TextView.class);
        holder.closingDate = Utils.findRequiredViewAsType(view, R.id.text_view_closing_date, "field 'closingDate'",
                TextView.class);
        holder.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar,
                "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
