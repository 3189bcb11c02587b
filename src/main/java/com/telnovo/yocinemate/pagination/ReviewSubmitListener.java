/*
 * Builds a review from the dialog's comment and rating when submit is tapped. It then reads the
 * existing RATING entry for this user and application once, handing the review to
 * ReviewReadListener, which saves it and updates the totals.
 */
package com.telnovo.yocinemate.pagination;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.ott.ReviewModel;
import com.telnovo.yocinemate.ott.ReviewWriter;

class ReviewSubmitListener implements View.OnClickListener{
    final ShowFullImagesVotingActivity activity;
    final EditText text;
    final RatingBar bar;
    final AlertDialog dialog;
    ReviewSubmitListener(ShowFullImagesVotingActivity activity,EditText text, RatingBar bar,AlertDialog dialog){
        this.activity = activity;
        this.text =text;
        this.bar = bar;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // Every submission gets status "A" and the current date; the response id ties the review
        // to the shown application.
        ReviewModel review = new ReviewModel();
        review.setResponseId(activity.application.getApplicationId());
        review.setCreatedBy(activity.firebaseAuth.getCurrentUser().getDisplayName());
        review.setCreatedDate(CommonActivity.getCurrentDate());
        review.setReviewComments(text.getText().toString());
        review.setRating(bar.getRating());
        review.setStatus("A");

        ReviewWriter writer = new ReviewWriter();
        // The key joins uid and application id with no separator, giving one entry per user per
        // application.
        FirebaseDatabase.getInstance().getReference("RATING").child(activity.firebaseAuth.getCurrentUser().getUid()+review.getResponseId())
                .addListenerForSingleValueEvent(new ReviewReadListener(this, review, writer));
                // The dialog closes as soon as the read is requested, before the result arrives;
                // ReviewReadListener still reads the rating from this bar later.
                dialog.dismiss();
    }


}
