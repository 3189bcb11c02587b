/*
 * Shows a screen that listens to the "SHOOTING" database node to display a question with its
 * image, and to "SHOOTING_RESPONSE" to list submitted responses, newest first, in a RecyclerView.
 * The participate button opens a dialog where the user enters a title and a name and picks a
 * video. onActivityResult measures the picked video and grabs a frame as its thumbnail. On submit,
 * saveResponse uploads the video and stores its download URL, then uploadThumbnail uploads the
 * frame and writes the response record under the key that saveResponse pushed. The steps share
 * state through fields (selectedVideoUri, videoThumbnail, durationMillis, durationText,
 * shootingResponse, storageRef), and onDestroy removes both database listeners.
 */
package com.telnovo.yocinemate.VoteResponse;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.view.Menu;
import android.view.MenuItem;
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.app.Confirm;
import com.telnovo.yocinemate.model.Document;
import com.telnovo.yocinemate.pagination.ShowFullImagesActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewApplicationResponseActivity extends CommonActivity implements View.OnClickListener{
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until that call has run.
     */
    @BindView(R.id.note_recycler_view)
    RecyclerView shootingRecyclerView;
    private Activity hostActivity;
    private FirebaseAuth auth;
    /**
     * The same list instance is cleared and refilled on every SHOOTING_RESPONSE change and handed
     * to each new adapter.
     */
    final List<ShootingResponseModel> responses = new ArrayList<>();
    TextView questionView;
    Button participateButton;
    LinearLayout audioLayout;
    private DatabaseReference responseRef;
    EditText audioTitleInput,nameInput;
    Button uploadButton;
    /**
     * Set only by onActivityResult after a successful pick; once it is non-null, both upload
     * methods take their storage-upload branch.
     */
    private Uri selectedVideoUri;
    /**
     * Assigned in showParticipateDialog, so the dialog has to have been shown before saveResponse
     * or uploadThumbnail runs; the submit button that starts them lives in that dialog.
     */
    private StorageReference storageRef;
    TextView uploadPathView;
    /**
     * Built in onActivityResult as [hours:]minutes:ss and copied into the record on submit; for
     * example, 95000 ms gives "1:35".
     */
    String durationText="";
    String secondsText="";
    /**
     * Stays 0 until a video has been measured; the submit handler rejects values above 126000.
     */
    int durationMillis=0;
    int hoursPart=0;
    int minutesPart=0;
    int secondsPart=0;
    /**
     * The frame taken from the picked video; uploadThumbnail uploads it as a PNG.
     */
    Bitmap videoThumbnail;
    TextView durationView;
    ImageView videoImageView;
    /**
     * A new instance is created on each valid submit; both upload methods fill it in and write it
     * to the database.
     */
    ShootingResponseModel shootingResponse;
    /**
     * Both listener handles are kept so onDestroy can detach them from the same references.
     */
    private ValueEventListener shootingListener;
    private ValueEventListener shootingResponseListener;



    private static final String[] REQUIRED_PERMISSION_LIST = new String[]{
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Sets up the toolbar and the participate button, then attaches the two database listeners
     * that fill the question area and the response list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.singing_category_apply_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        auth = FirebaseAuth.getInstance();

        setTitle("Yo! Video Space");
        Bundle extras = getIntent().getExtras();

        participateButton=findViewById(R.id.participate);

        participateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

        showParticipateDialog();
            }
        });
        hostActivity = this;
        // Has to run before shootingRecyclerView is configured below, because the field stays null
        // until the bind.
        ButterKnife.bind(this);

        auth = FirebaseAuth.getInstance();
        shootingRecyclerView.setHasFixedSize(true);
        shootingRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        FirebaseDatabase.getInstance();
        // The loop writes every child into the same views, so the last child's question is the one
        // that stays. The image downloads finish asynchronously, so whichever finishes last is the
        // one shown.
        shootingListener = FirebaseDatabase.getInstance().getReference("SHOOTING").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    ShootingModel shooting = postSnapshot.getValue(ShootingModel.class);
                    questionView =findViewById(R.id.singing_quiz_question);
                    questionView.setText(shooting.getShootingQuestion());
                    final ImageView imageView =(ImageView)findViewById(R.id.imgView) ;
                    final String imagePath = shooting.getImagePath();
                    // A tap opens the full-screen viewer and passes the image URL both as an extra
                    // and inside a Document.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ViewApplicationResponseActivity.this, ShowFullImagesActivity.class);
                            intent.putExtra("url", imagePath);
                            intent.putExtra("name", "abc");
                            Document document=new Document();
                            document.setName(" ");
                            document.setImageUrl(imagePath);
                            document.setDescription("");
                            intent.putExtra("document", document);
                            startActivity(intent);
                        }
                    });

                    if(imagePath!=null){
                        // getReferenceFromUrl resolves the stored image URL to a storage
                        // reference, which is then downloaded into a temp file.
                        StorageReference imageRef = FirebaseStorage.getInstance().getReferenceFromUrl(imagePath);
                        try {
                            // The temp file is deleted in both the success and the failure
                            // listener, after the decode when the download succeeds.
                            final File localFile = File.createTempFile("images", "jpg");
                            imageRef.getFile(localFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                                @Override
                                public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                                    Bitmap bitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                                    imageView.setImageBitmap(bitmap);
                                    localFile.delete();
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception exception) {
                                    localFile.delete();
                                }
                            });
                        } catch (IOException e) {
                            // If the temp file cannot be created, no download starts and the image
                            // view keeps its previous content.
                            e.printStackTrace();

                        }
                    }
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {

                Log.e("dd", "Failed to read user", error.toException());
            }
        });



        shootingResponseListener = FirebaseDatabase.getInstance().getReference("SHOOTING_RESPONSE").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first makes each snapshot replace the list rather than append a second
                // copy of every response.
                responses.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    ShootingResponseModel response = postSnapshot.getValue(ShootingResponseModel.class);

                    responses.add(response);
                }
                // Children arrive in key order, and push keys grow with time, so reversing puts
                // the newest responses at the top.
                Collections.reverse(responses);
                TextView loading=findViewById(R.id.loading);
                loading.setVisibility(View.GONE);
                // A new adapter is built on every change, so the list is redrawn from the current
                // contents of responses.
                ShootingResponseAdapter homeAdapter = new ShootingResponseAdapter(responses,hostActivity);
                shootingRecyclerView.setAdapter(homeAdapter);

            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.e("dd", "Failed to read user", error.toException());
            }
        });
    }

    /**
     * With a video selected, this pushes a new key into shootingResponse, uploads the file, stores
     * its download URL as the audio path and hands off to uploadThumbnail, which writes the
     * record. Without a video, it writes the record at once. It returns true on every path.
     */
    private boolean saveResponse()
    {
        responseRef = FirebaseDatabase.getInstance().getReference("SHOOTING_RESPONSE");

        if (selectedVideoUri != null)
        {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Uploading");
            progressDialog.show();

            String filepath = selectedVideoUri.getPath();

            // push().getKey() only generates a new key on the client; nothing is written to the
            // database until setValue.
            final String uploadId = responseRef.push().getKey();
            shootingResponse.setShootingResponseId(uploadId);

            // The path combines the pushed key, getTimeWithMillis("a") and the extension from
            // getFileExtension, so for an MP4 pick it ends in ".mp4".
            final StorageReference fileRef = storageRef.child("SHOOTING_RESPONSE/" + shootingResponse.getShootingResponseId() + getTimeWithMillis("a") + "." + getFileExtension(selectedVideoUri));
            fileRef.putFile(selectedVideoUri)
                    .continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                        @Override
                        public Task<Uri> then(@androidx.annotation.NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {
                            // Rethrowing makes the chained task fail, so the completion listener
                            // below sees isSuccessful() as false.
                            if (!task.isSuccessful()) {
                                progressDialog.dismiss();
                                throw task.getException();
                            }

                            return fileRef.getDownloadUrl();
                        }
                    }).addOnCompleteListener(new OnCompleteListener< Uri >() {
                @Override
                public void onComplete(@androidx.annotation.NonNull Task<Uri> task) {
                    progressDialog.dismiss();
                    if (task.isSuccessful()) {
                        Uri downloadUrl = task.getResult();
                        if (downloadUrl != null) {
                            String mDownloadUrl = downloadUrl.toString();
                            shootingResponse.setAudioPath(mDownloadUrl);
                            // This branch never calls setValue itself; uploadThumbnail reuses the
                            // same response id and writes the record.
                            uploadThumbnail();
                            // The confirmation screen starts right away and does not wait for the
                            // thumbnail upload or the database write.
                            Intent myIntent = new Intent(ViewApplicationResponseActivity.this, Confirm.class);
                            myIntent.putExtra("Message", "Video Successfully Submitted");
                            startActivity(myIntent);
                        }
                    } else {
                        // When the upload fails, the dialog closes and no record is written.
                        progressDialog.dismiss();

                    }
                }
            });

        }
        else
        {
            // This branch writes the record directly and opens the confirmation screen only when
            // the write succeeds.
            final String uploadId = responseRef.push().getKey();
            shootingResponse.setShootingResponseId(uploadId);
            responseRef.child(uploadId).setValue(shootingResponse).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        Intent myIntent = new Intent(ViewApplicationResponseActivity.this, Confirm.class);
                        myIntent.putExtra("Message", "Video Successfully Submitted");
                        startActivity(myIntent);
                    } else {
                        Toast.makeText(getApplicationContext(), "Response could not be saved!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return true;
    }

    /**
     * Builds a PNG of videoThumbnail and uploads it to a new timestamped path, then stores that URL
     * as the image path on shootingResponse and writes the record. With no video selected it writes
     * the record under a new key instead.
     */
    private boolean uploadThumbnail()
    {
        responseRef = FirebaseDatabase.getInstance().getReference("SHOOTING_RESPONSE");

        if (selectedVideoUri != null)
        {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Uploading");
            progressDialog.show();
            String filepath = selectedVideoUri.getPath();
            // The thumbnail path uses the same response id with its own getTimeWithMillis("a")
            // value and a ".png" ending.
            final StorageReference fileRef = storageRef.child("SHOOTING_RESPONSE/" + shootingResponse.getShootingResponseId() + getTimeWithMillis("a") + ".png");

            // Needs videoThumbnail from onActivityResult; without a frame the record is written
            // without an image.
            if (videoThumbnail == null) {
                progressDialog.dismiss();
                responseRef.child(shootingResponse.getShootingResponseId()).setValue(shootingResponse);
                return true;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            videoThumbnail.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] data = baos.toByteArray();
            fileRef.putBytes(data)
                    .continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                        @Override
                        public Task<Uri> then(@androidx.annotation.NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {
                            if (!task.isSuccessful()) {
                                progressDialog.dismiss();
                                throw task.getException();
                            }

                            return fileRef.getDownloadUrl();
                        }
                    }).addOnCompleteListener(new OnCompleteListener< Uri >() {
                @Override
                public void onComplete(@androidx.annotation.NonNull Task<Uri> task) {
                    progressDialog.dismiss();
                    if (task.isSuccessful()) {
                        Uri downloadUrl = task.getResult();

                        if (downloadUrl != null) {
                            String mDownloadUrl = downloadUrl.toString();
                            shootingResponse.setImagePath(mDownloadUrl);
                            // The record is written only after the image path has been set, so the
                            // stored entry carries both URLs.
                            responseRef.child(shootingResponse.getShootingResponseId()).setValue(shootingResponse);

                        }
                    } else {
                        progressDialog.dismiss();
                        // If the thumbnail upload fails, the record is still written, only without
                        // an image path.
                        responseRef.child(shootingResponse.getShootingResponseId()).setValue(shootingResponse);
                    }
                }
            });
        }
        else
        {
            // Without a video, this pushes a fresh key of its own and writes the record under it.
            final String uploadId = responseRef.push().getKey();
            shootingResponse.setShootingResponseId(uploadId);
            responseRef.child(uploadId).setValue(shootingResponse);
        }
        return true;
    }



    /**
     * Inflates the participate dialog and keeps its widgets in fields, so onActivityResult and
     * onClick can update them after the picker returns. It also asks for the storage permissions
     * and gets the storage root reference.
     */
    private void showParticipateDialog()
    {

        ViewGroup viewGroup = findViewById(android.R.id.content);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        final View dialogView = LayoutInflater.from(ViewApplicationResponseActivity.this).inflate(R.layout.my_dialog_shooting_participate, viewGroup, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(ViewApplicationResponseActivity.this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();

        Button submitButton = (Button) dialogView.findViewById(R.id.submit_button);
        audioTitleInput = (EditText) dialogView.findViewById(R.id.audio_title);
        nameInput=(EditText) dialogView.findViewById(R.id.name);
        audioLayout=(LinearLayout) dialogView.findViewById(R.id.audio_layout);
        audioLayout.setVisibility(View.VISIBLE);
        uploadButton=(Button) dialogView.findViewById(R.id.upload_button);
        uploadPathView=(TextView) dialogView.findViewById(R.id.upload_path);
        durationView=(TextView)dialogView.findViewById(R.id.video_text_duration);
        videoImageView=(ImageView) dialogView.findViewById(R.id.image_video_view);
        uploadButton.setOnClickListener(this);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
        // The two upload methods build their child paths from this root reference.
        storageRef = FirebaseStorage.getInstance().getReference();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks run in order: title, name, selected-video label, then duration. The
                // first one that fails shows a toast and ends the handler.
                String audioTitle = audioTitleInput.getText().toString().trim();
                if (TextUtils.isEmpty(audioTitle)) {
                    Toast.makeText(ViewApplicationResponseActivity.this.getApplicationContext(), "Enter Audio Title!", Toast.LENGTH_SHORT).show();
                    return;
                }
                String name = nameInput.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(ViewApplicationResponseActivity.this.getApplicationContext(), "Enter Your Name!", Toast.LENGTH_SHORT).show();
                    return;
                }
                String text = uploadPathView.getText().toString().trim();
                // This passes only when onActivityResult has set this exact label after a
                // successful pick.
                if (!text.equalsIgnoreCase("Video File Selected!")) {
                    Toast.makeText(ViewApplicationResponseActivity.this.getApplicationContext(), "Upload Video File!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 126000 ms is 2 min 6 s, so a 125000 ms video passes and a 127000 ms video is
                // rejected.
                if (durationMillis > 126000) {
                    Toast.makeText(ViewApplicationResponseActivity.this.getApplicationContext(), "Video Length is greater than 2 mins!", Toast.LENGTH_SHORT).show();
                    return;
                }
                shootingResponse=new ShootingResponseModel();
                shootingResponse.setSubmitterName(name);
                shootingResponse.setAudioTitle(audioTitle);
                // This needs a signed-in user; with none, getCurrentUser() returns null and this
                // line throws.
                shootingResponse.setRespondedBy(auth.getCurrentUser().getEmail());
                shootingResponse.setDisplayName(auth.getCurrentUser().getDisplayName());
                shootingResponse.setResponseDate(getCurrentDate());
                shootingResponse.setDuration(durationText);
                // The boolean that saveResponse returns is ignored here.
                saveResponse();
            }
        });
        alertDialog.show();


    }

    /**
     * Request code 234 is the one onActivityResult checks for before it reads the picked URI.
     */
    private void openVideoPicker() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Video"), 234);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Each listener is removed from the same node it was added to, so no callbacks reach the
        // activity after it is destroyed.
        if (shootingListener != null) {
            FirebaseDatabase.getInstance().getReference("SHOOTING").removeEventListener(shootingListener);
        }
        if (shootingResponseListener != null) {
            FirebaseDatabase.getInstance().getReference("SHOOTING_RESPONSE").removeEventListener(shootingResponseListener);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a completed pick with a non-null URI gets through; a cancel or an empty result
        // leaves every field unchanged.
        if (requestCode == 234 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            selectedVideoUri = data.getData();
            String filepath = selectedVideoUri.getPath();
            Log.i("filePath", selectedVideoUri.toString());
            if (selectedVideoUri != null ) {
                MediaPlayer mp=MediaPlayer.create(getApplicationContext(), Uri.parse(selectedVideoUri.toString()));
                // MediaPlayer.create returns null when the source cannot be prepared, and the
                // pick is then dropped.
                if (mp == null) {
                    Toast.makeText(getApplicationContext(), "Unable to read video file!", Toast.LENGTH_SHORT).show();
                    return;
                }
                durationMillis=mp.getDuration();
                mp.release();

                // Example: 3725000 ms gives hours 1, minutes 2 and seconds 5, so durationText
                // becomes "1:2:05". Minutes are not zero-padded; only seconds are.
                hoursPart=durationMillis/(1000*60*60);
                minutesPart=(durationMillis%(1000*60*60))/(1000*60);
                secondsPart=((durationMillis%(1000*60*60))%(1000*60))/1000;
                // Without hours, durationText keeps its earlier value, which onClick resets to ""
                // when the picker opens.
                if(hoursPart>0)
                {
                    durationText=hoursPart+":";
                }
                if(secondsPart<10)
                {
                    secondsText="0"+secondsPart;
                }
                else{
                    secondsText= secondsPart+"";
                }
                durationText=durationText+minutesPart+":"+secondsText;
                Uri videoURI = Uri.parse(selectedVideoUri.toString());

                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(ViewApplicationResponseActivity.this, videoURI);
                // getFrameAtTime takes microseconds, so 2*1000 means 2 ms. OPTION_PREVIOUS_SYNC
                // then picks the sync frame at or before that point, which in practice is the
                // opening keyframe.
                videoThumbnail  = mediaMetadataRetriever.getFrameAtTime(2*1000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Drawable d = new BitmapDrawable(getResources(), videoThumbnail);

                // This exact text is what the submit handler compares against, case-insensitively.
                uploadPathView.setText("Video File Selected!");
                durationView.setText("Duration: "+durationText);
                videoImageView.setImageDrawable(d);
                videoImageView.setVisibility(View.VISIBLE);
            }
            }
    }


    @Override
    public void onClick(View v) {
        if (v == uploadButton)
        {
            openVideoPicker();
            // The reset runs right after the picker starts and before any result comes back, so the
            // label is cleared too and a cancelled pick needs a new selection.
            durationText="";
            secondsText="";
            durationMillis=0;
            hoursPart=0;
            minutesPart=0;
            secondsPart=0;
            uploadPathView.setText("");
        }

    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    /**
     * to handle menu item click events
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        switch(id) {
            // The add item is consumed without any action; the menu's home item opens
            // IndexActivity and finishes this one; every other item goes to the superclass.
            case R.id.add:
                break;
            case R.id.home:
                this.startActivity(new Intent(this, IndexActivity.class));
                this.finish();

                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
    /**
     * Looks up the URI's MIME type through the content resolver and maps it to an extension, for
     * example "video/mp4" to "mp4". When no mapping exists, the result can be null.
     */
    public String getFileExtension(Uri mUri) {
        ContentResolver cr = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(cr.getType(mUri));
    }
}
