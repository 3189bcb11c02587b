/*
 * Lets an organizer pick one image, preview it, and on submit store it in Firebase Storage and the
 * Realtime Database. A gallery pick sets imageUri, and the submit button refuses to go on until it
 * is set. uploadPhoto then runs three dependent steps in order: file upload, download-URL lookup,
 * and database write. It opens the Confirm screen only when all three succeed, and any failed step
 * shows a toast instead.
 */
package com.telnovo.yocinemate.organizerAccount;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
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
import com.telnovo.yocinemate.filmFestival.FestivalModel;

/**
 * The organizer's certificate tab: uploads an event photo of the festival passed as
 * "festivalModel" to EVENT_PHOTO, with the festival id as photoDesc (what ListCertificateFragment
 * filters on).
 */
public class UploadEventPhotosActivity extends CommonActivity {

    /**
     * Read in onCreate from the "festivalModel" extra, and its festival id becomes the stored
     * photo's description.
     */
    FestivalModel festival;
    ImageView imageView;
    // Set by onActivityResult when a picture is chosen, as in CreateFestFormActivity
    private Uri imageUri;

    /**
     * Makes the toolbar's up arrow act like the back button, and returning true marks the event as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_event_photos_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar is the toolbar set on the line above, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        getSupportActionBar().setTitle("Upload Event Photos");
        festival = getIntent().getExtras().getParcelable("festivalModel");

        imageView = (ImageView) findViewById(R.id.imgView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The request code 234 must match the check in onActivityResult, or the chosen
                // picture is ignored.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 234);
            }
        });
        findViewById(R.id.submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // uploadPhoto reads the picture's MIME type and bytes from imageUri, so it must
                // not run before a pick.
                if (imageUri == null) {
                    Toast.makeText(getApplicationContext(), "Upload Image!", Toast.LENGTH_SHORT).show();
                    return;
                }
                uploadPhoto();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no data, leaves the earlier imageUri and preview as
        // they were.
        if (requestCode == 234 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            Glide.with(this).load(imageUri).into(imageView);
        }
    }

    // Uploads the picture, then writes EVENT_PHOTO/<id> with its download URL and opens the confirmation
    private void uploadPhoto() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Uploading");
        progressDialog.show();
        final DatabaseReference databaseRef = FirebaseDatabase.getInstance().getReference("EVENT_PHOTO");
        // push().getKey() makes a unique key on the device without writing anything. The same id
        // names both the storage file and the database child, so the two stay paired.
        final String id = databaseRef.push().getKey();
        // The file extension comes from the content's MIME type, so image/png is stored as
        // EVENT_PHOTO/<id>.png.
        final StorageReference sRef = FirebaseStorage.getInstance().getReference().child("EVENT_PHOTO/" + id + "."
                + MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(imageUri)));
        sRef.putFile(imageUri).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
            @Override
            public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {
                // Rethrowing makes the chained task fail with the upload's own exception, and
                // onComplete then reports that exception's message.
                if (!task.isSuccessful()) {
                    throw task.getException();
                }
                return sRef.getDownloadUrl();
            }
        }).addOnCompleteListener(new OnCompleteListener<Uri>() {
            @Override
            public void onComplete(@NonNull Task<Uri> task) {
                // The dialog is closed before branching, so it goes away on both success and
                // failure.
                progressDialog.dismiss();
                if (task.isSuccessful()) {
                    ProductPhotoModel photo = new ProductPhotoModel();
                    photo.setId(id);
                    photo.setImageUrl(task.getResult().toString());
                    // Both URL fields hold the same download URL, because no separate thumbnail is
                    // made.
                    photo.setFullImageUrl(task.getResult().toString());
                    photo.setPhotoDesc(festival.getFestivalId());
                    // This assumes a Firebase user is signed in, because getCurrentUser() is
                    // dereferenced directly.
                    photo.setCreatedBy(FirebaseAuth.getInstance().getCurrentUser().getEmail());
                    photo.setCreatedDate(getCurrentDate());
                    // The database record is written only after the download URL is known, so a
                    // stored record always carries its URL.
                    databaseRef.child(id).setValue(photo).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                // Confirm is started on top of this screen without finishing it,
                                // so going back returns here.
                                Intent intent = new Intent(UploadEventPhotosActivity.this, Confirm.class);
                                intent.putExtra("Message", "Photo Successfully Uploaded");
                                startActivity(intent);
                            } else {
                                Toast.makeText(getApplicationContext(), "Photo could not be saved!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    // getException() is checked for null so the toast never shows "null". An
                    // absent cause gives just "Upload failed: ".
                    Toast.makeText(getApplicationContext(), "Upload failed: "
                            + (task.getException() != null ? task.getException().getMessage() : ""), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
