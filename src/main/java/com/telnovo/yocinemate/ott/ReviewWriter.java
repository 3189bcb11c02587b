package com.telnovo.yocinemate.ott;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.yocinemate.app.CommonActivity;

public class ReviewWriter extends CommonActivity {

    private DatabaseReference reference;

    public void saveReview(String uid,ReviewModel reviewModel) {
        this.reference = FirebaseDatabase.c().a("RATING");
        reviewModel.setReviewId(reference.f().d());
        reviewModel.setUid(uid);
        reference.e(uid+reviewModel.getResponseId()).a(reviewModel);
    }

}
