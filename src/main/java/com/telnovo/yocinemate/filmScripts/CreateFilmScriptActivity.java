/*
 * Lets a signed-in user create a film project record, with an optional picture, in the Firebase
 * Realtime Database under FILMS_SCRIPTS. The choose button opens a picker, and onActivityResult
 * keeps the chosen URI and shows a preview. The submit button checks the title, builds a
 * FilmScriptModel and passes it to saveFilmScript. With a picture, the file is first uploaded to
 * Firebase Storage and its download URL is stored on the model before the record is written;
 * without one, the record is written at once. Either way, a successful write opens Confirm through
 * confirmWhenSaved.
 */
package com.telnovo.yocinemate.filmScripts;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.telnovo.yocinemate.organizerAccount.CreateFestFormActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CreateFilmScriptActivity extends CommonActivity implements View.OnClickListener {



    // creating various objects for getting the views
    EditText titleInput;
    Button submitButton;
    /**
     * Holds the submit button's original background while the gray disabled look is shown, so a
     * failed upload can put it back.
     */
    private Drawable submitButtonBackground;



    /**
     * Stays null until a picture is picked. saveFilmScript uses this to choose between the upload
     * path and the direct write.
     */
    private Uri selectedImageUri;
    private FirebaseAuth auth;
    private StorageReference storageRef;
    private DatabaseReference databaseRef;

    private ImageView imageView;
    private Button chooseButton;

    List<String> filmHeadOf = new ArrayList<String>();
    List<String> filmTypes = new ArrayList<String>();



    private void chooseImage()
    {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // 234 is the request code that onActivityResult checks, so the two values must change
        // together.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 234);
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks, other requests and results without a URI are ignored, and any earlier
        // choice stays in place.
        if (requestCode == 234 && resultCode == RESULT_OK && data != null && data.getData() != null)
        {
            selectedImageUri = data.getData();
            Log.i("filePath", selectedImageUri.toString());
            try
            {
                if(selectedImageUri!=null) {
                    // The decoded bitmap is only a preview; the upload later reads the file again
                    // from the URI. A decode failure is caught below, leaving the URI selected but
                    // with no preview.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                    imageView.setImageBitmap(bitmap);
                }
                else {
                    Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                    imageView.setImageBitmap(imageBitmap);
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == chooseButton)
        {
            chooseImage();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Keeps the soft keyboard closed when the screen opens, so the whole form is visible
        // before any field is tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_film_script_activity);



        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);


        toolbar.setTitle("Create Project");
        toolbar.setSubtitle("Film Project");
        toolbar.setSubtitleTextColor(Color.WHITE);




       auth = FirebaseAuth.getInstance();
        titleInput = (EditText) findViewById(R.id.film_title);


        chooseButton = (Button) findViewById(R.id.button_Choose);
        chooseButton.setOnClickListener(this);


        imageView = (ImageView) findViewById(R.id.imgView);



        // Storage permissions are requested at runtime only on API 23 and later, where they are
        // not granted at install. The request codes 100 and 1 tell the two requests apart.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        }

        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }


        storageRef = FirebaseStorage.getInstance().getReference();
        databaseRef = FirebaseDatabase.getInstance().getReference("FILMS_SCRIPTS");
        submitButton = (Button) findViewById(R.id.submit_button);



        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {





                // getting the title from the edit text
                String projectTitle = titleInput.getText().toString().trim();



                // checking if the title is empty or not
                if (TextUtils.isEmpty(projectTitle)) {
                    // An empty or all-space title stops here, because the text was trimmed first.
                    // The field shows the error and nothing is saved.
                    Toast.makeText(getApplicationContext(), "Enter Film Title!", Toast.LENGTH_SHORT).show();
                    titleInput.setError("Enter Film Title!");
                    titleInput.requestFocus(projectTitle.length());
                    return;
                }

                FilmScriptModel f = new FilmScriptModel();
                // This needs a signed-in user: getCurrentUser() returns null otherwise, and this
                // line would throw.
                f.setCreatedBy(auth.getCurrentUser().getEmail());
                f.setCreatedDate(CommonActivity.getCurrentDate());
                f.setFilmTitle(projectTitle);
                // Every new record is created with status "P".
                f.setStatus("P");
                // The button is disabled before the asynchronous save so a second tap cannot
                // create a second record. Only the upload-failure branch re-enables it.
                submitButton.setEnabled(false);
                submitButtonBackground = submitButton.getBackground();
                submitButton.setBackground(getDrawable(R.drawable.button_capsule_gray));
                saveFilmScript(f);

            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater ().inflate (R.menu.home, menu);
        // Reuses the shared home menu, with its help item hidden on this screen.
        MenuItem help_icon = menu.findItem (R.id.help);
        help_icon.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.add) {

            Intent add_fest = new Intent(CreateFilmScriptActivity.this, CreateFestFormActivity.class);
            startActivity(add_fest);
            // finish() removes this form from the back stack, so pressing back on the next screen
            // does not return to it.
            finish();


            return true;
        }

        else if (id == R.id.home) {

            Intent indexIntent = new Intent(CreateFilmScriptActivity.this, IndexActivity.class);
            startActivity(indexIntent);
            finish();


            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    // Opens the confirmation once the record is saved; a failed write is told and the form stays.
    private final OnCompleteListener<Void> confirmWhenSaved = new OnCompleteListener<Void>() {
        @Override
        public void onComplete(Task<Void> task) {
            if (task.isSuccessful()) {
                Intent confirmationIntent = new Intent(CreateFilmScriptActivity.this, Confirm.class);
                confirmationIntent.putExtra("Message", "Film Successfully Added \n \n\nPending for Approval");
                startActivity(confirmationIntent);
            } else {
                Toast.makeText(getApplicationContext(), "Film could not be saved!", Toast.LENGTH_SHORT).show();
            }
        }
    };

    //Saving the information to database
    private boolean saveFilmScript(final FilmScriptModel f) {

        databaseRef = FirebaseDatabase.getInstance().getReference("FILMS_SCRIPTS");



        // Both branches create their own key and write the record under databaseRef.child(key).
        // They differ only in whether an image path is set first.
        if (selectedImageUri != null) {
            // a ProgressDialog
            final ProgressDialog progressDialog = new ProgressDialog(CreateFilmScriptActivity.this);
            progressDialog.setTitle("Uploading");
            progressDialog.show();


            // push().getKey() builds a unique key on the device without writing anything. That key
            // becomes both the record's node name and part of the storage path.
            final String key = databaseRef.push().getKey(); // creating a new field and getting the field ID key
            f.setFilmScriptId(key);



            // The file name joins the record key, a time string from getTimeWithMillis and the
            // extension from getFileExtension, so two uploads under one key differ by their time
            // part.
            final StorageReference fileRef = storageRef.child("FILMS_SCRIPTS/" +f.getFilmScriptId() +CommonActivity.getTimeWithMillis("a")+"." + getFileExtension(selectedImageUri));

            // continueWithTask runs getDownloadUrl only after the upload finishes. Rethrowing the
            // upload's exception fails the chained task, so the listener below takes its failure
            // branch.
            fileRef.putFile(selectedImageUri).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                @Override
                public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
                    if(!task.isSuccessful())
                    {
                        progressDialog.dismiss();
                        throw task.getException();
                    }
                    return fileRef.getDownloadUrl();
                }
            }).addOnCompleteListener(new OnCompleteListener<Uri>() {
                @Override
                public void onComplete(Task<Uri> task) {

                    // Both branches dismiss the dialog. On failure, the button also regains its
                    // saved background and becomes usable again.
                    if(task.isSuccessful())
                    {
                        progressDialog.dismiss();
                        Uri imageUri = task.getResult();
                        // If the URL is null, nothing more happens: no record is written and the
                        // button stays disabled.
                        if(imageUri !=null)
                        {
                            String displayImagePath = imageUri.toString();
                            f.setImagePath(displayImagePath);



                            // The confirmation screen opens once the write has succeeded.
                            databaseRef.child(key).setValue(f).addOnCompleteListener(confirmWhenSaved);

                        }
                    }
                    else
                    {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Image upload failed, please try again", Toast.LENGTH_SHORT).show();
                        submitButton.setEnabled(true);
                        submitButton.setBackground(submitButtonBackground);
                    }

                }
            });



        } else {

            // Without a picture, the record is written with no image path set.
            final String key = databaseRef.push().getKey(); // creating a new field and getting the field ID key
            f.setFilmScriptId(key);

            databaseRef.child(key).setValue(f).addOnCompleteListener(confirmWhenSaved);
        }

        // The result is always true and the caller ignores it. The real outcome arrives later in
        // the completion listeners.
        return true;
    }

    //Getting the image extension
    public String getFileExtension(Uri uri) {
        ContentResolver contentResolver = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(contentResolver.getType(uri));
    }



}
