/*
 * Turns a tap on the audio player's submit button into a review. The feedback box and rating bar
 * fill a new ReviewModel with status A. The user's existing RATING entry is then read once, so
 * MusicReviewValueListener can choose between a first rating and a replacement.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.ott.ReviewModel;
import com.telnovo.yocinemate.ott.ReviewWriter;

class MusicReviewClickListener implements View.OnClickListener
{
    final VotingMusicAudioPlayActivity activity;
    final EditText text;
    final RatingBar bar;

    MusicReviewClickListener(final VotingMusicAudioPlayActivity activity, final EditText text, final RatingBar bar) {
        this.activity = activity;
        this.text = text;
        this.bar = bar;
    }

    @Override
    public void onClick(final View view) {
        final ReviewModel review = new ReviewModel();
        review.setResponseId(this.activity.application.getApplicationId());
        review.setCreatedBy(this.activity.auth.getCurrentUser().getDisplayName());
        review.setCreatedDate(CommonActivity.getCurrentDate());

        review.setReviewComments(this.text.getText().toString());
        review.setRating(this.bar.getRating());
        review.setStatus("A");
        final ReviewWriter reviewWriter = new ReviewWriter();
        // The key is the uid followed directly by the application id. Playback keeps running until
        // this read completes, and MusicReviewValueListener stops it then.
        FirebaseDatabase.getInstance().getReference("RATING").child(this.activity.auth.getCurrentUser().getUid()+review.getResponseId()).addListenerForSingleValueEvent(new MusicReviewValueListener(this, review, reviewWriter));
    }
}
