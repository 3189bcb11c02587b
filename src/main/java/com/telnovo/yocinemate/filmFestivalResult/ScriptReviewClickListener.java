/*
 * Turns a tap on the script rating dialog's submit button into a review. The feedback box and
 * rating bar fill a new ReviewModel with status A. The user's RATING entry, keyed by uid plus
 * application id, is read once for ScriptReviewValueListener, and the dialog is closed.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.ott.ReviewModel;
import com.telnovo.yocinemate.ott.ReviewWriter;

class ScriptReviewClickListener implements View.OnClickListener
{
    final VotingScriptReadActivity activity;
    final EditText text;
    final RatingBar bar;
    final AlertDialog dialog;

    ScriptReviewClickListener(final VotingScriptReadActivity activity, final EditText text, final RatingBar bar, final AlertDialog dialog) {
        this.activity = activity;
        this.text = text;
        this.bar = bar;
        this.dialog = dialog;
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
        FirebaseDatabase.getInstance().getReference("RATING").child(this.activity.auth.getCurrentUser().getUid()+review.getResponseId()).addListenerForSingleValueEvent(new ScriptReviewValueListener(this, review, reviewWriter));
        // Dismisses right away, without waiting for the read. The listener reads the rating from
        // this dialog's bar later, and the dismissed bar still holds the chosen value.
        this.dialog.dismiss();

    }
}
