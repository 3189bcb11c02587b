package com.telnovo.yocinemate.youTube;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.ott.ReviewModel;
import com.telnovo.yocinemate.ott.ReviewWriter;

/**
 * Builds a review from the dialog and reads any earlier rating by this user for the application
 * before saving.
 */
class ReviewSubmitListener implements View.OnClickListener {

    final YouTubeVotingEndActivity activity;
    final EditText feedback;
    final RatingBar ratingBar;
    final AlertDialog dialog;
    ReviewSubmitListener(YouTubeVotingEndActivity activity, EditText feedback, RatingBar ratingBar, AlertDialog dialog) {
        this.activity = activity;
        this.feedback = feedback;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ReviewModel reviewModel = new ReviewModel();
        reviewModel.setResponseId(activity.applicationModel.getApplicationId());
        // Assumes a signed-in user; the display name becomes the review's author.
        reviewModel.setCreatedBy(activity.auth.a().getDisplayName());
        reviewModel.setCreatedDate(CommonActivity.getCurrentDate());
        reviewModel.setReviewComments(feedback.getText().toString());
        reviewModel.setRating(ratingBar.getRating());
        reviewModel.setStatus("A");
        ReviewWriter reviewWriter = new ReviewWriter();
        FirebaseDatabase database = FirebaseDatabase.c();
        // The key joins the user id and application id, giving one review per user per
        // application.
        DatabaseReference services = database.a("RATING").e(activity.auth.a().t() + reviewModel.getResponseId());

        ValueEventListener ratingListener = new ReviewSaveCallback(this, reviewModel, reviewWriter);
        services.a(ratingListener);
        // The dialog closes at once; the save happens later in the callback.
        dialog.dismiss();
    }

}
