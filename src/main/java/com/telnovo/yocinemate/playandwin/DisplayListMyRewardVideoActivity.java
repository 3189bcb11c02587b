/*
 * Shows the signed-in user's own play-and-win videos with a points total, and lets them submit a
 * new video of at most two minutes. On start, a live VIDEO_LIKE listener counts likes per reward
 * once and hands that map to a live PLAY_REWARD query filtered by the user's email. That query
 * rebuilds the list and the total on each change. Submitting uses the duration and thumbnail read
 * in onActivityResult, uploads the video to Storage and writes the PLAY_REWARD record. It then
 * uploads the thumbnail and writes the record again with its image path, and saves a REDEEM_POINTS
 * record keyed by the user's email. The dialog views, storageRef and duration values are shared
 * fields, so the upload dialog must be shown before a video is picked or submitted.
 */
package com.telnovo.yocinemate.playandwin;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnClickListener only for the dialog's file-picker button; every other button gets its
 * own anonymous listener.
 */
public class DisplayListMyRewardVideoActivity extends CommonActivity implements View.OnClickListener  {

    @BindView(R.id.note_recycler_view)
    RecyclerView recyclerView;

    /**
     * dialogUploadButton is reassigned each time the dialog is built, and onClick compares the
     * clicked view to it by identity.
     */
    Button uploadButton, dialogUploadButton;
    Button allVideosButton;
    TextView totalPointsView;
    TextView redeemText;
    EditText nameInput, titleInput;



    /**
     * Created by the submit handler, then filled in step by step by the upload chain: reward id
     * first, then audio path, then image path.
     */
    PlayRewardModel selectedReward;
    RedeemModel redeemModel;

    private Uri videoUri;
    private Activity context;
    private StorageReference storageRef;
    private DatabaseReference rewardRef;
    private DatabaseReference redeemRef;

    /**
     * Duration parts of the last picked video. onActivityResult computes them and onClick resets
     * them before a new pick. formattedDuration is stored on the reward, and durationMillis is
     * checked against the two-minute limit.
     */
    String formattedDuration = "", secondsText = "";
    int durationMillis = 0, durationHours = 0, durationMinutes = 0, durationSeconds = 0;

    /**
     * Frame taken from the picked video in onActivityResult; savePlayReward uploads it as a PNG.
     */
    Bitmap thumbnail;
    TextView uploadPathText;
    TextView durationText;
    LinearLayout audioLayout;
    ImageView videoView;
    String currentRewardId = null;
    private FirebaseAuth auth;
    /**
     * Final so the listener can clear and refill the same list on every PLAY_REWARD change.
     */
    final List<PlayRewardModel> rewardList = new ArrayList<>();
    /**
     * Shown on screen and passed to the redeem screen: ten points per active video plus ten per
     * like on those videos.
     */
    int totalEarnedPoints = 0;
    int activeCount = 0, likeCount = 0;

    /**
     * Null until the first reward list load finishes; the VIDEO_LIKE listener checks it so that
     * likes are counted only once.
     */
    String loadState = null;
    /**
     * These listener handles are kept so onDestroy can detach both live listeners.
     */
    private DatabaseReference likeRef;
    private ValueEventListener likeListener;
    private Query rewardListQuery;
    private ValueEventListener rewardListListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_and_win_main_my_video_activity);

        TextView message = findViewById(R.id.message123);
        message.setText("");
        auth = FirebaseAuth.getInstance();


        // Firebase callbacks arrive after onCreate returns, so recyclerView, totalPointsView and
        // context, assigned below, are set by the time loadRewardList uses them.
        loadLikeCounts();
        totalPointsView = findViewById(R.id.total);
        redeemText = findViewById(R.id.txt_redeem);


        context = this;
        ButterKnife.bind(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<PlayRewardModel> rewardModelList = new ArrayList<>();




        FirebaseDatabase.getInstance();

        uploadButton = findViewById(R.id.buttonUpload);
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //When upload button is clicked
                showUploadDialog();
            }
        });

        allVideosButton = findViewById(R.id.button_all_videos);
        allVideosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectedReward is set only by the submit handler, so before any submission this
                // extra carries null.
                Intent intent2 = new Intent(getApplicationContext(), DisplayListPlayRewardVideoActivity.class);
                intent2.putExtra("playRewardModel", selectedReward);
                startActivity(intent2);
                finish();
            }
        });

        redeemText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the total computed so far; it is still zero if the reward list has not
                // loaded yet.
                Intent intent2 = new Intent(getApplicationContext(), redeemRewardVideoActivity.class);
                intent2.putExtra("totalEarnedPoints", totalEarnedPoints);
                startActivity(intent2);
            }
        });


    }

    /**
     * Starts the video upload and returns true at once. The download URL and the record write
     * happen later in the task callbacks, and savePlayReward then continues the chain with the
     * thumbnail.
     */
    private boolean uploadVideoAndSave() {

        rewardRef = FirebaseDatabase.getInstance().getReference("PLAY_REWARD");

        if (videoUri != null) {

            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Uploading");
            progressDialog.show();
            //getting the storage reference
            videoUri.getPath();
            // push().getKey() creates a unique key locally without writing anything. The key names
            // both the Storage file and the PLAY_REWARD child, which keeps the two linked.
            final String currentId = rewardRef.push().getKey();
            selectedReward.setRewardId(currentId);

            // The file name is the reward id plus the getTimeWithMillis("x") text, then the
            // extension taken from the picked content's MIME type.
            final StorageReference videoRef = storageRef.child("PLAY_REWARD/" + selectedReward.getRewardId() + getTimeWithMillis("x") + "." + getFileExtension(videoUri));

            //adding the file to reference
            videoRef.putFile(videoUri)
                    .continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                        @Override
                        public Task<Uri> then(@NonNull com.google.android.gms.tasks.Task<UploadTask.TaskSnapshot> task) throws Exception {
                            // Rethrowing fails the continued task, so onComplete takes its error
                            // branch instead of asking for the URL of a file that never uploaded.
                            if (!task.isSuccessful()) {
                                progressDialog.dismiss();
                                throw task.getException();
                            }
                            return videoRef.getDownloadUrl();
                        }
                    })
                    .addOnCompleteListener(new OnCompleteListener<Uri>() {
                        @Override
                        public void onComplete(@NonNull com.google.android.gms.tasks.Task<Uri> task) {
                            progressDialog.dismiss();
                            if (task.isSuccessful()) {
                                Uri downloadUri = task.getResult();
                                if (downloadUri != null) {
                                    String videoPath = downloadUri.toString();

                                    selectedReward.setAudioPath(videoPath);

                                    // The record is written here with the video path and written
                                    // again by savePlayReward once the thumbnail URL is known, so
                                    // it exists even if the thumbnail upload fails.
                                    rewardRef.child(currentId).setValue(selectedReward);

                                    savePlayReward(selectedReward);
                                }
                            } else {
                                progressDialog.dismiss();
                                Log.e("dd", "Video upload failed", task.getException());
                                Toast.makeText(getApplicationContext(), "Video upload failed! Please submit again.", Toast.LENGTH_LONG).show();
                            }
                        }
                    });

        } else {

            // With no picked video, the record is saved at once under a new key with no media
            // paths.
            final String currentId = rewardRef.push().getKey();
            selectedReward.setRewardId(currentId);
            rewardRef.child(currentId).setValue(selectedReward);

        }
        return true;
    }

    /**
     * Builds a new dialog on each call and stores its views in fields, because onClick and
     * onActivityResult write the picked video's details into them.
     */
    private void showUploadDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.my_dialog_shooting_participate, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();

        Button submitButton = dialogView.findViewById(R.id.submit_button);
        titleInput = dialogView.findViewById(R.id.audio_title);
        nameInput = dialogView.findViewById(R.id.name);
        audioLayout = dialogView.findViewById(R.id.audio_layout);
        audioLayout.setVisibility(View.VISIBLE);

        dialogUploadButton = (Button) dialogView.findViewById(R.id.upload_button);
        uploadPathText = (TextView) dialogView.findViewById(R.id.upload_path);
        durationText = (TextView) dialogView.findViewById(R.id.video_text_duration);
        TextView durationSet = (TextView) dialogView.findViewById(R.id.video_duration_set);
        videoView = (ImageView) dialogView.findViewById(R.id.image_video_view);

        dialogUploadButton.setOnClickListener(this);


        // Asks for storage permissions when they are missing on Android 6.0 and later; the dialog
        // still opens whatever the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }

        //getting firebase objects
        storageRef = FirebaseStorage.getInstance().getReference();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = titleInput.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    Toast.makeText(getApplicationContext(), "Enter Video Title!", Toast.LENGTH_SHORT).show();
                    return;
                }
                String creatorName = nameInput.getText().toString().trim();
                if (TextUtils.isEmpty(creatorName)) {
                    Toast.makeText(getApplicationContext(), "Enter Your Name!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The path label doubles as the selection flag. onActivityResult sets this exact
                // text only after the video was read, and onClick clears it when a new pick
                // starts.
                if (!uploadPathText.getText().toString().trim().equalsIgnoreCase("Video File Selected!")) {
                    Toast.makeText(getApplicationContext(), "Upload Video File!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: a 125000 ms video is rejected because 125000 > 120000, while one of
                // exactly 120000 ms passes.
                if (durationMillis > (120 * 1000)) {
                    Toast.makeText(getApplicationContext(), "Video Length is greater than 2 mins!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Status P marks a new video; loadRewardList lists only status A, so it does not
                // appear until its status is changed to A.
                selectedReward = new PlayRewardModel();
                selectedReward.setCreatorName(creatorName);
                selectedReward.setCreatedBy(auth.getCurrentUser().getEmail());
                selectedReward.setCreatedDate(getCurrentDate());
                selectedReward.setVideoTitle(title);
                selectedReward.setVideoDuration(formattedDuration);
                selectedReward.setStatus("P");

                redeemModel = new RedeemModel();
                redeemModel.setCreatedBy(auth.getCurrentUser().getEmail());
                redeemModel.setCreatedDate(getCurrentDate());
                redeemModel.setCreatorName(auth.getCurrentUser().getDisplayName());
                redeemModel.setStatus("A");

                // Only starts the uploads; the confirmation screen opens and the dialog closes
                // without waiting for them to finish.
                uploadVideoAndSave();

                saveRedeemModel(redeemModel);

                Intent intent = new Intent(DisplayListMyRewardVideoActivity.this, PlayVideoConfirm.class);
                intent.putExtra("Message", "Video Successfully Submitted \nVideo validation is in progress, once confirmed it will be listed.\n You may close this page");
                startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    //method to show file chooser
    private void openVideoPicker() {
        // Request code 234 is the one onActivityResult matches.
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Video"), 234);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses the back behaviour, which goes to IndexActivity.
        onBackPressed();
        return true;
    }

    /**
     * Attaches a live listener to the whole VIDEO_LIKE node. The map is built once and then shared
     * with loadRewardList, whose listener keeps reading it on later updates.
     */
    public void loadLikeCounts() {

        final HashMap<String, Integer> likeCountMap = new HashMap<>();
        // Every like counts here: loadRewardList keeps the signed-in user's own videos
        likeRef = FirebaseDatabase.getInstance().getReference().child("VIDEO_LIKE");
        likeListener = likeRef.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Count likes per reward only on the first load
                        if (loadState == null) {
                            for (DataSnapshot likeSnapshot : dataSnapshot.getChildren()) {
                                LikeTempModel like = likeSnapshot.getValue(LikeTempModel.class);
                                // Example: three likes for reward R1 and one for R2 give the map
                                // {R1=3, R2=1}.
                                if (likeCountMap.containsKey(like.getRewardId())) {
                                    int count = likeCountMap.get(like.getRewardId());
                                    likeCountMap.put(like.getRewardId(), count + 1);
                                } else {
                                    likeCountMap.put(like.getRewardId(), 1);
                                }
                            }

                            // Runs only on the first pass; later VIDEO_LIKE changes leave the map
                            // and the list as they are.
                            loadRewardList(likeCountMap);
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.e("dd", "Failed to read user", databaseError.toException());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only the picker's 234 result when it carries a Uri; a cancelled pick leaves the
        // fields as onClick cleared them.
        if (requestCode == 234 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            //if a file is selected
            videoUri = data.getData();
            String filePath = videoUri.getPath();
            Log.i("filePath", videoUri.toString());
            if (videoUri != null) {

                // MediaPlayer.create returns null when the file cannot be prepared, so no duration
                // is available. The player is released right after the duration is read.
                MediaPlayer mp = MediaPlayer.create(getApplicationContext(), Uri.parse(videoUri.toString()));
                if (mp == null) {
                    Toast.makeText(getApplicationContext(), "Unable to read video file!", Toast.LENGTH_SHORT).show();
                    return;
                }
                durationMillis = mp.getDuration();
                mp.release();
                // Example: 65000 ms gives 0 hours, 1 minute and 5 seconds; the seconds are padded
                // to "05", so the text is "1:05".
                durationHours = durationMillis / (1000 * 60 * 60);
                durationMinutes = (durationMillis % (1000 * 60 * 60)) / (1000 * 60);
                durationSeconds = ((durationMillis % (1000 * 60 * 60)) % (1000 * 60) / 1000);
                if (durationHours > 0)
                    formattedDuration = durationHours + ":";
                if (durationSeconds < 10)
                    secondsText = "0" + durationSeconds;
                else
                    secondsText = "" + durationSeconds;
                // Appends to formattedDuration, which onClick resets to empty before each pick so
                // that an earlier value does not carry over.
                formattedDuration = formattedDuration + durationMinutes + ":" + secondsText;

                Uri uri = Uri.parse(videoUri.toString());
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(this, uri);
                // getFrameAtTime takes microseconds, so 2000 asks for the sync frame at or before
                // 2 ms, which in effect is the opening frame.
                thumbnail = retriever.getFrameAtTime(2000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
                // A failure in release is only logged, and the thumbnail already taken is still
                // used.
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Drawable drawable = new BitmapDrawable(getResources(), thumbnail);


                // Sets the exact text the submit handler checks for.
                uploadPathText.setText("Video File Selected!");
                durationText.setText("Duration: " + formattedDuration);
                videoView.setImageDrawable(drawable);
                videoView.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching both listeners stops their callbacks from touching this screen's views after
        // it is destroyed.
        if (likeRef != null && likeListener != null) {
            likeRef.removeEventListener(likeListener);
        }
        if (rewardListQuery != null && rewardListListener != null) {
            rewardListQuery.removeEventListener(rewardListListener);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back always opens IndexActivity and finishes this screen instead of returning to the
        // previous one.
        Intent intent = new Intent(this, IndexActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view == dialogUploadButton) {
            // The picker's result arrives only after this handler returns, so the resets below
            // still happen before onActivityResult fills the fields again.
            openVideoPicker();
            formattedDuration = "";
            secondsText = "";
            durationMillis = 0;
            durationHours = 0;
            durationMinutes = 0;
            durationSeconds = 0;
            uploadPathText.setText("");
        }
    }


    /**
     * Keeps one REDEEM_POINTS record per user, keyed by the email with every dot removed, because
     * Realtime Database keys cannot contain '.'. An existing record's usedPoint is copied into the
     * new model before it is overwritten, so spent points carry over.
     */
    private void saveRedeemModel(RedeemModel redeemModel) {
        final String currentId;

        redeemRef = FirebaseDatabase.getInstance().getReference("REDEEM_POINTS");

        currentId = auth.getCurrentUser().getEmail().replace(".","");
        redeemModel.setRedeemId(currentId);

        redeemRef.child(currentId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    redeemModel.setUsedPoint(dataSnapshot.getValue(RedeemModel.class).getUsedPoint());
                }
                // setValue runs in both cases, so the first submission creates the record and
                // later ones replace it whole.
                redeemRef.child(currentId).setValue(redeemModel);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });

    }

    /**
     * Second step of the submit chain, called once the video URL is set. It uploads the thumbnail
     * as a PNG and rewrites the same PLAY_REWARD child with its image path; with no thumbnail, the
     * record is rewritten as it is.
     */
    private boolean savePlayReward(PlayRewardModel reward) {

        rewardRef = FirebaseDatabase.getInstance().getReference("PLAY_REWARD");

        //checking if file and thumbnail frame are available
        if (videoUri != null && thumbnail != null) {

            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Uploading");
            progressDialog.show();
            //getting the storage reference
            videoUri.getPath();
            // Uses the same reward id as the video's file name, with "g" and a .png extension in
            // place of "x" and the video extension.
            final StorageReference thumbnailRef = storageRef.child("PLAY_REWARD/" + reward.getRewardId() + getTimeWithMillis("g") + ".png");

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            thumbnail.compress(Bitmap.CompressFormat.PNG, 100 /*ignored for PNG*/, baos);
            byte[] data = baos.toByteArray();

            //adding the file to reference
            thumbnailRef.putBytes(data)
                    .continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                        @Override
                        public Task<Uri> then(@NonNull com.google.android.gms.tasks.Task<UploadTask.TaskSnapshot> task) throws Exception {
                            // Same rethrow pattern as the video upload: a failed upload sends
                            // onComplete to its error branch.
                            if (!task.isSuccessful()) {
                                progressDialog.dismiss();
                                throw task.getException();
                            }
                            return thumbnailRef.getDownloadUrl();
                        }
                    })
                    .addOnCompleteListener(new OnCompleteListener<Uri>() {
                        @Override
                        public void onComplete(@NonNull com.google.android.gms.tasks.Task<Uri> task) {
                            progressDialog.dismiss();
                            if (task.isSuccessful()) {
                                Uri downloadUri = task.getResult();
                                if (downloadUri != null) {
                                    String imageAddedPath = downloadUri.toString();

                                    reward.setImagePath(imageAddedPath);

                                    rewardRef = FirebaseDatabase.getInstance().getReference("PLAY_REWARD");
                                    // Writes to the same child as uploadVideoAndSave, so the full
                                    // object, now with both paths, replaces the earlier write.
                                    rewardRef.child(reward.getRewardId()).setValue(reward);


                                }
                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Upload failed: "
                                        + (task.getException() != null ? task.getException().getMessage() : ""), Toast.LENGTH_LONG).show();
                            }
                        }
                    });

        } else {
            rewardRef = FirebaseDatabase.getInstance().getReference("PLAY_REWARD");
            rewardRef.child(reward.getRewardId()).setValue(reward);
        }
        return true;
    }

    /**
     * Maps the content's MIME type to an extension, for example video/mp4 to mp4; a type
     * MimeTypeMap does not know gives null.
     */
    public String getFileExtension(Uri uri) {
        ContentResolver cR = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(cR.getType(uri));
    }

    /**
     * Live query for PLAY_REWARD records whose createdBy equals the signed-in user's email. Each
     * change rebuilds the list, the counts and the total from the whole snapshot.
     */
    private void loadRewardList(final HashMap<String, Integer> likeCountMap) {

        /** to add the like count*/
        rewardListQuery = FirebaseDatabase.getInstance().getReference().child("PLAY_REWARD")
                .orderByChild("createdBy")
                .equalTo(auth.getCurrentUser().getEmail());
        rewardListListener = rewardListQuery.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Counters reset first, because each snapshot carries all of the user's
                        // records and is recounted from zero.
                        likeCount = 0;
                        activeCount = 0;
                        totalEarnedPoints = 0;
                        rewardList.clear();
                        for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                            PlayRewardModel reward = postSnapshot.getValue(PlayRewardModel.class);
                            // Only status A records are listed and earn points; their likes come
                            // from likeCountMap, which was taken at the first load.
                            if ("A".equalsIgnoreCase(reward.getStatus())) {
                                activeCount++;
                                System.out.println("value.getRewardId()value.getRewardId()" + reward.getRewardId());
                                if (likeCountMap.containsKey(reward.getRewardId())) {
                                    likeCount = likeCount + likeCountMap.get(reward.getRewardId());
                                    reward.setNoOfUsers(likeCountMap.get(reward.getRewardId()));

                                }
                                rewardList.add(reward);
                            }
                            // Example: two active videos with 1 and 3 likes give (2 + 4) * 10 = 60
                            // points.
                            totalEarnedPoints = (activeCount + likeCount) * 10;

                            totalPointsView.setText("Total Points: "+String.valueOf(totalEarnedPoints));
                        }
                        // Reverses the order the snapshot delivered, and a new adapter replaces
                        // the old one on every change.
                        Collections.reverse(rewardList);
                        PlayMyRewardAdapter adapter = new PlayMyRewardAdapter(rewardList, context, currentRewardId);
                        recyclerView.setAdapter(adapter);
                        // Marks the first load as done, so the VIDEO_LIKE listener stops
                        // recounting.
                        loadState = "xyx";


                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.e("dd", "Failed to read user", databaseError.toException());
                    }
                });
    }
}
