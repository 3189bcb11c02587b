/*
 * Fills each view field of a ShootingResponseHolder from its row layout when the holder's
 * constructor calls ButterKnife.bind. Every lookup is required: a missing id or a view of another
 * type throws, so the layout and the field types must stay in step.
 */
package com.telnovo.yocinemate.VoteResponse;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ShootingResponseHolder_ViewBinding implements Unbinder {
    public ShootingResponseHolder_ViewBinding(ShootingResponseHolder target, View source) {
        // If the lookup fails, the description string names the field in the exception message.
        target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        target.audioTitle = Utils.findRequiredViewAsType(source, R.id.audio_title, "field 'audioTitle'", TextView.class);
        target.submitterName = Utils.findRequiredViewAsType(source, R.id.submitter_name, "field 'submitterName'", TextView.class);
        target.buttonDialog = Utils.findRequiredViewAsType(source, R.id.button_dialog, "field 'buttonDialog'", Button.class);

        target.serviceRating = Utils.findRequiredViewAsType(source, R.id.txt_rating, "field 'serviceRating'", RatingBar.class);
        target.users = Utils.findRequiredViewAsType(source, R.id.no_of_users, "field 'users'", TextView.class);
        target.viewReview = Utils.findRequiredViewAsType(source, R.id.txt_view_review, "field 'viewReview'", TextView.class);

        target.videoDuration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'videoDuration'", TextView.class);
    }

    @Override
    public void unbind() { }
}
