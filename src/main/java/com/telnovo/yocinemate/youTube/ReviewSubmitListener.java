/*
 * Turns the rating dialog's text and stars into a ReviewModel and, on click, reads the user's
 * existing entry under the RATING node once to decide how to store it. The two package
 * constructors take auth and the ApplicationsModel from whichever of the two activities opened the
 * dialog and delegate to the private one. The read result goes to ReviewSaveCallback for
 * YouTubeVotingEndActivity and to ReviewWriteCallback otherwise; both get this listener, so they
 * can reach its activity, auth, application and rating bar.
 */
package com.telnovo.yocinemate.youTube;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;
import com.telnovo.yocinemate.ott.ReviewModel;
import com.telnovo.yocinemate.ott.ReviewWriter;

class ReviewSubmitListener implements OnClickListener {

    final Activity activity;
    final FirebaseAuth auth;
    final ApplicationsModel application;
    final EditText feedbackText;
    final RatingBar ratingBar;
    final AlertDialog dialog;

    ReviewSubmitListener(YouTubeMainActivity activity, EditText feedbackText, RatingBar ratingBar, AlertDialog dialog) {
        this(activity, activity.auth, activity.application, feedbackText, ratingBar, dialog);
    }

    ReviewSubmitListener(YouTubeVotingEndActivity activity, EditText feedback, RatingBar ratingBar, AlertDialog dialog) {
        this(activity, activity.auth, activity.applicationModel, feedback, ratingBar, dialog);
    }

    private ReviewSubmitListener(Activity activity, FirebaseAuth auth, ApplicationsModel application, EditText feedbackText, RatingBar ratingBar, AlertDialog dialog) {
        this.activity = activity;
        this.auth = auth;
        this.application = application;
        this.feedbackText = feedbackText;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ReviewModel reviewModel = new ReviewModel();
        reviewModel.setResponseId(application.getApplicationId());
        // Assumes a signed-in user; a null getCurrentUser() would throw a NullPointerException
        // before anything is read.
        reviewModel.setCreatedBy(auth.getCurrentUser().getDisplayName());
        reviewModel.setCreatedDate(CommonActivity.getCurrentDate());
        reviewModel.setReviewComments(feedbackText.getText().toString());
        reviewModel.setRating(ratingBar.getRating());
        reviewModel.setStatus("A");
        ReviewWriter reviewWriter = new ReviewWriter();
        // The key joins uid and application id with no separator, e.g. uid "u1" and id "a9" give
        // "u1a9", so a user has one entry per application.
        FirebaseDatabase.getInstance().getReference("RATING").child(auth.getCurrentUser().getUid() + reviewModel.getResponseId()).addListenerForSingleValueEvent(activity instanceof YouTubeVotingEndActivity ? new ReviewSaveCallback(this, reviewModel, reviewWriter) : new ReviewWriteCallback(this, reviewModel, reviewWriter));
        // The dialog closes as soon as the read is queued; the callback later reads the rating
        // from this same RatingBar object.
        dialog.dismiss();
    }
}
