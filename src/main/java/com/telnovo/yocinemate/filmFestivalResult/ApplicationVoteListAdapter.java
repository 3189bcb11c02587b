/*
 * Binds each festival application to a row of the open-voting list. It works like the vote-end
 * list but also shows the average rating, the voter count and a link that opens a dialog of
 * written reviews. onBindViewHolder picks the action button's icon and target activity from the
 * project type and format, and passes the ApplicationsModel as the "applicationsModel" extra.
 * showReviewDialog inflates a review dialog and binds the shared recyclerView field into it
 * through ButterKnife. It then fills the dialog from a one-time Firebase query on the RATING node,
 * matched on the application's id.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.exo.ExoPlayerVotingActivity;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;
import com.telnovo.yocinemate.model.Document;
import com.telnovo.yocinemate.ott.FeedBackAdapter;
import com.telnovo.yocinemate.ott.ReviewModel;
import com.telnovo.yocinemate.pagination.ShowFullImagesActivity;
import com.telnovo.yocinemate.pagination.ShowFullImagesVotingActivity;
import com.telnovo.yocinemate.youTube.YouTubeMainActivity;

import java.util.ArrayList;
import java.util.List;

public class ApplicationVoteListAdapter extends RecyclerView.Adapter<ApplicationVoteViewHolder> {

    private List<ApplicationsModel> applications;
    private Context context;
    private String tag;
    /**
     * Replaced on every inflation; showReviewDialog uses whichever row was created last for its
     * view lookup and for its layout-manager context.
     */
    View rowView;

    /**
     * Not set by the constructor: ButterKnife.bind in showReviewDialog assigns it, so each dialog
     * that opens repoints it to that dialog's list.
     */
    RecyclerView recyclerView;


    public ApplicationVoteListAdapter(List<ApplicationsModel> applications, Context context) {
        this.applications = applications;
        this.context = context;
        tag = tag;
    }

    @Override
    public ApplicationVoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fest_category_application_vote_row_list, parent, false);

        return new ApplicationVoteViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(ApplicationVoteViewHolder holder, int position) {
        //bind the data with view

        final ApplicationsModel application = applications.get(position);

        holder.viewTitle.setText(application.getProjectTitle());
        holder.viewName.setText(application.getSubmitter());
        holder.textDuration.setText(application.getDuration());
        holder.serviceRating.setRating(application.getAvgRating());
        // String.valueOf is needed because setText(int) would treat the count as a string resource
        // id rather than as text to show.
        holder.users.setText(String.valueOf(application.getNoOfUsers()));
        holder.description.setText(application.getDescription());
        // The application id is read only when the link is tapped, from the model captured for
        // this position, and becomes the key of the review query.
        holder.viewReview.setOnClickListener((view)->{

            String responseId = application.getApplicationId();

            showReviewDialog(responseId);
        });
        // Reset before the switch because holders are recycled; otherwise a type or format that
        // matches no case below would keep the icon and listener of the row this holder showed
        // before.
        holder.buttonDialog.setBackgroundResource(0);
        holder.buttonDialog.setOnClickListener(null);
        // Type matching is case-sensitive and a null type throws NullPointerException, while the
        // format checks below ignore case.
        switch (application.getProjectType()) {
            case "Film":

                // Only "video", in any case, plays in the voting ExoPlayer screen, and every other
                // Film format falls through to YouTubeMainActivity.
                if (application.getProjectFormat().equalsIgnoreCase("video")) {
                    holder.buttonDialog.setBackgroundResource(R.drawable.video_play_rectangle);

                    holder.buttonDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ExoPlayerVotingActivity.class);
                            // The model travels inside the Intent, so the target screen gets its
                            // own copy of it rather than this adapter's instance.
                            intent.putExtra("applicationsModel", application);
                            context.startActivity(intent);
                        }
                    });
                } else {
                    holder.buttonDialog.setBackgroundResource(R.drawable.video_play_rectangle);
                    holder.buttonDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, YouTubeMainActivity.class);
                            intent.putExtra("applicationsModel", application);
                            context.startActivity(intent);
                        }
                    });
                }
                break;
            case "Music":

                // TextUtils.isEmpty treats null and "" alike, so both send a music entry to the
                // YouTube screen instead of the audio player.
                if (!TextUtils.isEmpty(application.getExternalPath())) {
                    holder.buttonDialog.setBackgroundResource(R.drawable.icon_play_red);

                    holder.buttonDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(context, VotingMusicAudioPlayActivity.class);
                            intent.putExtra("applicationsModel", application);
                            context.startActivity(intent);


                        }
                    });


                } else {
                    holder.buttonDialog.setBackgroundResource(R.drawable.video_play_rectangle);
                    holder.buttonDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, YouTubeMainActivity.class);
                            intent.putExtra("applicationsModel", application);
                            context.startActivity(intent);
                        }
                    });
                }

                break;
            case "Script":

                // Script formats that match none of these four leave the button blank with no
                // listener, because of the reset above.
                if (application.getProjectFormat().equalsIgnoreCase("document")) {

                    holder.buttonDialog.setBackgroundResource(R.drawable.word_red_download);
                    holder.buttonDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The document and pdf branches both open VotingdownloadActivity and
                            // differ only in the icon.
                            Intent intent = new Intent(context, VotingdownloadActivity.class);
                            intent.putExtra("applicationsModel", application);
                            context.startActivity(intent);
                        }
                    });
                } else if (application.getProjectFormat().equalsIgnoreCase("pdf")) {

                    holder.buttonDialog.setBackgroundResource(R.drawable.pdf_download);
                    holder.buttonDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, VotingdownloadActivity.class);
                            intent.putExtra("applicationsModel", application);
                            context.startActivity(intent);
                        }
                    });
                } else if (application.getProjectFormat().equalsIgnoreCase("photo")) {
                    holder.buttonDialog.setBackgroundResource(R.drawable.icon_image_red_small);
                    // Captured at bind time so the click uses this row's path even after the
                    // holder is rebound.
                    final String externalPath = application.getExternalPath();
                    holder.buttonDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike the thumbnail tap below, the photo button opens the voting
                            // variant of the image screen and also sends the model.
                            Intent intent = new Intent(context, ShowFullImagesVotingActivity.class);
                            intent.putExtra("applicationsModel", application);
                            intent.putExtra("url", externalPath);
                            intent.putExtra("name", "abc");
                            Document document = new Document();
                            document.setName(" ");
                            document.setImageUrl(externalPath);
                            document.setDescription("");
                            intent.putExtra("document", document);
                            context.startActivity(intent);
                        }
                    });

                } else if (application.getProjectFormat().equalsIgnoreCase("text")) {

                    holder.buttonDialog.setBackgroundResource(R.drawable.icon_read_red_small);
                    holder.buttonDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, VotingScriptReadActivity.class);
                            intent.putExtra("applicationsModel", application);
                            context.startActivity(intent);
                        }
                    });
                }


                break;
        }


        // Loading into a recycled ImageView through into() cancels that view's earlier request, so
        // a slow image for an old row cannot land in this one.
        RequestBuilder<Drawable> imageRequest = Glide.with(context).load(application.getImage());


        imageRequest.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                // The spinner is hidden even when loading fails; the image view's visibility stays
                // as it was.
                holder.progressBar.setVisibility(View.GONE);
                // Returning false lets Glide go on to set the error drawable or the loaded image
                // itself.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                holder.attachmentImage.setVisibility(View.VISIBLE);

                return false;
            }
        }).into(holder.attachmentImage);


        final String image = application.getImage();

        holder.attachmentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowFullImagesActivity.class);
                intent.putExtra("url", image);
                intent.putExtra("name", "abc");
                Document document = new Document();
                document.setName(" ");
                document.setImageUrl(image);
                document.setDescription("");
                intent.putExtra("document", document);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return applications.size();
    }

    /**
     * Builds and shows a review dialog for one application id. Its list starts without an adapter
     * and is filled asynchronously once Firebase answers.
     */
    private void showReviewDialog(String responseId) {
        // With attachToRoot false, viewGroup only supplies layout params for the inflated dialog
        // view, and the view is not added to it.
        ViewGroup viewGroup = rowView.findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.review_dialog, viewGroup, false);

        androidx.appcompat.app.AlertDialog.Builder builder = new  androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setView(dialogView);

        // A back press or an outside tap does not close the dialog; only the OK button's listener
        // dismisses it.
        builder.setCancelable(false);
        final  androidx.appcompat.app.AlertDialog dialog = builder.create();
        Button btnOk = dialogView.findViewById(R.id.buttonOk);
        // This assigns recyclerView from this dialog's view, so it must run before recyclerView is
        // configured on the next lines.
        ButterKnife.bind(this, dialogView);
        recyclerView.setHasFixedSize(true);
        //use a linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(rowView.getContext()));





        // Final so the async callback can fill it, and created per call so lists from earlier
        // dialogs are not reused.
        final List<ReviewModel> listReview = new ArrayList<>();



        // The reviews are read once each time the dialog opens; no listener stays registered.
        FirebaseDatabase.getInstance().getReference("RATING").orderByChild("responseId").equalTo(responseId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first keeps the list limited to this snapshot's children.
                listReview.clear();

                for (DataSnapshot reviewSnapshot : dataSnapshot.getChildren()) {
                    // Firebase maps each child's keys onto ReviewModel's properties, which needs a
                    // no-argument constructor on that class.
                    ReviewModel reviewModel = reviewSnapshot.getValue(ReviewModel.class);

                    listReview.add(reviewModel);

                }

                // With no matching reviews, one placeholder entry with an empty author is added,
                // so the dialog shows a message instead of an empty list.
                if (listReview.size() == 0) {
                    ReviewModel reviewModel = new ReviewModel();
                    reviewModel.setCreatedBy("");
                    reviewModel.setReviewComments("No Review submitted");

                    listReview.add(reviewModel);
                }

                // The adapter is attached only after data arrives; if the read fails, the list
                // stays without an adapter and only the error is logged.
                FeedBackAdapter feedBackAdapter = new FeedBackAdapter(listReview, context);
                recyclerView.setAdapter(feedBackAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Reading the reviews failed, log a message
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });



        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });




        // show() runs right after the query starts, so the dialog usually appears before the
        // reviews and fills in when onDataChange later runs on the main thread.
        dialog.show();


    }
}
