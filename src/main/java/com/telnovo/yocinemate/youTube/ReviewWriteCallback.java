package com.telnovo.yocinemate.youTube;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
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
        ReviewModel reviewDataResult = (ReviewModel) dataSnapshot.getValue(ReviewModel.class);
        float finalRating;
        int totalUsers;
        if (reviewDataResult == null || reviewDataResult.getCount() == 0) {
            model.setCount(1);
            writer.saveReview(listener.activity.auth.a().t(), model);
            finalRating = listener.activity.application.getServiceRating() + listener.ratingBar.getRating();
            totalUsers = listener.activity.application.getNoOfUsers() + 1;
            listener.activity.application.setServiceRating(finalRating);
            listener.activity.application.setAvgRating(finalRating / ((float) totalUsers));
            listener.activity.application.setNoOfUsers(totalUsers);
            listener.activity.application.setPreviousRating(listener.ratingBar.getRating());
            FirebaseDatabase.c().a("APPLICATIONS").e(listener.activity.application.getApplicationId()).a(listener.activity.application);
            Toast.makeText(listener.activity.getApplicationContext(), "Thanks for your Review", Toast.LENGTH_LONG).show();
            return;
        }
        model.setCount(reviewDataResult.getCount());
        writer.saveReview(listener.activity.auth.a().t(), model);
        finalRating = (listener.activity.application.getServiceRating() + listener.ratingBar.getRating()) - listener.activity.application.getPreviousRating();
        totalUsers = listener.activity.application.getNoOfUsers();
        listener.activity.application.setServiceRating(finalRating);
        listener.activity.application.setAvgRating(finalRating / ((float) totalUsers));
        listener.activity.application.setPreviousRating(listener.ratingBar.getRating());
        FirebaseDatabase.c().a("APPLICATIONS").e(listener.activity.application.getApplicationId()).a(listener.activity.application);
        Toast.makeText(listener.activity.getApplicationContext(), "Review Updated", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Log.e("dd", "Failed to read user",databaseError.b());
    }
}
