/*
 * Saves a review under RATING at the key formed by the uid followed by the response id, replacing
 * any review already at that key. Only the fresh key from push().getKey() is used, as the
 * reviewId; nothing is written at the pushed location. Each save therefore gives the review a new
 * reviewId.
 */
package com.telnovo.yocinemate.ott;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.yocinemate.app.CommonActivity;

public class ReviewWriter extends CommonActivity {

    private DatabaseReference reference;

    public void saveReview(String uid,ReviewModel reviewModel) {
        this.reference = FirebaseDatabase.getInstance().getReference("RATING");
        reviewModel.setReviewId(reference.push().getKey());
        reviewModel.setUid(uid);
        reference.child(uid+reviewModel.getResponseId()).setValue(reviewModel);
    }

}
