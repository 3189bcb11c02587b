/*
 * Binds a list of ShootingResponseModel items to video_row_list rows. A row's button opens
 * FullScreenVideoActivity with the model parceled into the intent, and its review link opens a
 * modal dialog that lists live RATING entries whose responseId matches the row. The same object
 * listens to clicks, touches and one shared MediaPlayer, and it refreshes the seek bar once a
 * second while audio plays.
 */
package com.telnovo.yocinemate.VoteResponse;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.ott.FeedBackAdapter;
import com.telnovo.yocinemate.ott.FullScreenVideoActivity;
import com.telnovo.yocinemate.ott.ReviewModel;

import java.util.ArrayList;
import java.util.List;

public class ShootingResponseAdapter extends RecyclerView.Adapter<ShootingResponseHolder> implements View.OnClickListener, View.OnTouchListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {
    /**
     * Created on the constructing thread, so the progress runnables posted here run on that
     * thread's looper.
     */
    private final Handler  progressHandler = new Handler();
    private List<ShootingResponseModel> responses;
    String selectedAudioTitle;
    private SeekBar seekBar;
    /**
     * Every onCreateViewHolder call overwrites this. showReviewDialog reads it, so at least one
     * row must have been created first.
     */
    View rowView;
    private String unusedText;
    private ImageButton playPauseButton;
    String selectedSubmitterName;
    /**
     * ButterKnife.bind in showReviewDialog sets this from the dialog's note_recycler_view, and it
     * is replaced each time a dialog opens.
     */
    RecyclerView recyclerView;
    TextView progressLabel;
    private MediaPlayer mediaPlayer;
    private int audioDuration;
    private boolean audioPrepared;
    private Context context;
    String audioPath;

    public ShootingResponseAdapter(List<ShootingResponseModel> responses, Context context){
        this.responses = responses;
        this.context = context;
        this.unusedText = unusedText;
    }

    private void updateSeekProgress() {
        // Progress is a percentage of the track. Example: at 30000 ms of a 120000 ms track, 30000
        // / 120000 * 100 = 25.
        this.seekBar.setProgress((int)(((float)this.mediaPlayer.getCurrentPosition() / this.audioDuration) * 100));
        // The method reposts itself every second only while playing, so pausing ends the refresh
        // chain after this update.
        if (this.mediaPlayer.isPlaying()) {
            Runnable notification = new Runnable() {
                public void run() {
                    ShootingResponseAdapter.this.updateSeekProgress();
                }
            };
            this.progressHandler.postDelayed(notification, 1000L);
        }
    }

    public void onCompletion(MediaPlayer arg0) {
    }

    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        this.seekBar.setSecondaryProgress(percent);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.ButtonTestPlayPause) {
            try {
                progressLabel.setVisibility(View.VISIBLE);
                // setDataSource and prepare run only until the player is prepared; a failure is
                // printed and playback is not toggled.
                if (!this.audioPrepared) {
                    this.mediaPlayer.setDataSource(this.audioPath);
                    this.mediaPlayer.prepare();
                    this.audioDuration = this.mediaPlayer.getDuration();
                    this.audioPrepared = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // reset returns the player to its idle state so the next click can call
                // setDataSource again. audioPrepared stays false.
                this.mediaPlayer.reset();
                return;
            }

            // One click both prepares the player on first use and toggles it: a stopped or paused
            // player starts, and a playing one pauses.
            if (!this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.start();
                this.playPauseButton.setImageResource(R.drawable.icon_player_pause);
            } else {
                this.mediaPlayer.pause();
                this.playPauseButton.setImageResource(R.drawable.icon_play);
            }

            this.updateSeekProgress();
        }
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Seeks only while playing; touches on a paused bar don't move the player.
        if (v.getId() == R.id.SeekBarTestPlay && this.mediaPlayer.isPlaying()) {
            SeekBar sb = (SeekBar)v;
            // Multiplication happens first, so no precision is dropped per percent. Example:
            // 12345 * 50 / 100 = 6172.
            int playPositionInMilliseconds = (int) ((long) this.audioDuration * sb.getProgress() / 100);
            this.mediaPlayer.seekTo(playPositionInMilliseconds);
        }

        // Returning false leaves the event unconsumed, so the seek bar still handles the drag
        // itself.
        return false;
    }

    @Override
    public void onBindViewHolder(ShootingResponseHolder holder, int position) {
        // Final so that this row's click listeners capture this position's model.
        final ShootingResponseModel response = responses.get(position);

        holder.submitterName.setText(response.getSubmitterName());
        holder.audioTitle.setText(response.getAudioTitle());
        holder.videoDuration.setText(response.getDuration());
        holder.serviceRating.setRating(response.getAvgRating());
        // noOfUsers is an int. Passed to setText directly, it would be taken as a string resource
        // id, so it goes through String.valueOf.
        holder.users.setText(String.valueOf(response.getNoOfUsers()));
        holder.viewReview.setOnClickListener(view-> {
            showReviewDialog(response.getShootingResponseId());
        });

        // Glide loads the image asynchronously and sets it into the row's view when it is ready.
        Glide.with(context).load(response.getImagePath()).into(holder.attachmentImage);
        holder.buttonDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedSubmitterName = response.getSubmitterName();
                selectedAudioTitle = response.getAudioTitle();

                Intent intent = new Intent(context, FullScreenVideoActivity.class);
                // The model travels as a Parcelable, so its writeToParcel and Parcel constructor
                // decide what the activity receives.
                intent.putExtra("shootingResponseModel", response);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public ShootingResponseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_row_list, parent, false);
        ShootingResponseHolder noteHolder = new ShootingResponseHolder(rowView);
        return noteHolder;
    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor, which is held by reference.
        return responses.size();
    }

    private void showReviewDialog(String shootResponseId) {
        ViewGroup viewGroup = rowView.findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.review_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        // Back presses and outside touches don't close the dialog. Only the OK button's dismiss
        // does, and that also runs the listener cleanup below.
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        Button okButton = dialogView.findViewById(R.id.buttonOk);
        // Must come before the two recyclerView calls, because it assigns recyclerView from this
        // dialog's layout.
        ButterKnife.bind(this, dialogView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(rowView.getContext()));
        final RecyclerView reviewList = recyclerView;
        final FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();

        // The listener shares this list and clears it on each callback, so every update rebuilds
        // it from the latest snapshot.
        List<ReviewModel> feedBacks = new ArrayList<>();
        DatabaseReference dataReference = firebaseDatabase.getReference("RATING");
        // A persistent listener: every later change to matching ratings rebuilds the list and
        // replaces the adapter while the dialog is open.
        final Query ratingQuery = dataReference.orderByChild("responseId").equalTo(shootResponseId);
        final ValueEventListener ratingListener = ratingQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                feedBacks.clear();
                for(DataSnapshot child : snapshot.getChildren()){
                    ReviewModel feedBackModel = child.getValue(ReviewModel.class);
                    feedBacks.add(feedBackModel);
                }
                // When there are no ratings, a single placeholder entry keeps the list from
                // showing empty.
                if (feedBacks.size() == 0) {
                    ReviewModel feedBackModel = new ReviewModel();
                    feedBackModel.setCreatedBy("");
                    feedBackModel.setReviewComments("No Review submitted");
                    feedBacks.add(feedBackModel);
                }
                // Each update builds a fresh adapter that replaces the previous one.
                FeedBackAdapter feedBackAdapter = new FeedBackAdapter(feedBacks, context);
                reviewList.setAdapter(feedBackAdapter);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.e("dd", "Failed to read user", error.toException());
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });

        // Removing the listener on dismiss stops the query callbacks, which would otherwise keep
        // firing after the dialog closes.
        alertDialog.setOnDismissListener(dialog -> ratingQuery.removeEventListener(ratingListener));
        alertDialog.show();
    }

}
