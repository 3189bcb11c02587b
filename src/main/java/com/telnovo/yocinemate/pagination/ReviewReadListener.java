/*
 * Handles one read of the current user's stored rating for an application. If nothing is stored
 * yet, it saves the review with count 1 and adds it to the application's running totals. Otherwise
 * it keeps the stored count and swaps the old rating for the new one in those totals. It reaches
 * the activity, auth, application model and rating bar through the ReviewSubmitListener that
 * created it, so those must still be set when the read returns.
 */
package com.telnovo.yocinemate.pagination;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.ott.ReviewModel;
import com.telnovo.yocinemate.ott.ReviewWriter;

/**
 * Holds the submit listener, the review it built and the writer that stores it, all fixed at
 * construction.
 */
class ReviewReadListener implements ValueEventListener {
    final ReviewSubmitListener submitListener;
    final ReviewModel review;
    final ReviewWriter writer;
    ReviewReadListener(final ReviewSubmitListener submitListener, final ReviewModel review, final ReviewWriter writer){
        this.submitListener = submitListener;
        this.review = review;
        this.writer = writer;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Previous review of this user, if any
        ReviewModel previousReview = dataSnapshot.getValue(ReviewModel.class);
        // A missing snapshot or a stored count of zero counts as a first review. Example: with
        // totals serviceRating 12 and noOfUsers 3, a new 4-star rating gives serviceRating 16,
        // noOfUsers 4 and avgRating 4.0.
        if(previousReview == null || previousReview.getCount() == 0){
            review.setCount(1);
            // Saved under the current user's uid, so a signed-in user is needed here.
            writer.saveReview(submitListener.activity.firebaseAuth.getCurrentUser().getUid(),review);
            float serviceRating = submitListener.activity.application.getServiceRating() + submitListener.bar.getRating();
            int noOfUsers = submitListener.activity.application.getNoOfUsers() +1;
            submitListener.activity.application.setServiceRating(serviceRating);
            submitListener.activity.application.setAvgRating(serviceRating / noOfUsers);
            submitListener.activity.application.setNoOfUsers(noOfUsers);
            submitListener.activity.application.setPreviousRating(submitListener.bar.getRating());
            // Sends the new rating to the application's node under APPLICATIONS so the stored
            // totals follow the local model.
            CommonActivity.addFirstRating(FirebaseDatabase.getInstance().getReference("APPLICATIONS").child(submitListener.activity.application.getApplicationId()), submitListener.activity.application, submitListener.bar.getRating());

           Toast.makeText(submitListener.activity.getApplicationContext(), "Thanks for your Review", Toast.LENGTH_LONG).show();

        }else if(previousReview != null || previousReview.getCount() != 0){
            // The stored count is kept rather than incremented, so a repeat submission does not
            // add another voter.
            review.setCount(previousReview.getCount());
            writer.saveReview(submitListener.activity.firebaseAuth.getCurrentUser().getUid(),review);
            // The old rating is replaced in the sum. With serviceRating 16, old rating 4 and new
            // rating 2, the sum becomes 14 and, with 4 users, avgRating is 3.5; noOfUsers is left
            // as it is.
            float serviceRating = submitListener.activity.application.getServiceRating()+ submitListener.bar.getRating() - previousReview.getRating();
            submitListener.activity.application.setServiceRating(serviceRating);
            int noOfUsers = submitListener.activity.application.getNoOfUsers();
            submitListener.activity.application.setAvgRating(serviceRating / noOfUsers);
            submitListener.activity.application.setPreviousRating(submitListener.bar.getRating());
            CommonActivity.replaceRating(FirebaseDatabase.getInstance().getReference("APPLICATIONS").child(submitListener.activity.application.getApplicationId()), submitListener.activity.application, previousReview.getRating(), submitListener.bar.getRating());
            Toast.makeText(submitListener.activity.getApplicationContext(), "Review Updated", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // A failed read is only logged; no review is saved and no totals change.
        Log.e("dd", "Failed to read user", databaseError.toException());
    }
}
