/*
 * Handles the single read of a user's RATING entry and chooses between updating an existing review
 * and adding a first one. In both cases it saves the new review through ReviewWriter and updates
 * the activity's in-memory totals: the rating sum, the user count, the average and the previous
 * rating. It then passes the response's SHOOTING_RESPONSE node to a CommonActivity helper. It
 * reaches the activity, the rating bar and auth through the ReviewDialogClickListener that created
 * it.
 */
package com.telnovo.yocinemate.ott;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.app.CommonActivity;

class ReviewValueListener implements ValueEventListener {

    final ReviewDialogClickListener listener;
    final ReviewModel review;
    final ReviewWriter writer;

    ReviewValueListener(ReviewDialogClickListener listener, ReviewModel review,
                        ReviewWriter writer) {
        super();
        this.listener = listener;
        this.review = review;
        this.writer = writer;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Returns null when nothing is stored at the key.
        ReviewModel previousReview = dataSnapshot.getValue(ReviewModel.class);
        // An entry with a count of 0 is handled the same way as no entry, so the rating is added
        // again as a first review.
        if (null != previousReview && previousReview.getCount() != 0) {
            // The stored count is kept rather than increased, so updating a review leaves the
            // count as it was.
            this.review.setCount(previousReview.getCount());
            writer.saveReview(this.listener.activity.auth.getCurrentUser().getUid(),this.review);
            Toast.makeText(this.listener.activity.getApplicationContext(),
                   "Review Updated!", Toast.LENGTH_LONG).show();
            // The old rating is swapped for the new one in the sum. For example, a sum of 12, a
            // previous rating of 3 and a new rating of 5 gives 14.
            float serviceRating = this.listener.ratingBar.getRating() + this.listener.activity.shootingResponse.getServiceRating()
                    - previousReview.getRating();
            this.listener.activity.shootingResponse.setServiceRating(serviceRating);
            int count = this.listener.activity.shootingResponse.getNoOfUsers();
            // The user count stays the same on an update; with 4 users, a sum of 14 gives an
            // average of 3.5.
            this.listener.activity.shootingResponse.setAvgRating(serviceRating/count);
            this.listener.activity.shootingResponse.setPreviousRating(this.listener.ratingBar.getRating());
            CommonActivity.replaceRating(FirebaseDatabase.getInstance().getReference("SHOOTING_RESPONSE").child(this.listener.activity.shootingResponse.getShootingResponseId()), this.listener.activity.shootingResponse, previousReview.getRating(), this.listener.ratingBar.getRating());

        } else {
            // For example, a sum of 12 with 4 users and a new rating of 5 becomes a sum of 17 with
            // 5 users and an average of 3.4.
            this.review.setCount(1);
            writer.saveReview(this.listener.activity.auth.getCurrentUser().getUid(),this.review);
            final float serviceRating = this.listener.ratingBar.getRating() + this.listener.activity.shootingResponse.getServiceRating();
            final int count = this.listener.activity.shootingResponse.getNoOfUsers() + 1;
            this.listener.activity.shootingResponse.setServiceRating(serviceRating);
            this.listener.activity.shootingResponse.setAvgRating(serviceRating / count);
            // The count is updated only after it has been used for the average, so the average
            // already includes this user.
            this.listener.activity.shootingResponse.setNoOfUsers(count);
            this.listener.activity.shootingResponse.setPreviousRating(this.listener.ratingBar.getRating());
            // The new rating is the only value passed here, unlike the update branch, which passes
            // both the old and the new rating.
            CommonActivity.addFirstRating(FirebaseDatabase.getInstance().getReference("SHOOTING_RESPONSE").child(this.listener.activity.shootingResponse.getShootingResponseId()), this.listener.activity.shootingResponse, this.listener.ratingBar.getRating());
            Toast.makeText(this.listener.activity.getApplicationContext(),
                    "Thanks for your Review", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * When this runs, no review is saved and the totals are left unchanged.
     */
    @Override
    public void onCancelled(DatabaseError error) {
        // Reading the existing review failed, log a message
        Log.e("dd", "Failed to read user",
                error.toException());
    }
}
