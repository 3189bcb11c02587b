package com.telnovo.yocinemate.youTube;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.ott.ReviewModel;
import com.telnovo.yocinemate.ott.ReviewWriter;

class ReviewSubmitListener implements OnClickListener {

    final YouTubeMainActivity activity;
    final EditText feedbackText;
    final RatingBar ratingBar;
    final AlertDialog dialog;

    ReviewSubmitListener(YouTubeMainActivity activity, EditText feedbackText, RatingBar ratingBar, AlertDialog dialog) {
        this.activity = activity;
        this.feedbackText = feedbackText;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ReviewModel reviewModel = new ReviewModel();
        reviewModel.setResponseId(activity.application.getApplicationId());
        reviewModel.setCreatedBy(activity.auth.a().getDisplayName());
        reviewModel.setCreatedDate(CommonActivity.getCurrentDate());
        reviewModel.setReviewComments(feedbackText.getText().toString());
        reviewModel.setRating(ratingBar.getRating());
        reviewModel.setStatus("A");
        ReviewWriter reviewWriter = new ReviewWriter();
        FirebaseDatabase.c().a("RATING").e(activity.auth.a().t() + reviewModel.getResponseId()).a(new ReviewWriteCallback(this, reviewModel, reviewWriter));
        dialog.dismiss();
    }
}
