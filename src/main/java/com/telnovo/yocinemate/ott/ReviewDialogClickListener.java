/*
 * On OK, builds a ReviewModel from the comment, the rating, the signed-in user's display name and
 * the current date. It then reads that user's existing entry under RATING once and hands the
 * result, with a ReviewWriter, to ReviewValueListener, which saves the review and updates the
 * totals. The dialog closes and the video resumes right away, before that read returns.
 */
package com.telnovo.yocinemate.ott;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.yocinemate.app.CommonActivity;

class ReviewDialogClickListener implements View.OnClickListener {

    /**
     * These fields are package-visible because ReviewValueListener reads the activity and the
     * rating bar through this object.
     */
    final FullScreenVideoActivity activity;
    final EditText commentInput;
    final RatingBar ratingBar;
    final AlertDialog dialog;

    ReviewDialogClickListener(FullScreenVideoActivity activity, EditText commentInput, RatingBar ratingBar, AlertDialog dialog) {
        super();
        this.activity = activity;
        this.commentInput = commentInput;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        ReviewModel review = new ReviewModel();
        // The response id also becomes part of the database key, joined to the user's uid.
        review.setResponseId(this.activity.shootingResponse.getShootingResponseId());
        // getCurrentUser() is not checked for null, so this throws if nobody is signed in.
        review.setCreatedBy(this.activity.auth.getCurrentUser().getDisplayName());
        review.setCreatedDate(CommonActivity.getCurrentDate());
        review.setReviewComments(this.commentInput.getText().toString());
        review.setRating(this.ratingBar.getRating());
        review.setStatus("A");
        ReviewWriter reviewWriter = new ReviewWriter();
        // The key is the uid directly followed by the response id, with no separator; it is the
        // same key ReviewWriter writes to, so each user has one entry per response. A single-value
        // listener fires once and then detaches.
        FirebaseDatabase.getInstance().getReference("RATING").child(this.activity.auth.getCurrentUser().getUid()+review.getResponseId()).addListenerForSingleValueEvent(new ReviewValueListener(this,review,
               reviewWriter));
        // Dismissal and resuming do not wait for the read, so a failed read shows no message to
        // the user.
        dialog.dismiss();
        this.activity.videoView.start();
    }

}
