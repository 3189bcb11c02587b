/*
 * Applies a user's rating to an application once their earlier RATING entry has been read: with no
 * entry, or a count of zero, it adds a new rating, otherwise it swaps the old rating for the new
 * one. Both paths save the review through ReviewWriter under the user's uid, update the running
 * total, average and previous rating on the shared ApplicationsModel, send the change to the
 * APPLICATIONS node through CommonActivity and show a toast.
 */
package com.telnovo.yocinemate.youTube;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.ott.ReviewModel;
import com.telnovo.yocinemate.ott.ReviewWriter;

class ReviewWriteCallback implements ValueEventListener {

    final ReviewSubmitListener listener;
    final ReviewModel model;
    final ReviewWriter writer;

    ReviewWriteCallback(ReviewSubmitListener listener, ReviewModel model, ReviewWriter writer) {
        this.listener = listener;
        this.model = model;
        this.writer = writer;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        ReviewModel reviewDataResult = dataSnapshot.getValue(ReviewModel.class);
        float finalRating;
        int totalUsers;
        // First rating: the total grows by the new stars and the user count by one, e.g. a total
        // of 12 from 3 users plus 4 stars gives 16 over 4, an average of 4.0.
        if (reviewDataResult == null || reviewDataResult.getCount() == 0) {
            model.setCount(1);
            writer.saveReview(listener.auth.getCurrentUser().getUid(), model);
            finalRating = listener.application.getServiceRating() + listener.ratingBar.getRating();
            totalUsers = listener.application.getNoOfUsers() + 1;
            listener.application.setServiceRating(finalRating);
            listener.application.setAvgRating(finalRating / totalUsers);
            listener.application.setNoOfUsers(totalUsers);
            listener.application.setPreviousRating(listener.ratingBar.getRating());
            CommonActivity.addFirstRating(FirebaseDatabase.getInstance().getReference("APPLICATIONS").child(listener.application.getApplicationId()), listener.application, listener.ratingBar.getRating());
            Toast.makeText(listener.activity.getApplicationContext(), "Thanks for your Review", Toast.LENGTH_LONG).show();
            return;
        }
        // Keeps the stored count instead of raising it, as this user is already in the user count.
        model.setCount(reviewDataResult.getCount());
        writer.saveReview(listener.auth.getCurrentUser().getUid(), model);
        // Replacing: the old stars come out of the total and the user count stays, e.g. total 16
        // over 4 users, old 4, new 2 gives 14 and an average of 3.5.
        finalRating = (listener.application.getServiceRating() + listener.ratingBar.getRating()) - reviewDataResult.getRating();
        totalUsers = listener.application.getNoOfUsers();
        listener.application.setServiceRating(finalRating);
        listener.application.setAvgRating(finalRating / totalUsers);
        listener.application.setPreviousRating(listener.ratingBar.getRating());
        CommonActivity.replaceRating(FirebaseDatabase.getInstance().getReference("APPLICATIONS").child(listener.application.getApplicationId()), listener.application, reviewDataResult.getRating(), listener.ratingBar.getRating());
        Toast.makeText(listener.activity.getApplicationContext(), "Review Updated", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // A failed read writes nothing; the user only sees the toast.
        Log.e("dd", "Failed to read user",databaseError.toException());
        Toast.makeText(listener.activity.getApplicationContext(), "Review could not be submitted", Toast.LENGTH_LONG).show();
    }
}
