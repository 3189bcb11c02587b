/*
 * Assigns each ApplicationVoteViewHolder field from the row view by resource id. ButterKnife.bind,
 * called in the holder's constructor, locates this class by its name and runs this constructor.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ApplicationVoteViewHolder_ViewBinding implements Unbinder {
    public ApplicationVoteViewHolder_ViewBinding(ApplicationVoteViewHolder target, View source) {
        // Every lookup is required: a missing id, or a view of another type, throws with the
        // quoted field description. Both row layouts must therefore contain all eleven ids,
        // including the vote-end row, whose adapter never fills the rating, the user count or the
        // review link.
        target.viewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'viewTitle'", TextView.class);
        target.viewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'viewName'", TextView.class);
        target.textDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'textDuration'", TextView.class);
        target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        target.buttonDialog = Utils.findRequiredViewAsType(source, R.id.button_dialog, "field 'buttonDialog'", Button.class);
        target.serviceRating = Utils.findRequiredViewAsType(source, R.id.txt_rating, "field 'serviceRating'", RatingBar.class);
        target.users = Utils.findRequiredViewAsType(source, R.id.no_of_users, "field 'users'", TextView.class);
        target.viewReview = Utils.findRequiredViewAsType(source, R.id.txt_view_review, "field 'viewReview'", TextView.class);
        target.linearPlay = Utils.findRequiredViewAsType(source, R.id.layout_play, "field 'linearPlay'", LinearLayout.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'description'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // bound views are not released
    }
}
