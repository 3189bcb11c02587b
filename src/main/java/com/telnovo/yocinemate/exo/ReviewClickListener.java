/*
 * Turns the Ok tap in the rating dialog into a ReviewModel built from the typed comment, the star
 * rating, the application id and the signed-in user. It then starts a one-time read of that user's
 * RATING entry for the application and closes the dialog.
 */
package com.telnovo.yocinemate.exo;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.ott.ReviewModel;
import com.telnovo.yocinemate.ott.ReviewWriter;

class ReviewClickListener implements View.OnClickListener {
    final ExoPlayerVotingActivity activity;
    final EditText feedbackInput;
    final RatingBar ratingBar;
    final AlertDialog dialog;

    ReviewClickListener(
            ExoPlayerVotingActivity activity,
            EditText feedbackInput,
            RatingBar ratingBar,
            AlertDialog dialog) {
        this.activity = activity;
        this.feedbackInput = feedbackInput;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ReviewModel review = new ReviewModel();
        review.setResponseId(activity.applicationsModel.getApplicationId());
        // A signed-in user is required; getCurrentUser returns null otherwise.
        review.setCreatedBy(activity.firebaseAuth.getCurrentUser().getDisplayName());
        review.setCreatedDate(CommonActivity.getCurrentDate());
        review.setReviewComments(this.feedbackInput.getText().toString());
        review.setRating(ratingBar.getRating());
        review.setStatus("A");
        ReviewWriter writer = new ReviewWriter();

        // The key is the uid followed by the application id, so uid u1 and id 42 give u142. The
        // read is asynchronous, and ReviewValueListener finishes the work after the dialog is
        // gone.
        FirebaseDatabase.getInstance().getReference("RATING").child(activity.firebaseAuth.getCurrentUser().getUid() + review.getResponseId()).addListenerForSingleValueEvent(new ReviewValueListener(this, review, writer));
        dialog.dismiss();
    }
}
