/*
 * Lets the user edit an existing portfolio that arrives as a parcelable in the launching intent.
 * onCreate fills every form field from that model, starts an asynchronous read of LOOKUP_MASTER to
 * fill the profession spinner, and downloads the current picture into a temp file for preview.
 * Picking a picture only stores its Uri in selectedImageUri. On submit, the required fields are
 * checked in a fixed order, the values are copied back into the same model, and updatePortfolio
 * runs. updatePortfolio uploads the picked picture first when there is one, passes the model on
 * under PORTFOLIO keyed by its id, and opens EditPortfolioUploadImageVideoPdfActivity.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.firebase.storage.UploadTask;
import com.google.firebase.storage.StorageTask;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.lookup.LookUpModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EditPortfolioDetailsActivity extends CommonActivity implements View.OnClickListener {

    //storage root reference
    private StorageReference storageReference;

    //database reference to store portfolio data
    private DatabaseReference portfolioReference;

    //the request code to be used in the method onActivityResult
    private static final int IMAGE_REQUEST_CODE = 234;

    //progressbar shown while the image loads

    ProgressBar progressBar;

    /**
     * Form fields are bound and pre-filled in onCreate, then read and trimmed again when the
     * submit button is pressed.
     */
    EditText titleInput;
    EditText nameInput;
    EditText numberInput ;
    EditText whatsappInput;
    EditText emailInput ;
    EditText addressInput;
    EditText websiteInput ;
    EditText facebookInput;
    EditText twitterInput;
    EditText experienceInput;
    EditText qualificationInput;
    EditText skillInput;
    EditText referenceInput;
    /**
     * Assigned by EditPortfolioDetailsActivity_ViewBinding rather than in onCreate.
     */
    RecyclerView recyclerView;
    EditText additionalInput;
    EditText pinCodeInput;
    EditText countryInput;

    Spinner professionSpinner;
    /**
     * Kept as a field so that it outlives the search loop. After the loop it holds the matched
     * position, or the adapter count when nothing matched.
     */
    int professionIndex;
    /**
     * The model taken from the intent extras. It is edited in place on submit and then passed to
     * the next screen.
     */
    PortfolioModel portfolio;
    ImageView imageView;
    /**
     * Stays null until the picker returns an image. updatePortfolio uploads a picture only when
     * this is non-null.
     */
    private Uri selectedImageUri;

    private Activity activity;

    Button submitButton;
    Button loadPictureButton;
    List<PortfolioModel> portfolioModels = new ArrayList<>();
    /**
     * Filled by the lookup callback. The spinner's adapter is built over this list.
     */
    List<String> professionTypes = new ArrayList<>();


    /**
     * The profession saved in the portfolio. The lookup callback uses it to choose the initial
     * spinner position.
     */
    String selectedProfession;
    /**
     * Fallback country from the intent extras, used when the portfolio has no country.
     */
    String artistCountryProfile;

    //loads the profession types into the spinner and selects the saved one
    private void loadProfessionTypes(){

        FirebaseDatabase.getInstance();
        // Every child of LOOKUP_MASTER is visited. Only entries whose lookupType is
        // ProfessionType, ignoring case, add their lookupName to the list.
        FirebaseDatabase.getInstance().getReference("LOOKUP_MASTER").addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    LookUpModel lookUpModel = ds.getValue(LookUpModel.class);
                    if("ProfessionType".equalsIgnoreCase(lookUpModel.getLookupType())){
                        professionTypes.add(lookUpModel.getLookupName());
                    }

                }
                // A new adapter over the filled list replaces whatever adapter the spinner had.
                // The spinner therefore shows nothing until this callback runs.
                ArrayAdapter dataAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item_black, professionTypes);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                professionSpinner.setAdapter(dataAdapter);

                // For example, with the list [Actor, Singer] and selectedProfession "singer",
                // index 1 is selected without animation. With no match the spinner stays at
                // position 0 and professionIndex ends at 2.
                for(professionIndex = 0; professionIndex < dataAdapter.getCount(); professionIndex++){
                    if(((String)dataAdapter.getItem(professionIndex)).equalsIgnoreCase(selectedProfession)){
                        professionSpinner.setSelection(professionIndex, false);
                        break;
                    }
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

                // A failed read is only logged, so the spinner stays empty and submit then stops
                // at the profession check.
                Log.e("dd", "Failed to read user", databaseError.toException());

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.portfolioform_edit_activity);
        // Keeps the keyboard hidden when the form first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        com.google.firebase.FirebaseApp.initializeApp(this);

        activity = this;

        FirebaseAuth.getInstance();

        // The intent must carry extras holding a portfolioModel parcelable, because every field
        // below reads from it.
        Bundle b = getIntent().getExtras();
        portfolio = b.getParcelable("portfolioModel");
        artistCountryProfile = b.getString("artistCountryProfile");
        professionSpinner = findViewById(R.id.artist_profession_type);
        // Only starts the asynchronous lookup. The spinner is filled later, in the callback.
        loadProfessionTypes();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_black, professionTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        progressBar = findViewById(R.id.progressBar);


            titleInput = findViewById(R.id.artist_profile_title);
            titleInput.setText(portfolio.getPortfolioTitle());
            nameInput = findViewById(R.id.artist_name);
            nameInput.setText(portfolio.getArtistName());

            numberInput = findViewById(R.id.artist_number);
            numberInput.setText(portfolio.getArtistNumber());
            whatsappInput = findViewById(R.id.artist_whatsapp);
            whatsappInput.setText(portfolio.getArtistWhatsapp());
            emailInput = findViewById(R.id.artist_mail);
            // The email box is filled from createdBy, while submit saves its text through
            // setArtistEmail.
            emailInput.setText(portfolio.getCreatedBy());
            addressInput = findViewById(R.id.artist_address);
            addressInput.setText(portfolio.getArtistAddress());
            pinCodeInput = findViewById(R.id.artist_pin_code);
            pinCodeInput.setText(portfolio.getArtistPinCode());
            whatsappInput = findViewById(R.id.artist_whatsapp);
            whatsappInput.setText(portfolio.getArtistWhatsapp());
            countryInput = findViewById(R.id.country);
            // A null or empty stored country falls back to the profile country. For example, a
            // stored "" with the extra "India" shows "India".
            if(!TextUtils.isEmpty(portfolio.getArtistCountry())){
                countryInput.setText(portfolio.getArtistCountry());
            }
            else{
                countryInput.setText(this.artistCountryProfile);
            }

            websiteInput = findViewById(R.id.artist_website);
            websiteInput.setText(portfolio.getArtistWebsite());
            facebookInput = findViewById(R.id.artist_facebook);
            facebookInput.setText(portfolio.getArtistFacebook());
            twitterInput = findViewById(R.id.artist_twitter);
            twitterInput.setText(portfolio.getArtistTwitter());
            experienceInput = findViewById(R.id.artist_experience);
            experienceInput.setText(portfolio.getArtistExperience());
            qualificationInput = findViewById(R.id.artist_qualification);
            qualificationInput.setText(portfolio.getArtistQualification());
            skillInput = findViewById(R.id.artist_skill);
            skillInput.setText(portfolio.getArtistSkill());
            referenceInput = findViewById(R.id.artist_reference);
            referenceInput.setText(portfolio.getArtistReference());
            additionalInput = findViewById(R.id.artist_additional);
            additionalInput.setText(portfolio.getArtistAdditional());

            // Read by the lookup callback to preselect the spinner entry.
            selectedProfession = portfolio.getArtistProfession();

            imageView = findViewById(R.id.imgView);
            String imagePath = portfolio.getImagePath();
            // The preview is downloaded only when the portfolio already has an image path.
            if (imagePath != null) {
                StorageReference imageRef = FirebaseStorage.getInstance().getReferenceFromUrl(imagePath);
                File localFile = null;
                try {
                    // The download goes to a new temp file. finalLocalFile exists because the
                    // anonymous listener needs an effectively final copy.
                    localFile = File.createTempFile("images", "jpg");
                    final File finalLocalFile = localFile;
                    StorageTask fileDownloadTask = imageRef.getFile(localFile);
                    // On success the downloaded file is decoded into the preview and the progress
                    // bar is hidden.
                    fileDownloadTask.addOnSuccessListener(new OnSuccessListener<com.google.firebase.storage.FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(com.google.firebase.storage.FileDownloadTask.TaskSnapshot taskSnapshot) {
                            Bitmap bitmap = BitmapFactory.decodeFile(finalLocalFile.getAbsolutePath());
                            finalLocalFile.delete();
                            imageView.setImageBitmap(bitmap);
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                    // On failure the progress bar is hidden and the default preview is left as it
                    // is.
                    fileDownloadTask.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception exception) {
                            finalLocalFile.delete();
                            progressBar.setVisibility(View.GONE);

                        }
                    });
                } catch (IOException e) {
                    // A temp file that cannot be created skips the download and is only logged.
                    e.printStackTrace();
                }
            }

        //attaching listeners to button

        submitButton = findViewById(R.id.submit_button);
        loadPictureButton = findViewById(R.id.buttonLoadPicture);
        loadPictureButton.setOnClickListener(this);
        imageView = (ImageView) findViewById(R.id.imgView);





        // On API 23 and above, storage write and read permissions are requested separately, with
        // request codes 100 and 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }

        //getting firebase object
        storageReference = FirebaseStorage.getInstance().getReference();

        //submit button
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getSelectedItem returns null when the spinner has no entries, for example when
                // the lookup has not returned yet or found nothing.
                if(professionSpinner.getSelectedItem() == null){
                    Toast.makeText(getApplicationContext(), "Select Profession Type!", Toast.LENGTH_SHORT).show();
                    return;
                }
                String profession = professionSpinner.getSelectedItem().toString().trim();
                // Rejects the placeholder entry if the lookup data contains one.
                if(!TextUtils.isEmpty(profession) && profession.equalsIgnoreCase("Select Profession Type") ){
                    Toast.makeText(getApplicationContext(), "Select Profession Type!", Toast.LENGTH_SHORT).show();
                    return;
                }



                // Fields are checked in screen order. The first empty required field shows a toast
                // and an inline error, takes focus and stops the submit.
                String title = titleInput.getText().toString().trim();

                if (TextUtils.isEmpty(title)) {
                    Toast.makeText(getApplicationContext(), "Enter Portfolio Title!", Toast.LENGTH_SHORT).show();
                    titleInput.setError("Enter Portfolio Title!");
                    titleInput.requestFocus(title.length());
                    return;
                }

                String name = nameInput.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getApplicationContext(), "Enter Name!", Toast.LENGTH_SHORT).show();
                    nameInput.setError("Enter Name!");
                    nameInput.requestFocus(name.length());
                    return;
                }

                String number = numberInput.getText().toString().trim();

                if (TextUtils.isEmpty(number)) {
                    Toast.makeText(getApplicationContext(), "Enter Mobile Number!", Toast.LENGTH_SHORT).show();
                    numberInput.setError("Enter Mobile Number!");
                    numberInput.requestFocus(number.length());
                    return;
                }

                String whatsapp = whatsappInput.getText().toString().trim();

                if (TextUtils.isEmpty(whatsapp)) {
                    Toast.makeText(getApplicationContext(), "Enter Whatsapp Number!", Toast.LENGTH_SHORT).show();
                    whatsappInput.setError("Enter Whatsapp Number!");
                    whatsappInput.requestFocus(whatsapp.length());
                    return;
                }

                String email = emailInput.getText().toString().trim();

                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(getApplicationContext(), "Enter Email ID!", Toast.LENGTH_SHORT).show();
                    emailInput.setError("Enter Email ID!");
                    emailInput.requestFocus(email.length());
                    return;
                }

                // The address is optional and is saved even when empty.
                String address = addressInput.getText().toString().trim();

                String pinCode = pinCodeInput.getText().toString().trim();

                if (TextUtils.isEmpty(pinCode)) {
                    Toast.makeText(getApplicationContext(), "Enter Pin Code!", Toast.LENGTH_SHORT).show();
                    pinCodeInput.setError("Enter Pin Code!");
                    pinCodeInput.requestFocus(pinCode.length());
                    return;
                }

                String country = countryInput.getText().toString().trim();

                // A missing country shows only the inline error, with no toast.
                if (TextUtils.isEmpty(country)) {
                    countryInput.setError("Enter Country!");
                    countryInput.requestFocus(pinCode.length());
                    return;
                }

                // The optional fields are saved as typed, and empty strings replace any earlier
                // values.
                String facebook = facebookInput.getText().toString().trim();
                String twitter = twitterInput.getText().toString().trim();

                String experience = experienceInput.getText().toString().trim();
                String skill = skillInput.getText().toString().trim();
                String reference = referenceInput.getText().toString().trim();
                String qualification = qualificationInput.getText().toString().trim();
                String additional = additionalInput.getText().toString().trim();
                String website = websiteInput.getText().toString().trim();



                CommonActivity commonActivity = new CommonActivity();

                // The edits are written into the same model object that came from the intent. Its
                // id and image path stay unchanged here.
                portfolio.setPortfolioTitle(title);
                portfolio.setArtistName(name);
                portfolio.setArtistNumber(number);
                portfolio.setArtistWhatsapp(whatsapp);
                portfolio.setArtistEmail(email);
                portfolio.setArtistAddress(address);
                portfolio.setArtistPinCode(pinCode);
                portfolio.setArtistCountry(country);
                portfolio.setArtistWebsite(website);
                portfolio.setArtistFacebook(facebook);
                portfolio.setArtistTwitter(twitter);
                portfolio.setArtistExperience(experience);
                portfolio.setArtistQualification(qualification);
                portfolio.setArtistSkill(skill);
                portfolio.setArtistReference(reference);
                portfolio.setArtistAdditional(additional);
                portfolio.setArtistProfession(profession);
                // The created date is set to getCurrentDate() on every save.
                portfolio.setCreatedDate(getCurrentDate());



                // The returned value is not used here.
                updatePortfolio(portfolio);
            }
        });

    }

    private void openImagePicker() {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), IMAGE_REQUEST_CODE);

    }

    //this method is called when the user selects the image
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //check if the request code is same as what is passed  here it is 234
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Only the Uri is kept, for upload on submit. The bitmap below is just the preview.
            selectedImageUri = data.getData();
            Log.i("filePath", selectedImageUri.toString());
            try {
                if (selectedImageUri != null) {
                    // Decodes the full image from the content resolver. An IOException leaves the
                    // old preview in place.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), selectedImageUri);
                    imageView.setImageBitmap(bitmap);
                } else {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    imageView.setImageBitmap(bitmap);
                    progressBar.setVisibility(View.GONE);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Only the load-picture button is routed here. The submit button has its own listener.
        if (v == loadPictureButton) {
            //opening image chooser option
            openImagePicker();
        }
    }



    /**
     * Maps the resolver's MIME type to an extension, for example image/jpeg to "jpg". MimeTypeMap
     * returns null when the type is unknown or null.
     */
    public String getFileExtension(Uri uri) {
        ContentResolver cR = activity.getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(cR.getType(uri));
    }

    /**
     * portfolioReference is set again on every call.
     */
    private boolean updatePortfolio(PortfolioModel portfolio) {
        //storing the portfolio in the db under PORTFOLIO
        portfolioReference = FirebaseDatabase.getInstance().getReference("PORTFOLIO");
        // A picked image is uploaded before the model is passed on, so the stored imagePath can
        // point at the new file.
        if(selectedImageUri != null) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Uploading");
            progressDialog.show();

            //uploading the selected image while the progress dialog is shown
            StorageReference fileReference = storageReference.child("PORTFOLIO/" + portfolio.getPortfolioId() + getUniqueId("a") + "." + getFileExtension(selectedImageUri));
            fileReference.putFile(selectedImageUri).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {

                @Override
                public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {
                    // Rethrowing the upload failure makes the chained task fail, so onComplete
                    // takes its else branch instead of asking for a URL.
                    if (!task.isSuccessful()) {
                        progressDialog.dismiss();

                        throw task.getException();

                    }

                    // Continue with the task to get the download URL
                    return fileReference.getDownloadUrl();
                }
            }).addOnCompleteListener(new OnCompleteListener<Uri>() {
                @Override
                public void onComplete(@NonNull Task<Uri> task) {

                    // Only a successful upload that also yields a download URL changes imagePath
                    // and moves on to the next screen.
                    if (task.isSuccessful()) {
                        progressDialog.dismiss();
                        Uri downloadUri = task.getResult();
                        if (downloadUri != null) {
                            String imagePath = downloadUri.toString();
                            portfolio.setImagePath(imagePath);
                            // Passes the model, now carrying the new download URL, to setValue on the
                            // PORTFOLIO child named by the portfolio id.
                            portfolioReference.child(portfolio.getPortfolioId()).setValue(portfolio);
                            Intent intent = new Intent(getApplicationContext(), EditPortfolioUploadImageVideoPdfActivity.class);
                            intent.putExtra("portfolioModel", portfolio);
                            startActivity(intent);
                        }
                    } else {
                        // On failure the dialog is closed and the error shown. The user stays on
                        // the form with the picked image still set.
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Upload failed: "
                                + (task.getException() != null ? task.getException().getMessage() : ""), Toast.LENGTH_LONG).show();

                    }
                }
            });
        } else{
            // Without a new picture the existing imagePath is kept as it is.
            portfolioReference.child(portfolio.getPortfolioId()).setValue(portfolio);
            Intent intent = new Intent(getApplicationContext(), EditPortfolioUploadImageVideoPdfActivity.class);
            intent.putExtra("portfolioModel", portfolio);
            startActivity(intent);
        }

        // Returns true on every path, before any upload has finished.
        return true;
    }
}
