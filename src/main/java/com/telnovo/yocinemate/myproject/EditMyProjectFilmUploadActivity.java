/*
 * Lets a creator edit the delivery details of a film project passed in by intent: a YouTube
 * trailer link, and either a typed YouTube video link with a hand-entered duration or a video file
 * picked from the device. The radio group decides which inputs are enabled, and picking a file
 * fills the preview thumbnail and the duration fields that are shared with the save step. On
 * submit the form is validated, the parcelled project model is updated, and saveProject writes it
 * to the Realtime Database, first uploading a newly picked file to Firebase Storage and storing
 * its download URL. A completed write opens the confirmation screen.
 */
package com.telnovo.yocinemate.myproject;

import android.Manifest;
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
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.app.Confirm;
import com.telnovo.yocinemate.exo.ExoPlayerMyFilmProjectActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;

/**
 * Implements View.OnClickListener only for the video picker button; the other buttons and the
 * radio group get their own anonymous listeners in onCreate.
 */
public class EditMyProjectFilmUploadActivity extends CommonActivity implements View.OnClickListener{
    TextView durationLabel;
    private RadioGroup optionGroup;
    String optionLabel,videoLink;
    RadioButton textOption,videoOption;
    EditText trailerInput,videoInput;
    ImageView previewImage;
    Button loadPictureButton,submitButton,skipButton;
    EditText hourInput,minuteInput,secondInput;
    TextView uploadStatusText;
    /**
     * Request code that lets onActivityResult tell the video chooser's result apart from any other
     * result; it only has to be distinct.
     */
    private static final int PICK_VIDEO_REQUEST = 234;
    /**
     * Stays null until a pick succeeds. In video mode a non-null value is what makes saveProject
     * upload a file instead of writing the record directly.
     */
    private Uri selectedVideoUri;
    private StorageReference storageRef;
    Bitmap thumbnail;
    MyProjectFilmModel projectFilm;
    /**
     * uploadType starts as " ", which is neither "text" nor "video", so saveProject cannot upload
     * until the option listener or the submit handler sets it. duration starts as the project's
     * stored value and is replaced only in text mode or after an upload.
     */
    String uploadType = " ", duration;
    private DatabaseReference databaseRef;
    /**
     * Duration text and its parts for the most recently picked file; saveProject copies
     * durationText into the model after a successful upload.
     */
    String durationText = "", secondsText = "";
    int duration_millis = 0,h=0,m=0, s =0;
    private static String[] PERMISSIONS_CONTACT = {Manifest.permission.CALL_PHONE};
    private static String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Opens a chooser for any video; the result is handled in
     * onActivityResult with PICK_VIDEO_REQUEST.
     */
    private void chooseVideo(){
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Video"), PICK_VIDEO_REQUEST);
    }

    @Override
    public boolean onSupportNavigateUp(){
        Intent i = new Intent(EditMyProjectFilmUploadActivity.this, DisplayMyProjectFilmListActivity.class);
        startActivity(i);
        finish();
        return true;
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, or a result with no Uri, changes nothing, so the previously picked
        // video, its preview and its duration stay in place.
        if (requestCode == PICK_VIDEO_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Get the Uri of data
            selectedVideoUri = data.getData();
            Log.i("filePath",""+selectedVideoUri.toString());

            if (selectedVideoUri != null) {
                // Clears the values from any earlier pick, so a new pick does not mix its numbers
                // with the old ones.
                durationText = ""; secondsText = ""; duration_millis = 0;h=0;m=0;s =0;
                // MediaPlayer is created here only to read the length in milliseconds, and it is
                // released right away.
                MediaPlayer mp = MediaPlayer.create(getApplicationContext(), Uri.parse(selectedVideoUri.toString()));
                duration_millis = mp.getDuration();
                mp.release();
                // Splits the milliseconds into hours, minutes and seconds. For example, 3,725,000
                // ms gives h = 1; the remainder 125,000 gives m = 2; and 5,000 gives s = 5.
                h = duration_millis/(1000*60*60);
                m = duration_millis%(1000*60*60)/(1000*60);
                s = ((duration_millis%(1000*60*60))%(1000*60)/1000);
                // The hour part appears only when it is non-zero, and only the seconds are padded
                // to two digits. So 3,725,000 ms shows as "1:2:05", and 125,000 ms shows as
                // "2:05".
                if(h>0) {
                    durationText = h + ":";
                }
                if(s<10) {
                    secondsText = "0" + s ;
                }
                else{
                    secondsText = s + "";
                }
                durationText = durationText+m+":"+ secondsText;

                Uri videoUri = Uri.parse(selectedVideoUri.toString());

                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(EditMyProjectFilmUploadActivity.this, videoUri);
                // The time argument is in microseconds, so this asks for the sync frame at or
                // before 2 ms, which is in practice the opening frame.
                thumbnail = media.getFrameAtTime(2000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
                // If releasing the retriever fails, the error is only logged, so the thumbnail and
                // duration still reach the UI.
                try {
                    media.release();
                } catch (Exception e) {
                    Log.w("filePath", "retriever release failed", e);
                }
                BitmapDrawable dr = new BitmapDrawable(getResources(), thumbnail);
                uploadStatusText.setText("Video File Selected!");
                durationLabel.setText("Duration: "+durationText);
                previewImage.setImageDrawable(dr);
                previewImage.setVisibility(ImageView.VISIBLE);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Only the picker button is registered with this listener, so other views fall through and
        // nothing happens.
        if (v == loadPictureButton) {
            chooseVideo();
            // The duration fields are cleared in onActivityResult once a new video is picked, so a
            // cancelled pick keeps the values of the previously selected video.
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Hide Keyboard
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_myfilm_upload_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        FirebaseAuth.getInstance();
        setTitle("Project Details");
        // The activity must be started with a parcelable under "myProjectFilmModel". Everything
        // below reads from projectFilm and writes back to it.
        projectFilm = getIntent().getExtras().getParcelable("myProjectFilmModel");
        optionGroup = (RadioGroup)findViewById(R.id.groupradio);
        uploadStatusText = (TextView)findViewById(R.id.upload_path);
        durationLabel = (TextView)findViewById(R.id.text_duration);
        LinearLayout layoutUpload = (LinearLayout)findViewById(R.id.layout_upload);

        hourInput = (EditText) findViewById(R.id.duration_hour);
        minuteInput = (EditText) findViewById(R.id.duration_min);
        secondInput = (EditText) findViewById(R.id.duration_sec);
        loadPictureButton = (Button) findViewById(R.id.buttonLoadPicture);
        TextView durationTitle = (TextView)findViewById(R.id.txt_duration);
        videoInput  = (EditText) findViewById(R.id.submitter_video);

        // The picker and the link field start disabled; the stored selection below, or a later
        // radio change, enables the one that applies.
        loadPictureButton.setEnabled(false);
        videoInput.setEnabled(false);
        duration = projectFilm.getDuration();

        trailerInput = (EditText) findViewById(R.id.submitter_trailer);
        if(!TextUtils.isEmpty(projectFilm.getTrailer())) {
            trailerInput.setText(projectFilm.getTrailer());
        }

        textOption = (RadioButton) findViewById(R.id.single_option_one);
        videoOption = (RadioButton) findViewById(R.id.single_option_two);
        // Restores the radio state and the enabled inputs from the stored selection. The change
        // listener is registered only further down, so these setChecked calls do not run it. As a
        // result, uploadType is not set here and the status text is left alone; the submit handler
        // sets uploadType later.
        if(!TextUtils.isEmpty(projectFilm.getSelectedUpload())) {
            switch (projectFilm.getSelectedUpload()) {
                case "video":
                    textOption.setChecked(false);
                    videoOption.setChecked(true);
                    videoInput.setEnabled(false);
                    videoInput.setText("");
                    hourInput.setEnabled(false);
                    minuteInput.setEnabled(false);
                    secondInput.setEnabled(false);
                    loadPictureButton.setEnabled(true);
                    break;
                case "text":
                    textOption.setChecked(true);
                    videoOption.setChecked(false);
                    videoInput.setEnabled(true);
                    loadPictureButton.setEnabled(false);
                    hourInput.setEnabled(true);
                    minuteInput.setEnabled(true);
                    secondInput.setEnabled(true);
                    break;
            }
        }

        skipButton = (Button) findViewById(R.id.skip_button);
        // Skip leaves without saving anything: it opens the confirmation with a fixed message and
        // finishes this screen.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            Intent i = new Intent(EditMyProjectFilmUploadActivity.this, Confirm.class);
            i.putExtra("Message","Script Project successfully updated");
                    startActivity(i);
            finish();
            }
        });
        // A stored upload path means a file was already uploaded for this project. The status text
        // then becomes a link that plays it.
        if(!TextUtils.isEmpty(projectFilm.getVideoUploadPath())) {
            uploadStatusText.setText("Video Uploaded");
            // The uploaded film plays in the creator's own player
            uploadStatusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(EditMyProjectFilmUploadActivity.this, ExoPlayerMyFilmProjectActivity.class).putExtra("myProjectFilmModel", projectFilm));
                }
            });
        }
        // Runs only on user changes after onCreate. It switches between the typed link with manual
        // duration and the file picker. The video branch clears the typed link and overwrites the
        // status text with "Upload Video".
        optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton radioButton = (RadioButton)group.findViewById(checkedId);
                optionLabel = radioButton.getText().toString();
                switch (radioButton.getId()) {
                    case R.id.single_option_one:
                        if(textOption.isChecked()) {
                            videoInput.setEnabled(true);
                            loadPictureButton.setEnabled(false);
                            hourInput.setEnabled(true);
                            minuteInput.setEnabled(true);
                            secondInput.setEnabled(true);
                            uploadType ="text";
                        }
                        break;
                    case R.id.single_option_two:
                        if(videoOption.isChecked()){
                            videoInput.setEnabled(false);
                            videoInput.setText("");
                            hourInput.setEnabled(false);
                            minuteInput.setEnabled(false);
                            secondInput.setEnabled(false);
                            loadPictureButton.setEnabled(true);
                            uploadStatusText.setText("Upload Video");
                            uploadType = "video";
                        }
                        break;
                }
            }
        });
        //Buttons
        submitButton = (Button) findViewById(R.id.submit_button);
        loadPictureButton.setOnClickListener(this);

        previewImage = (ImageView) findViewById(R.id.imgView);

        // On API 23 and above, write and then read storage access are each requested separately,
        // and only when not already granted, using request codes 100 and 1.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED )
            {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        }
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED )
            {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
        storageRef = FirebaseStorage.getInstance().getReference();
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String trailerUrl = trailerInput.getText().toString().trim();
                if(!TextUtils.isEmpty(trailerUrl)) {
                    if (!trailerUrl.matches("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+")) {
                        Toast toastError = Toast.makeText(getApplicationContext(), "Invalid Trailer Youtube Url!", Toast.LENGTH_SHORT);
                        toastError.setGravity(Gravity.TOP | Gravity.CENTER, 0, 200);
                        toastError.show();
                        return;
                    }
                }
                else{
                    trailerUrl = projectFilm.getTrailer();
                }
                int selectedId = optionGroup.getCheckedRadioButtonId();
                // Checking the group again here covers a project with no stored selection, where
                // neither option has been chosen.
                if(selectedId==-1){
                    Toast.makeText(getApplicationContext(), "No option is selected",Toast.LENGTH_SHORT).show();
                    return;
                }
                else {
                    RadioButton radioButton = (RadioButton)optionGroup.findViewById(selectedId);
                    optionLabel = radioButton.getText().toString();
                    switch (radioButton.getId()) {
                        case R.id.single_option_one:
                            if(textOption.isChecked()) {
                                videoLink = videoInput.getText().toString().trim();
                                // Text mode needs either a newly typed link or a video link
                                // already stored on the project; an empty field keeps the stored
                                // link.
                                if(TextUtils.isEmpty(videoLink) && TextUtils.isEmpty(projectFilm.getVideo())) {
                                    Toast.makeText(getApplicationContext(), "Enter Project Video Link!", Toast.LENGTH_SHORT).show();
                                    videoInput.setError("Enter Video Link!");
                                    videoInput.requestFocus(videoLink.length());
                                    return;
                                }
                                // A typed link must pass the same YouTube pattern as the trailer;
                                // an empty field skips the check.
                                if(!TextUtils.isEmpty(videoLink)) {
                                    if (!videoLink.matches("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+")) {
                                        Toast toastError = Toast.makeText(getApplicationContext(), "Invalid Youtube Url!", Toast.LENGTH_SHORT);
                                        toastError.setGravity(Gravity.TOP | Gravity.CENTER, 0, 200);
                                        toastError.show();
                                        return;
                                    }
                                }
                                if(TextUtils.isEmpty(videoLink)) videoLink = projectFilm.getVideo();
                                // Choosing text mode clears any stored upload path, so the saved
                                // record no longer points at an uploaded file.
                                projectFilm.setVideoUploadPath("");
                                String hour = hourInput.getText().toString().trim();
                                String minute = minuteInput.getText().toString().trim();
                                String second = secondInput.getText().toString().trim();

                                // All three duration fields are required, even when the hour is
                                // zero.
                                if(TextUtils.isEmpty(hour) || TextUtils.isEmpty(minute) || TextUtils.isEmpty(second)){
                                    Toast.makeText(getApplicationContext(), "Enter correct Duration!", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                int hourValue = parseTimePart(hourInput.getText().toString());
                                // Accepted ranges are hours 0 to 24 and minutes and seconds 0 to
                                // 59. The first value outside its range stops the submit with its
                                // own message.
                                if(hourValue > 24 || hourValue < 0){
                                    Toast.makeText(getApplicationContext(), "Incorrect Hour Value!", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                int minuteValue = parseTimePart(minuteInput.getText().toString());
                                if(minuteValue > 59 || minuteValue < 0){
                                    Toast.makeText(getApplicationContext(), "Incorrect Minute Value!", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                int secondValue = parseTimePart(secondInput.getText().toString());
                                if(secondValue > 59 || secondValue < 0){
                                    Toast.makeText(getApplicationContext(), "Incorrect Second Value!", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Pads single digits and drops a "00" hour. For example, hour "1",
                                // minute "5" and second "30" give "01:05:30", while hour "0" gives
                                // "05:30".
                                if(hour.length()==1) hour = "0"+hour;
                                if(minute.length()==1) minute = "0"+minute;
                                if(second.length()==1) second = "0"+second;
                                duration = hour+":"+minute+":"+second;
                                if(hour.equalsIgnoreCase("00"))
                                    duration = minute+":"+second;

                                uploadType ="text";
                            }
                            break;
                        case R.id.single_option_two:
                            // This restores the status text the option listener may have replaced when
                            // switching options.
                            if(!TextUtils.isEmpty(projectFilm.getVideoUploadPath())) {
                                uploadStatusText.setText("Video Uploaded");
                            }
                            if(videoOption.isChecked()){

                                // Video mode needs either a file picked in this session or an
                                // upload stored earlier. With only the stored upload,
                                // selectedVideoUri stays null, so saveProject writes the record
                                // without uploading again.
                                if(selectedVideoUri==null && TextUtils.isEmpty(projectFilm.getVideoUploadPath())){
                                    Toast.makeText(getApplicationContext(), "Upload Video!", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                else {
                                    uploadType ="video";
                                }
                            }
                            break;
                    }
                }

                // The model is updated in place and marked with status "A" on every submit that
                // passes validation. The same object is then saved and passed on to the
                // confirmation flow.
                projectFilm.setTrailer(trailerUrl);
                projectFilm.setVideo(videoLink);
                projectFilm.setDuration(duration);
                projectFilm.setSelectedUpload(uploadType);
                projectFilm.setStatus("A");
                saveProject(projectFilm);
        }
    });
}
@Override
public boolean onCreateOptionsMenu(Menu menu) { // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.home, menu);
    MenuItem adMenu = menu.findItem(R.id.help);
    adMenu.setVisible(false);
    return true;
}

@Override
public boolean onOptionsItemSelected(MenuItem item) { // Handle action bar item clicks here.
    int id = item.getItemId();
    switch (id)
    {
        // This is the app's own home item from the inflated menu. It returns to the index screen
        // and finishes this one. The "add" item is consumed and does nothing.
        case R.id.home:
            Intent intent = new Intent(this, IndexActivity.class);
            startActivity(intent);
            finish();
            return true;
        case R.id.add:
            return true;

    }
    return super.onOptionsItemSelected(item);

}

    // Opens the confirmation once the record is saved; a failed write is told and the form stays.
    private final OnCompleteListener<Void> confirmWhenSaved = new OnCompleteListener<Void>() {
        @Override
        public void onComplete(Task<Void> task) {
            if (task.isSuccessful()) {
                Intent i = new Intent(EditMyProjectFilmUploadActivity.this, Confirm.class);
                i.putExtra("Message", "Project Successfully Updated");
                startActivity(i);
            } else {
                Toast.makeText(getApplicationContext(), "Project could not be updated!", Toast.LENGTH_SHORT).show();
            }
        }
    };

        /**
         * Writes the project under PROJECT_FILM/<id>. If a new video was picked in video mode, the file is
         * uploaded first and the record is written only after a download URL is obtained.
         * Otherwise the record is written straight away.
         */
        private boolean saveProject(final MyProjectFilmModel projectFilm) {
        // The database reference is fetched on each save. The record always goes to PROJECT_FILM
        // under the project's id, replacing the whole node with the model.
        databaseRef = FirebaseDatabase.getInstance().getReference("PROJECT_FILM");
        // An upload happens only when a file was picked and video mode was chosen at submit. In
        // every other case, including video mode with only a stored upload, the record is written
        // directly.
        if(selectedVideoUri!=null && "video".equals(uploadType)) {
                // The dialog is not cancellable by code here and is dismissed on every completion
                // path of the upload chain below.
                final ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setTitle("Uploading");
                progressDialog.show();
                // The storage name is the project id plus getTimeWithMillis("l") plus the
                // extension taken from the file's MIME type, all placed under the PROJECT_FILM
                // folder.
                final StorageReference fileRef = storageRef.child("PROJECT_FILM/" + projectFilm.getMyProjectFilmId() + getTimeWithMillis("l") + "." + getFileExtension(selectedVideoUri));
        // The two steps are chained: the download URL is requested only after putFile succeeds. A
        // failed upload is rethrown, so the completion listener below sees a failed task carrying
        // the upload's exception.
        fileRef.putFile(selectedVideoUri).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
@Override
public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
        if (!task.isSuccessful()) {
        progressDialog.dismiss();
        throw task.getException();
        }
        // Continue with the task to get the download URL
        return fileRef.getDownloadUrl();
        }
        }).addOnCompleteListener(new OnCompleteListener<Uri>() {
@Override
public void onComplete(Task<Uri> task) {
        // A failed upload or a failed URL lookup both land in the else branch and show the
        // exception's message, or nothing after "Upload failed: " when there is none.
        if (task.isSuccessful()) {
        progressDialog.dismiss();
        Uri downloadUri = task.getResult();
        // The record is saved and the confirmation shown only when a URL was returned.
        if (downloadUri != null) {
        String uniqueUploadPath = downloadUri.toString();
        // This replaces the duration set from the form with the one read from the
        // picked file. It is empty if no duration was computed.
        projectFilm.setDuration(durationText);
        projectFilm.setVideoUploadPath(uniqueUploadPath);
        // The database write starts only after the storage URL is known. The same confirmWhenSaved
        // listener handles the result for both the upload path and the direct path.
        databaseRef.child(projectFilm.getMyProjectFilmId()).setValue(projectFilm).addOnCompleteListener(confirmWhenSaved);
        }

        } else {
        // Handle failures
        progressDialog.dismiss();
        Toast.makeText(getApplicationContext(), "Upload failed: "
                + (task.getException() != null ? task.getException().getMessage() : ""), Toast.LENGTH_LONG).show();
        }
        }
        });
        }
        else {
            // No new file is to be uploaded, so the record is written as edited and any existing upload
            // path is kept.
            databaseRef.child(projectFilm.getMyProjectFilmId()).setValue(projectFilm).addOnCompleteListener(confirmWhenSaved);
        }
        // Returns true on every path, before any upload or write has finished. The real outcome
        // arrives later through the listeners.
        return true;
        }
/**
 * Asks the content resolver for the Uri's MIME type and maps it to a file extension, for example
 * "video/mp4" to "mp4". The lookup returns null when the type has no known mapping.
 */
public String getFileExtension(Uri uri) {
ContentResolver cr = getContentResolver();
MimeTypeMap mime = MimeTypeMap.getSingleton();
return mime.getExtensionFromMimeType(cr.getType(uri));
}

}
