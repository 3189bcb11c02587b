/*
 * Shows approved reward videos in a list and lets the signed-in user submit a new one. On create,
 * two listeners on VIDEO_LIKE start: one gathers the liked reward and device pairs into a
 * comma-separated string, and the other counts likes per reward and then attaches a single
 * PLAY_REWARD listener that builds the adapter once. A submission goes through a dialog. The
 * picker result sets the selected Uri, the duration fields and the thumbnail, and the submit
 * handler checks them and builds the models. It then starts the video upload, the thumbnail upload
 * chained after it, and the redeem-points write. onDestroy removes whichever of the three
 * listeners were attached.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.UploadTask;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.company.WebViewActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnClickListener only for the choose-video button inside the dialog; the other buttons
 * use their own anonymous listeners.
 */
public class DisplayListPlayRewardVideoActivity extends CommonActivity implements View.OnClickListener {

    Button uploadButton;
    Button chooseVideoButton;
    Button myVideosButton;
    TextView uploadPathText;
    TextView durationText;
    EditText titleInput;
    EditText nameInput;
    ImageView videoThumbView;
    LinearLayout audioLayout;
    TextView knowMoreText;
    /**
     * Frame taken from the picked video in onActivityResult; savePlayReward uploads it as a PNG
     * only when it is not null.
     */
    Bitmap thumbnail;
    private StorageReference storage;
    private FirebaseAuth auth;
    /**
     * Duration as minutes:seconds, with an hours prefix only past one hour; it is stored on the
     * model as videoDuration.
     */
    String formattedDuration = "";
    String secondsText = "";
    /**
     * Length of the picked video in milliseconds from MediaPlayer; the submit handler rejects
     * anything above 120000, so exactly two minutes passes.
     */
    int durationMs = 0;
    int hours = 0;
    int minutes = 0;
    int seconds = 0;
    /** RecyclerView instance that displays the reward videos. */
    RecyclerView recyclerView;
    private Activity activity;
    private DatabaseReference playRewardRef;
    private Uri selectedVideoUri;
    /**
     * Model of the last submission in this instance; it stays null until submit is pressed, and
     * the My Videos button passes it on as it is.
     */
    PlayRewardModel playRewardModel;
    RedeemModel redeemModel;
    private DatabaseReference redeemRef;
    /**
     * Comma-separated rewardId+deviceId entries from VIDEO_LIKE, rebuilt on each change; the
     * adapter gets whatever value this holds when the list is first built.
     */
    String likedRewardIds = null;
    /**
     * Approved rewards in display order; cleared and refilled only on the first PLAY_REWARD
     * callback.
     */
    final List<PlayRewardModel> rewards = new ArrayList<>();
    // Set once the reward list has been built, so later updates do not rebuild it
    String rewardsLoaded = null;
    /**
     * Kept so that onDestroy can detach them, since a value listener stays active until it is
     * removed.
     */
    private ValueEventListener likesListener;
    private ValueEventListener likeCountListener;
    private ValueEventListener rewardsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_and_win_main_activity);

        TextView infoMessage = (TextView)findViewById(R.id.message123);
        infoMessage.setText("");
        auth = FirebaseAuth.getInstance();
        // Starts the like-count listener, whose result triggers loadRewards, so the list appears
        // only after both VIDEO_LIKE and PLAY_REWARD have answered.
        loadLikeCounts();
        knowMoreText = (TextView) findViewById(R.id.txt_know_more);
        final TextView textDescription = (TextView) findViewById(R.id.description);
        activity = this;
        // Fills recyclerView through the generated view binding; this has to run before
        // recyclerView is configured below.
        ButterKnife.bind(this);
        auth = FirebaseAuth.getInstance();

        // Set up the RecyclerView
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        final ArrayList<PlayRewardModel> mNotes = new ArrayList<>();
        final FirebaseDatabase mDatabase = FirebaseDatabase.getInstance();

        uploadButton = (Button) findViewById(R.id.buttonUpload);

        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUploadDialog();
            }
        });

        knowMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the in-app web view with a fixed page passed under the "url" extra.
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                String url = "https://app-vendor.example/video_points.html";
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });

        // Separate from loadLikeCounts: this listener feeds the adapter's liked string, and the
        // other feeds the counts.
        loadLikes();

        myVideosButton = (Button) findViewById(R.id.button_my_video);

        myVideosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen finishes after starting My Videos, so going back from there does not
                // return here.
                Intent intent = new Intent(getApplicationContext(), DisplayListMyRewardVideoActivity.class);
                intent.putExtra("playRewardModel", playRewardModel);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Listens to every change under VIDEO_LIKE and rebuilds likedRewardIds from scratch; likes
     * (r1, d1) and (r2, d2) give "r1d1,r2d2", with the two ids in each entry joined with no
     * separator.
     */
    private void loadLikes() {

        likesListener = FirebaseDatabase.getInstance().getReference().child("VIDEO_LIKE").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Reset first so that entries from removed likes do not linger.
                likedRewardIds = null;
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    LikeModel likeModel = postSnapshot.getValue(LikeModel.class);
                    if (likedRewardIds == null) {
                        likedRewardIds = likeModel.getRewardId() + likeModel.getDeviceId();
                    } else {
                        likedRewardIds = likedRewardIds + "," + likeModel.getRewardId() + likeModel.getDeviceId();
                    }
                }
                // Placeholder so the adapter never receives null
                if (likedRewardIds == null) {
                    likedRewardIds = "xyz";
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user",
                        databaseError.toException());
            }


        });

    }

    /**
     * Builds the submission dialog, sends the choose button to this activity's onClick, asks for
     * storage permissions, and validates input on submit; the dialog is dismissed only when every
     * check passes.
     */
    private void showUploadDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.my_dialog_shooting_participate, viewGroup, false);
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        builder.setView(dialogView);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();

        Button submit = (Button) dialogView.findViewById(R.id.submit_button);
        // These view fields are reassigned for each new dialog, so onActivityResult and onClick
        // update the views of the latest dialog.
        titleInput = (EditText) dialogView.findViewById(R.id.audio_title);
        nameInput = (EditText) dialogView.findViewById(R.id.name);
        audioLayout = (LinearLayout) dialogView.findViewById(R.id.audio_layout);
        audioLayout.setVisibility(View.VISIBLE);
        chooseVideoButton = (Button) dialogView.findViewById(R.id.upload_button);
        uploadPathText = (TextView) dialogView.findViewById(R.id.upload_path);
        durationText = (TextView) dialogView.findViewById(R.id.video_text_duration);
        TextView videoDuration = (TextView) dialogView.findViewById(R.id.video_duration_set);
        videoThumbView = (ImageView) dialogView.findViewById(R.id.image_video_view);

        chooseVideoButton.setOnClickListener(this);

        // Runtime permission checks apply only from API 23; the two requests use codes 100 and 1,
        // and the dialog opens without waiting for their results.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
        // Storage root reference used by both upload methods; it is set here, so uploads run only
        // after this dialog has been opened.
        storage = FirebaseStorage.getInstance().getReference();

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order title, name, picked file, length; the first failure
                // shows a toast and leaves the dialog open.
                final String title = titleInput.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    Toast.makeText(getApplicationContext(), "Enter Video Title!", Toast.LENGTH_SHORT).show();
                    return;
                }
                final String name = nameInput.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getApplicationContext(), "Enter Your Name!", Toast.LENGTH_SHORT).show();
                    return;
                }
                final String uploadPath = uploadPathText.getText().toString().trim();
                // The label reads "Video File Selected!" only after onActivityResult accepted a
                // file, and onClick clears it when a new pick starts, so it acts as the has-file
                // flag.
                if (!uploadPath.equalsIgnoreCase("Video File Selected!")) {
                    Toast.makeText(getApplicationContext(), "Upload Video File!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // For example, a 125000 ms clip fails here, while a 120000 ms clip passes.
                if (durationMs > (120 * 1000)) {
                    Toast.makeText(getApplicationContext(), "Video Length is greater than 2 mins!", Toast.LENGTH_SHORT).show();
                    return;
                }
                playRewardModel = new PlayRewardModel();
                playRewardModel.setCreatorName(name);
                // Needs a signed-in user; the email becomes createdBy here and, with its dots
                // removed, the redeem key.
                playRewardModel.setCreatedBy(auth.getCurrentUser().getEmail());
                playRewardModel.setCreatedDate(CommonActivity.getCurrentDate());
                playRewardModel.setVideoTitle(title);
                playRewardModel.setVideoDuration(formattedDuration);
                // Status P keeps the video off the list, since loadRewards shows only status A.
                playRewardModel.setStatus("P");

                redeemModel = new RedeemModel();
                redeemModel.setCreatedBy(auth.getCurrentUser().getEmail());
                redeemModel.setCreatedDate(CommonActivity.getCurrentDate());
                redeemModel.setCreatorName(auth.getCurrentUser().getDisplayName());
                redeemModel.setStatus("A");

                // Both calls only start asynchronous work; the confirmation screen opens at once,
                // without waiting for the upload or the writes.
                uploadAndSavePlayReward();
                saveRedeemPoints(redeemModel);

                Intent intent = new Intent(DisplayListPlayRewardVideoActivity.this, PlayVideoConfirm.class);
                intent.putExtra("Message", "Video Successfully Submitted \nVideo validation is in progress, once confirmed it will be listed.\n You may close this page");
                startActivity(intent);
                dialog.dismiss();

            }
        });

        dialog.show();

    }

    /**
     * Writes the PLAY_REWARD record under a fresh key. With a file, the record is written only
     * after the upload succeeds, with the video's download URL as audioPath, and then
     * savePlayReward uploads the thumbnail under a name built with "g" and stores the image path.
     */
    private void uploadAndSavePlayReward() {

        playRewardRef = FirebaseDatabase.getInstance().getReference("PLAY_REWARD");
        if (selectedVideoUri != null) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Uploading");
            progressDialog.show();
            String path = selectedVideoUri.getPath();
            // The key comes from push() before the upload, so the record and the video's object
            // name share the same id.
            final String rewardId = playRewardRef.push().getKey();
            playRewardModel.setRewardId(rewardId);
            // The object name is PLAY_REWARD/ followed by the key, the getTimeWithMillis("x")
            // value and the extension from getFileExtension.
            final StorageReference storageReference = storage.child("PLAY_REWARD" + "/" + playRewardModel.getRewardId() + getTimeWithMillis("x") + "." + getFileExtension(selectedVideoUri));
            Log.i("storageReference", storage.toString());
            StorageTask uploadTask = storageReference.putFile(selectedVideoUri);
            uploadTask.addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                            progressDialog.dismiss();
                            Log.i("Insidefile", selectedVideoUri.toString());
                            // The download URL is requested only after the upload succeeds; the
                            // record write and the thumbnail step happen only inside its success
                            // callback.
                            storageReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                @Override
                                public void onSuccess(Uri uri) {
                                    playRewardModel.setAudioPath(uri.toString());
                                    // The record is first written here without imagePath;
                                    // savePlayReward then writes it again with the thumbnail URL.
                                    playRewardRef.child(rewardId).setValue(playRewardModel);
                                    savePlayReward(playRewardModel);
                                }
                            });
                        }
                    });
            uploadTask.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception exception) {
                            // On failure no record is written here, and the storage error message
                            // is shown.
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
            uploadTask.addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {

                            // Example: 5 MB sent of 20 MB gives 25.0, shown as "Uploaded 25%...".
                            double progress = (100.0 * taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount();
                            progressDialog.setMessage("Uploaded " + ((int) progress) + "%...");
                        }
                    });
        } else {
            // Without a picked file the record is written straight away, with no video or image
            // path.
            final String rewardId = playRewardRef.push().getKey();
            playRewardModel.setRewardId(rewardId);
            playRewardRef.child(rewardId).setValue(playRewardModel);
        }
    }

    /**
     * Opens the system chooser for any video type; request code 234 is the code that
     * onActivityResult matches.
     */
    private void pickVideo() {

        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Video"), 234);
    }

    /**
     * Handle "up" navigation.
     *
     * @return true if the Activity handled this action.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Sends up navigation through onBackPressed, so it also lands on IndexActivity.
        onBackPressed();

        return true;
    }

    /**
     * Counts likes per rewardId from VIDEO_LIKE and passes the map to loadRewards; children with
     * rewardIds r1, r1, r2 give {r1=2, r2=1}.
     */
    public void loadLikeCounts() {

        // One map shared with the PLAY_REWARD listener: loadRewards keeps this reference, so
        // counts refreshed here before the list is built are the ones it reads.
        final HashMap<String, Integer> likeCount = new HashMap<>();

        likeCountListener = FirebaseDatabase.getInstance().getReference("VIDEO_LIKE").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Once the list is built, like changes are ignored, so the shown counts stay as
                // first loaded.
                if (rewardsLoaded == null) {
                    likeCount.clear();
                    for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                        // Read as LikeTempModel; only its rewardId is used here.
                        LikeTempModel likeModel = postSnapshot.getValue(LikeTempModel.class);
                        if (!likeCount.containsKey(likeModel.getRewardId())) {
                            likeCount.put(likeModel.getRewardId(), 1);
                        } else {
                            Integer count = likeCount.get(likeModel.getRewardId());
                            likeCount.put(likeModel.getRewardId(), count + 1);
                        }
                    }
                    // Called on each change until the list is built; loadRewards attaches its
                    // listener only the first time.
                    loadRewards(likeCount);
                }
            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                Log.e("dd", "Failed to read user", firebaseError.toException());
            }
        });
    }

    /**
     * Handles the picker result by measuring the video, formatting its duration, taking a
     * thumbnail and updating the dialog views; a cancelled result, another request code or missing
     * data leaves the fields as onClick reset them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 234 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            selectedVideoUri = data.getData();

            String filePath = selectedVideoUri.getPath();
            Log.i("filePath", selectedVideoUri.toString());
            if (selectedVideoUri != null) {

                // MediaPlayer.create returns null when the source cannot be prepared; the label
                // then stays empty, so submit refuses the pick.
                MediaPlayer mp = MediaPlayer.create(getApplicationContext(), Uri.parse(selectedVideoUri.toString()));
                if (mp == null) {
                    Toast.makeText(getApplicationContext(), "Unable to read video file!", Toast.LENGTH_SHORT).show();
                    return;
                }
                durationMs = mp.getDuration();
                // Released at once, since only the duration is needed.
                mp.release();

                // Worked example: 3725000 ms gives hours 1, minutes 2, seconds 5, formatted
                // "1:2:05"; 65000 ms gives "1:05", because minutes are not zero-padded.
                hours = (durationMs / 3600000);
                minutes = (durationMs % 3600000) / 60000;
                seconds = ((durationMs % 3600000) % 60000 / 1000);

                if (hours > 0) {
                    formattedDuration = hours + ":";
                }

                if (seconds < 10) {
                    secondsText = "0" + seconds;
                } else {
                    secondsText = seconds + "";
                }

                formattedDuration = formattedDuration + minutes + ":" + secondsText;

                Uri vidUri = Uri.parse(selectedVideoUri.toString());
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                mmr.setDataSource(this, vidUri);

                // getFrameAtTime takes microseconds, so 2000 means 2 ms into the video;
                // OPTION_PREVIOUS_SYNC picks the nearest sync frame at or before that time, and
                // the result may be null.
                thumbnail = mmr.getFrameAtTime(2000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
                try {
                    mmr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                BitmapDrawable thumbnailDrawable = new BitmapDrawable(getResources(), thumbnail);

                // This exact text is what the submit handler checks for.
                uploadPathText.setText("Video File Selected!");
                durationText.setText("Duration: " + formattedDuration);
                videoThumbView.setImageDrawable(thumbnailDrawable);
                videoThumbView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Back goes to IndexActivity and closes this screen instead of returning to the previous
        // one.
        startActivity(new Intent(this, IndexActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each listener is removed from the same path it was added to; the null checks cover
        // listeners not yet attached, such as the PLAY_REWARD one before the first like callback.
        if (likesListener != null) {
            FirebaseDatabase.getInstance().getReference().child("VIDEO_LIKE").removeEventListener(likesListener);
        }
        if (likeCountListener != null) {
            FirebaseDatabase.getInstance().getReference("VIDEO_LIKE").removeEventListener(likeCountListener);
        }
        if (rewardsListener != null) {
            FirebaseDatabase.getInstance().getReference("PLAY_REWARD").removeEventListener(rewardsListener);
        }
    }

    @Override
    public void onClick(View v) {
        // The fields are reset right after the picker starts, before any result arrives, so an
        // earlier file's duration is not carried over; the label is cleared too, so a cancelled
        // pick needs a new selection.
        if (v == chooseVideoButton) {
            pickVideo();
            formattedDuration = "";
            secondsText = "";
            durationMs = 0;
            hours = 0;
            minutes = 0;
            seconds = 0;
            uploadPathText.setText("");
        }

    }

    /**
     * Writes the user's REDEEM_POINTS record keyed by email, after reading the old record once so
     * its usedPoint carries over, since setValue replaces the whole node.
     */
    private void saveRedeemPoints(RedeemModel redeemModel) {

        redeemRef = FirebaseDatabase.getInstance().getReference("REDEEM_POINTS");
        String redeemId = auth.getCurrentUser().getEmail().replace(".", "") ;
        redeemModel.setRedeemId(redeemId);
        redeemRef.child(redeemId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Without an existing record, usedPoint keeps the model's default.
                if (dataSnapshot.exists()) {
                    redeemModel.setUsedPoint(dataSnapshot.getValue(RedeemModel.class).getUsedPoint());
                }
                // All other fields of the old record are replaced by the new model's values.
                redeemRef.child(redeemId).setValue(redeemModel);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }

    /**
     * Uploads the thumbnail and stores its download URL as imagePath on the record; without a
     * frame the record is written without an image. It always returns true.
     */
    private boolean savePlayReward(PlayRewardModel playRewardModel) {

        playRewardRef = FirebaseDatabase.getInstance().getReference("PLAY_REWARD");
        if (selectedVideoUri != null && thumbnail != null) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Uploading");
            progressDialog.show();
            String path = selectedVideoUri.getPath();

            // The object name is the reward id, the getTimeWithMillis("g") value and .png, so the
            // thumbnail sits beside the video under PLAY_REWARD/.
            final StorageReference storageReference = storage.child("PLAY_REWARD" + "/" + playRewardModel.getRewardId() + CommonActivity.getTimeWithMillis("g") + ".png");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect; the whole image is held in
            // memory as a byte array.
            thumbnail.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] imageBytes = baos.toByteArray();

            StorageTask uploadTask = storageReference.putBytes(imageBytes);
            // The chain turns a failed upload into an exception, so onComplete sees the task as
            // unsuccessful and shows the toast.
            Task<Uri> urlTask = uploadTask.continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                @Override
                public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
                    if (!task.isSuccessful()) {
                        progressDialog.dismiss();
                        throw task.getException();
                    }

                    // Continue with the task to get the download URL
                    return storageReference.getDownloadUrl();
                }
            }).addOnCompleteListener(new OnCompleteListener<Uri>() {
                @Override
                public void onComplete(Task<Uri> task) {
                    progressDialog.dismiss();
                    if (task.isSuccessful()) {
                        Uri downloadUri = task.getResult();
                        // Rewrites the record under its existing id, now with imagePath added to
                        // the fields set earlier.
                        if (downloadUri != null) {
                            String fileUri = downloadUri.toString();
                            playRewardModel.setImagePath(fileUri);
                            playRewardRef = FirebaseDatabase.getInstance().getReference("PLAY_REWARD");
                            playRewardRef.child(playRewardModel.getRewardId()).setValue(playRewardModel);
                        }
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Upload failed: "
                                + (task.getException() != null ? task.getException().getMessage() : ""), Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            playRewardRef = FirebaseDatabase.getInstance().getReference("PLAY_REWARD");
            playRewardRef.child(playRewardModel.getRewardId()).setValue(playRewardModel);
        }
        return true;
    }

    /**
     * Maps the content MIME type to an extension, such as video/mp4 to mp4; MimeTypeMap returns
     * null for a type it does not know.
     */
    public String getFileExtension(Uri uri) {
        ContentResolver cR = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(cR.getType(uri));
    }

    /**
     * Attaches one PLAY_REWARD listener and builds the adapter from its first callback; the guard
     * keeps repeated like callbacks from adding more listeners.
     */
    private void loadRewards(final HashMap<String,Integer> likeCount ) {

        if (rewardsListener != null) {
            return;
        }
        rewardsListener = FirebaseDatabase.getInstance().getReference("PLAY_REWARD").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (rewardsLoaded == null) {
                    rewards.clear();
                    for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                        PlayRewardModel playRewardModel = postSnapshot.getValue(PlayRewardModel.class);
                        // Only status A records are shown; those without likes keep the model's
                        // own noOfUsers and earnedPoints.
                        if ("A".equalsIgnoreCase(playRewardModel.getStatus())) {
                            if (likeCount.containsKey(playRewardModel.getRewardId())) {
                                playRewardModel.setNoOfUsers(likeCount.get(playRewardModel.getRewardId()));
                                // Ten points per like, so 3 likes give 30.
                                playRewardModel.setEarnedPoints(likeCount.get(playRewardModel.getRewardId()) * 10);
                            }
                            rewards.add(playRewardModel);
                        }
                    }
                    // Reverses the order the snapshot gave, so the last child comes first.
                    Collections.reverse(rewards);
                    PlayRewardAdapter playRewardAdapter = new PlayRewardAdapter(rewards, activity, likedRewardIds);
                    recyclerView.setAdapter(playRewardAdapter);
                    // Marks the list as built; after this neither listener rebuilds it.
                    rewardsLoaded = "xyx";

                } else {
                    rewardsLoaded = "xyx";
                }
            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                Log.e("dd", "Failed to read user", firebaseError.toException());
            }
        });
    }

}
