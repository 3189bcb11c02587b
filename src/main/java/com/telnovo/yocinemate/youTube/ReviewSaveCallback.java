/*
 * Reads the user's saved review for an application once from Firebase, then saves the new review
 * through the ReviewWriter and updates the rating totals held on the ReviewSubmitListener's
 * application. A missing review, or one with count 0, is treated as a first rating: the user count
 * grows by one and CommonActivity.addFirstRating writes it under APPLICATIONS. Otherwise the saved
 * count is kept, the user's old rating is swapped out of the sum, and CommonActivity.replaceRating
 * writes the change. Both branches need a signed-in user, because the uid comes from the
 * listener's FirebaseAuth.
 */
package com.telnovo.yocinemate.youTube;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.ott.ReviewModel;
import com.telnovo.yocinemate.ott.ReviewWriter;

class ReviewSaveCallback implements ValueEventListener {

    final ReviewSubmitListener submitListener;
    final ReviewModel model;
    final ReviewWriter reviewWriter;

    ReviewSaveCallback(ReviewSubmitListener submitListener, ReviewModel reviewModel, ReviewWriter reviewWriter) {
        this.submitListener = submitListener;
        this.model = reviewModel;
        this.reviewWriter = reviewWriter;

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // getValue returns null when nothing is stored at the read path, so a null result and a
        // zero count both take the first-rating branch.
        ReviewModel savedReview = dataSnapshot.getValue(ReviewModel.class);
        if (savedReview == null || savedReview.getCount() == 0) {
            model.setCount(1);
            reviewWriter.saveReview(submitListener.auth.getCurrentUser().getUid(), model);
            // First rating example: a sum of 12 over 3 users plus a new rating of 4 gives a sum of
            // 16 over 4 users, so the average set below is 4.0.
            float serviceRating = (submitListener.ratingBar.getRating() + submitListener.application.getServiceRating());
            int noOfusers = (submitListener.application.getNoOfUsers() + 1);
            submitListener.application.setServiceRating(serviceRating);
            submitListener.application.setAvgRating(serviceRating / noOfusers);
            submitListener.application.setNoOfUsers(noOfusers);
            // previousRating keeps the rating just given, so a later update knows which value to
            // replace.
            submitListener.application.setPreviousRating(submitListener.ratingBar.getRating());
            CommonActivity.addFirstRating(FirebaseDatabase.getInstance().getReference("APPLICATIONS").child(submitListener.application.getApplicationId()), submitListener.application, submitListener.ratingBar.getRating());
            Toast.makeText(submitListener.activity.getApplicationContext(), "Thanks for your Review", Toast.LENGTH_LONG).show();
        } else {
            // Keeping the saved count lets the rewrite overwrite the stored review without
            // resetting its count to 1.
            model.setCount(savedReview.getCount());
            reviewWriter.saveReview(submitListener.auth.getCurrentUser().getUid(), model);
            // Update: the new rating replaces this user's saved rating in the sum, e.g. sum 12,
            // saved 4, new 2 gives 10, averaged over the unchanged user count.
            float serviceRating = ((submitListener.ratingBar.getRating() + submitListener.application.getServiceRating()) - savedReview.getRating());
            int noOfusers = submitListener.application.getNoOfUsers();
            submitListener.application.setServiceRating(serviceRating);
            submitListener.application.setAvgRating(serviceRating / noOfusers);
            submitListener.application.setPreviousRating(submitListener.ratingBar.getRating());
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            DatabaseReference services = database.getReference("APPLICATIONS").child(submitListener.application.getApplicationId());
            // Unlike addFirstRating, this call gets the saved rating as well as the new one.
            CommonActivity.replaceRating(services, submitListener.application, savedReview.getRating(), submitListener.ratingBar.getRating());

            Toast.makeText(submitListener.activity.getApplicationContext(), "Review Updated", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // A failed read saves nothing and tells the user so.
        Log.e("dd", "Failed to read user", databaseError.toException());
        Toast.makeText(submitListener.activity.getApplicationContext(), "Review could not be submitted", Toast.LENGTH_LONG).show();
    }
}
