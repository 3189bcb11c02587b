/*
 * Finishes a rating once the user's stored RATING entry has been read: it saves the new review and
 * updates the application's running total, average and previous rating. A stored entry with a
 * nonzero count has its old rating swapped out of the total; anything else counts a new rater. The
 * updated model is then written under APPLICATIONS through a CommonActivity helper, and a toast
 * confirms it.
 */
package com.telnovo.yocinemate.exo;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.ott.ReviewModel;
import com.telnovo.yocinemate.ott.ReviewWriter;

class ReviewValueListener implements ValueEventListener {
    final ReviewClickListener reviewClickListener;
    final ReviewModel review;
    final ReviewWriter writer;

    ReviewValueListener(ReviewClickListener reviewClickListener, ReviewModel review, ReviewWriter writer) {
        this.reviewClickListener = reviewClickListener;
        this.review = review;
        this.writer = writer;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // An earlier review by this user replaces its previous rating; otherwise a new rater is counted
        ReviewModel reviewModel = dataSnapshot.getValue(ReviewModel.class);
        if (reviewModel != null && reviewModel.getCount() != 0) {

            // Carries the stored count over into the review being saved.
            review.setCount(reviewModel.getCount());
            writer.saveReview(reviewClickListener.activity.firebaseAuth.getCurrentUser().getUid(), review);

            // Example: a total of 12 over 4 users, an old rating of 3 and a new rating of 5 give
            // 12 + 5 - 3 = 14 and an average of 14 / 4 = 3.5. The user count stays the same, since
            // this rater is already in it.
            float totalRating = reviewClickListener.ratingBar.getRating() + reviewClickListener.activity.applicationsModel.getServiceRating() - reviewModel.getRating();
            reviewClickListener.activity.applicationsModel.setServiceRating(totalRating);
            int noOfUsers = reviewClickListener.activity.applicationsModel.getNoOfUsers();
            reviewClickListener.activity.applicationsModel.setAvgRating(totalRating / noOfUsers);
            reviewClickListener.activity.applicationsModel.setPreviousRating(reviewClickListener.ratingBar.getRating());
            // Both the stored rating and the new rating go to the helper along with the updated
            // model.
            CommonActivity.replaceRating(FirebaseDatabase.getInstance().getReference("APPLICATIONS").child(reviewClickListener.activity.applicationsModel.getApplicationId()), reviewClickListener.activity.applicationsModel, reviewModel.getRating(), reviewClickListener.ratingBar.getRating());
            Toast.makeText(reviewClickListener.activity.getApplicationContext(), "Review Updated", Toast.LENGTH_LONG).show();

        } else {

            review.setCount(1);
            writer.saveReview(reviewClickListener.activity.firebaseAuth.getCurrentUser().getUid(), review);
            // Example: a total of 12 over 4 users and a new rating of 5 give 17 over 5 users, for
            // an average of 3.4.
            float totalRating = reviewClickListener.ratingBar.getRating() + reviewClickListener.activity.applicationsModel.getServiceRating();
            int noOfUsers = reviewClickListener.activity.applicationsModel.getNoOfUsers() + 1;
            reviewClickListener.activity.applicationsModel.setServiceRating(totalRating);
            reviewClickListener.activity.applicationsModel.setAvgRating(totalRating / noOfUsers);
            reviewClickListener.activity.applicationsModel.setNoOfUsers(noOfUsers);
            reviewClickListener.activity.applicationsModel.setPreviousRating(reviewClickListener.ratingBar.getRating());
            CommonActivity.addFirstRating(FirebaseDatabase.getInstance().getReference("APPLICATIONS").child(reviewClickListener.activity.applicationsModel.getApplicationId()), reviewClickListener.activity.applicationsModel, reviewClickListener.ratingBar.getRating());
            Toast.makeText(reviewClickListener.activity.getApplicationContext(), "Thanks for your Review", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // On a failed read nothing is saved and no toast appears; only an error is logged.
        Log.e("dd", "Failed to read user", databaseError.toException());
    }
}
