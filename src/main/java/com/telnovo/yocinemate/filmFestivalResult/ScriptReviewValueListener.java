/*
 * Completes a script review once the read started by ScriptReviewClickListener returns. It saves
 * the review as a first or a replacement rating and updates the shared ApplicationsModel of
 * VotingScriptReadActivity before writing it under APPLICATIONS. Unlike the audio and download
 * variants, it never finishes the activity. The reader stays open, and a later rating from the
 * same screen starts from the totals already changed on the model.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.ott.ReviewModel;
import com.telnovo.yocinemate.ott.ReviewWriter;

class ScriptReviewValueListener implements ValueEventListener
{
    final ReviewModel review;
    final ScriptReviewClickListener clickListener;
    final ReviewWriter writer;

    ScriptReviewValueListener(final ScriptReviewClickListener clickListener, final ReviewModel review, final ReviewWriter writer) {
        this.clickListener = clickListener;
        this.review = review;
        this.writer = writer;
    }

    @Override
    public void onDataChange(final DataSnapshot dataSnapshot) {
        final ReviewModel previousReview = dataSnapshot.getValue(ReviewModel.class);
        // A stored review with a nonzero count means a repeat rating. A null value, or a count of
        // zero, goes to the first-rating branch.
        if (previousReview != null && previousReview.getCount() != 0) {
            this.review.setCount(previousReview.getCount());
            this.writer.saveReview(this.clickListener.activity.auth.getCurrentUser().getUid(), this.review);
            // Removes the old rating from the total and adds the new one. For example, total 20,
            // old 3 and new 5 give 22, which averages to 4.4 over an unchanged 5 users.
            final float ratingTotal = this.clickListener.bar.getRating() + this.clickListener.activity.application.getServiceRating()-previousReview.getRating();
            this.clickListener.activity.application.setServiceRating(ratingTotal);
            final int userCount = this.clickListener.activity.application.getNoOfUsers();
            this.clickListener.activity.application.setAvgRating(ratingTotal / userCount);
            this.clickListener.activity.application.setPreviousRating(this.clickListener.bar.getRating());
            CommonActivity.replaceRating(FirebaseDatabase.getInstance().getReference("APPLICATIONS").child(this.clickListener.activity.application.getApplicationId()), this.clickListener.activity.application, previousReview.getRating(), this.clickListener.bar.getRating());
            Toast.makeText(this.clickListener.activity.getApplicationContext(), "Review Updated", Toast.LENGTH_LONG).show();
        }
        else {
            this.review.setCount(1);
            this.writer.saveReview(this.clickListener.activity.auth.getCurrentUser().getUid(), this.review);
            // First rating: total 20 plus 5 gives 25, and the count goes from 5 to 6 users, for an
            // average of about 4.17.
            final float ratingTotal = this.clickListener.bar.getRating() + this.clickListener.activity.application.getServiceRating();
            final int userCount = this.clickListener.activity.application.getNoOfUsers() + 1;
            this.clickListener.activity.application.setServiceRating(ratingTotal);
            this.clickListener.activity.application.setAvgRating(ratingTotal / userCount);
            this.clickListener.activity.application.setNoOfUsers(userCount);
            this.clickListener.activity.application.setPreviousRating(this.clickListener.bar.getRating());
            CommonActivity.addFirstRating(FirebaseDatabase.getInstance().getReference("APPLICATIONS").child(this.clickListener.activity.application.getApplicationId()), this.clickListener.activity.application, this.clickListener.bar.getRating());
            Toast.makeText(this.clickListener.activity.getApplicationContext(), "Thanks for your Review", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onCancelled(final DatabaseError databaseError) {
        // Reports the failed read only. The dialog is already dismissed, so retrying means opening
        // it again from the menu.
        Log.e("dd", "Failed to read user", databaseError.toException());
        Toast.makeText(this.clickListener.activity.getApplicationContext(), "Could not submit review, please try again", Toast.LENGTH_LONG).show();
    }
}
