/*
 * Collects an artist's portfolio details, checks them, uploads a chosen picture to Firebase
 * Storage and saves a PortfolioModel under the PORTFOLIO node of the Realtime Database, then opens
 * PortfolioUploadImageVideoPdfActivity with that model. onCreate prefills contact fields from the
 * "MyPrefs" shared preferences and fills the profession spinner from LOOKUP_MASTER through
 * loadProfessionTypes. onActivityResult keeps the picked image in imageUri. The submit handler reads that
 * field and builds a generated profile id before calling uploadPortfolio. The spinner list,
 * imageUri and toggleState are shared between onCreate's listeners and these callbacks. Submission
 * needs both a picked image and a signed-in FirebaseAuth user.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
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
import com.onesignal.OneSignal;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.lookup.LookUpModel;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Implements View.OnClickListener for the image button. The other views get their own anonymous
 * listeners inside onCreate.
 */
public class CreatePortfolioFormActivity extends CommonActivity implements View.OnClickListener {

    /*** loads the profession types from the lookup master into the spinner list ***/
    private void loadProfessionTypes() {
        // Clears any text or focus left in the hidden error view before the lookup read starts.
        errorView.clearFocus();
        errorView.setText(null);
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // Reads the whole LOOKUP_MASTER node with the listener below. The result arrives later on
        // the main thread, after onCreate has added the placeholder and attached the adapter.
        database.getReference("LOOKUP_MASTER").addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Scans every lookup row and keeps only the names whose type is ProfessionType, in
                // child order. They are appended after the placeholder, which stays at index 0.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    LookUpModel lookUpModel = snapshot.getValue(LookUpModel.class);
                    // The literal is the receiver, so a row with no lookupType gives false here
                    // instead of throwing.
                    if ("ProfessionType".equalsIgnoreCase(lookUpModel.getLookupType())) {
                        professionTypes.add(lookUpModel.getLookupName());
                    }
                }
                ((ArrayAdapter<?>) professionSpinner.getAdapter()).notifyDataSetChanged();
            }

            // A failed or denied read is only logged, so the spinner is left with just the
            // placeholder entry.
            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.e("dd", "Failed to read user", error.toException());
            }
        });
    }

    /**
     * Shows the pricing layout as a modal dialog when the website checkbox is ticked. Its only
     * action is to close the dialog.
     */
    private void showPricingDialog() {
        // The activity's content view is passed only so the inflated layout gets proper layout
        // params. With attachToRoot false, the dialog view is not added to the screen.
        ViewGroup viewGroup = findViewById(android.R.id.content);

        //then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(this).inflate(R.layout.website_pricing_activity, viewGroup, false);
        Toolbar toolbar = dialogView.findViewById(R.id.toolbar1);
        toolbar.setTitle("Northwind Labs");
        toolbar.setSubtitle("     Technology for Everyone!");

        //Now we need an AlertDialog.Builder object
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //setting the view of the builder to our custom view that we already inflated
        builder.setView(dialogView);
        //finally creating the alert dialog and displaying it
        AlertDialog alertDialog = builder.create();

        // The OK button belongs to the inflated dialog layout, so it must be looked up in
        // dialogView and not in the activity.
        Button buttonOk = dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /******** GLOBAL VARIABLES ********/
    String toggleState = "Close";
    /**
     * Profile values cached from shared preferences in onCreate. Any of them may be null if the
     * key was never stored.
     */
    String mobile,pinCode,userName,country;
    LinearLayout optionalLayout;
    /**
     * optionalToggle shows or hides optionalLayout. errorView is never shown and is only reset by
     * loadProfessionTypes.
     */
    TextView optionalToggle,errorView;
    EditText titleInput,nameInput,mobileInput, whatsappInput, emailInput, addressInput, websiteInput, facebookInput, twitterInput, experienceInput, qualificationInput, skillInput, referenceInput, additionalInput,pinCodeInput,countryInput,stateInput;
    Spinner professionSpinner;
    /**
     * Backing list for the spinner adapter. The same instance is handed to the adapter, so rows
     * added later by the lookup callback end up in it.
     */
    List<String> professionTypes = new ArrayList<>();
    CheckBox websiteRequiredCheckBox;
    Button submitButton, pickImageButton;
    private Drawable submitButtonBackground;
    ImageView imageView;
    /**
     * Set only when a picked image comes back in onActivityResult. The submit handler refuses to
     * continue while it is null.
     */
    private Uri imageUri;
    /**
     * Request code that ties the chooser result back to this activity's onActivityResult check.
     */
    public static final int PICK_IMAGE_REQUEST = 234;
    /**
     * Assigned again on every upload call, pointing at the PORTFOLIO node.
     */
    private DatabaseReference portfolioDatabaseRef;
    /**
     * Root of the default storage bucket, set in onCreate. Upload paths are built as children of
     * it.
     */
    StorageReference storageReference;

    private FirebaseAuth firebaseAuth;


    /*** navigates back when the toolbar's up button is pressed ***/
    @Override
    public boolean onSupportNavigateUp() {
        // Returns true so the toolbar's up arrow behaves like the system back button.
        onBackPressed();
        return true;
    }

    /*** method to open the image chooser ***/
    private void openImageChooser() {
        // An implicit GET_CONTENT intent for any image MIME type. The chooser lets the user pick
        // which app supplies the picture, and the result comes back through onActivityResult with
        // PICK_IMAGE_REQUEST.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        // The result is used only if all four checks pass. A cancelled pick leaves any earlier
        // imageUri and preview unchanged.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK
                && data != null
                && data.getData() != null) {
            // Get the Uri of data
            imageUri = data.getData();
            Log.i("filePath", imageUri.toString());
            try {
                if (imageUri != null) {
                    // Setting image on image view using Bitmap
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    imageView.setImageBitmap(bitmap);
                } else {
                    bitmap = (Bitmap) data.getExtras().get("data");
                    imageView.setImageBitmap(bitmap);

                }
            } catch (IOException e) {
                // Log the exception
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Compares the clicked view by identity. Any other view routed here does nothing.
        if (v == pickImageButton) {
            openImageChooser();
        }
    }

    /******** METHOD ONCREATE ********/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.portfolioform_activity);
        // Keeps the soft keyboard closed when the form first opens, even though an EditText may
        // hold focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Safe to dereference only because setSupportActionBar was called just before with the
        // layout's toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        firebaseAuth = FirebaseAuth.getInstance();

        SharedPreferences sharedPref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        mobile = sharedPref.getString("mobile", null);
        pinCode = sharedPref.getString("pinCode", null);
        userName = sharedPref.getString("name", null);
        country = sharedPref.getString("country", null);

        getSupportActionBar().setTitle("Create Portfolio");

        errorView = findViewById(R.id.tvInvisibleError);
        titleInput = findViewById(R.id.artist_profile_title);
        professionSpinner = findViewById(R.id.artist_profession_type);
        // Starts the asynchronous lookup before the placeholder is added. Because the callback
        // runs later, the placeholder still ends up first in the list.
        loadProfessionTypes();
        professionTypes.add(getResources().getString(R.string.select_profession_type));
        // The adapter wraps the shared professionTypes list. It shows rows with spinner_item_black
        // and the dropdown with the platform's simple dropdown layout.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item_black, professionTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        professionSpinner.setAdapter(adapter);
        professionSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // After any selection, including the first automatic one when the adapter
                        // is set, focus moves to the title field.
                        titleInput.requestFocus();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
        optionalLayout = findViewById(R.id.linearLayoutOptional);
        // Starts hidden to match the initial toggleState of "Close".
        optionalLayout.setVisibility(View.GONE);
        optionalToggle = findViewById(R.id.txt_optional_data);
        nameInput = findViewById(R.id.artist_name);
        nameInput.setText(userName);
        mobileInput = findViewById(R.id.artist_number);
        mobileInput.setText(mobile);
        whatsappInput = findViewById(R.id.artist_whatsapp);
        // WhatsApp is prefilled with the same stored mobile number and can be edited separately.
        whatsappInput.setText(mobile);
        emailInput = findViewById(R.id.artist_mail);
        addressInput = findViewById(R.id.artist_address);
        pinCodeInput = findViewById(R.id.artist_pin_code);
        pinCodeInput.setText(pinCode);
        countryInput = findViewById(R.id.country);

        // Only the country is guarded. The other prefilled fields take the stored value as is, and
        // a null value leaves the field empty.
        if (!TextUtils.isEmpty(country)){
            countryInput.setText(country);
        }

        websiteInput = findViewById(R.id.artist_website);
        facebookInput = findViewById(R.id.artist_facebook);
        twitterInput = findViewById(R.id.artist_twitter);
        experienceInput = findViewById(R.id.artist_experience);
        qualificationInput = findViewById(R.id.artist_qualification);
        skillInput = findViewById(R.id.artist_skill);
        referenceInput = findViewById(R.id.artist_reference);
        additionalInput = findViewById(R.id.artist_additional);
        websiteRequiredCheckBox = findViewById(R.id.artist_required_website);
        submitButton = findViewById(R.id.submit_button);

        /*** Instantiate the views  = stateInput, imageView from the layout ***/
        stateInput = findViewById(R.id.state);
        imageView = (ImageView) findViewById(R.id.imgView);

        // Write and read storage permissions are asked for in separate requests (codes 100 and 1),
        // so the user may see two prompts on Marshmallow and later.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},100);
            }
        }

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},1);
            }
        }

        // Get the instance of firebase storage
        storageReference = FirebaseStorage.getInstance().getReference();

        // Tapping the preview image also opens the chooser, the same as the image button.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageChooser();
            }
        });

        optionalToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A two-state string toggle. "Close" shows the optional fields with an up arrow
                // and "Open" hides them with a down arrow. Any other value would do nothing.
                switch (toggleState) {
                    case "Close":
                        optionalToggle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.up_arrow_show), null);
                        optionalLayout.setVisibility(View.VISIBLE);
                        toggleState = "Open";
                        break;
                    case "Open":
                        optionalToggle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.down_arrow_hide), null);
                        optionalLayout.setVisibility(View.GONE);
                        toggleState = "Close";
                        break;
                }
            }
        });

        // Reacts only when the box becomes checked. Unchecking does nothing, and closing the
        // dialog leaves the box checked.
        websiteRequiredCheckBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    showPricingDialog();
                }

            }
        });

        /******** ACTION PERFORMED WHEN SUBMIT BUTTON IS PRESSED ********/
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String artistProfessionSpinner = null;
                // A null selection happens when the adapter is empty. showSpinnerError puts the
                // error on the selected item's text view.
                if (professionSpinner.getSelectedItem() == null) { // user selected nothing...
                    showSpinnerError(professionSpinner, "Select Profession!");
                    return;
                } else {
                    artistProfessionSpinner = professionSpinner.getSelectedItem().toString().trim();
                }

                if (!TextUtils.isEmpty(artistProfessionSpinner)) {
                    // Two placeholder spellings are rejected, case-insensitively, so the row at
                    // index 0 cannot be submitted as a profession.
                    if (artistProfessionSpinner.equalsIgnoreCase("Profession Type")) {
                        showSpinnerError(professionSpinner, "Select Profession!");
                        return;
                    }
                }

                if (artistProfessionSpinner.equalsIgnoreCase("Select Profession Type")) {
                    showSpinnerError(professionSpinner, "Select Profession!");
                    return;
                }

                String portfolioTitle = titleInput.getText().toString().trim();
                if (TextUtils.isEmpty(portfolioTitle)) {
                    titleInput.setError("Enter Portfolio Title!");
                    // The checks run in on-screen order and stop at the first empty required
                    // field, so only one error shows at a time.
                    titleInput.requestFocus(portfolioTitle.length());
                    return;
                }

                String artistState = stateInput.getText().toString().trim();

                String artistName = nameInput.getText().toString().trim();
                if (TextUtils.isEmpty(artistName)) {
                    // The name error uses the custom toast ("S" means short) instead of setError
                    // on the field.
                    showCustomToast("Enter Name!", "S");
                    nameInput.requestFocus(artistName.length());
                    return;
                }


                String artistNumber = mobileInput.getText().toString().trim();
                if (TextUtils.isEmpty(artistNumber)) {
                    mobileInput.setError("Enter Mobile Number!");
                    mobileInput.requestFocus(artistNumber.length());
                    return;
                }
                String artistWhatsApp = whatsappInput.getText().toString().trim();
                if (TextUtils.isEmpty(artistWhatsApp)) {
                    whatsappInput.setError("Enter Whatsapp Number!");
                    whatsappInput.requestFocus(artistWhatsApp.length());
                    return;
                }

                String artistPinCode = pinCodeInput.getText().toString().trim();
                if (TextUtils.isEmpty(artistPinCode)) {
                    pinCodeInput.setError("Enter Pin Code!");
                    pinCodeInput.requestFocus(artistPinCode.length());
                    return;
                }

                String artistCountry = countryInput.getText().toString().trim();
                if (TextUtils.isEmpty(artistCountry)) {
                    countryInput.setError("Enter Country!");
                    // Passes the pin code's length, not the country's, as the requestFocus
                    // argument.
                    countryInput.requestFocus(artistPinCode.length());
                    return;
                }
                String artistEmail = emailInput.getText().toString().trim();
                String artistAddress = addressInput.getText().toString().trim();
                String artistFacebook = facebookInput.getText().toString().trim();
                String artistTwitter = twitterInput.getText().toString().trim();
                String artistExperience = experienceInput.getText().toString().trim();
                String artistSkill = skillInput.getText().toString().trim();
                String artistReference = referenceInput.getText().toString().trim();
                String artistQualification = qualificationInput.getText().toString().trim();
                String artistAdditional = additionalInput.getText().toString().trim();
                // Reads the selection again. An empty string slips past the placeholder checks
                // above and is caught here.
                String artistProfession = professionSpinner.getSelectedItem().toString().trim();
                if (TextUtils.isEmpty(artistProfession)) {
                    Toast.makeText(getApplicationContext(), "Select Professional Type!", Toast.LENGTH_SHORT).show();
                    return;
                }
                String artistWebsite = websiteInput.getText().toString().trim();
                String artistRequiredWebsiteString;
                String chkWebsiteRequiredString = websiteRequiredCheckBox.getText().toString().trim();
                boolean chkWebsiteRequired = websiteRequiredCheckBox.isChecked();


                // The checkbox state is stored as the strings "Y" or "N" in artistRequiredWebsite.
                if (!chkWebsiteRequired) {
                    artistRequiredWebsiteString = "N";
                } else {
                    artistRequiredWebsiteString = "Y";
                }

                // A picture is required, so uploadPortfolio is reached only when imageUri is set.
                if (imageUri == null) {
                    Toast.makeText(getApplicationContext(), "Upload Image!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Disables the button and greys it out so the form can't be sent twice while the
                // upload runs.
                submitButton.setEnabled(false);
                submitButtonBackground = submitButton.getBackground();
                submitButton.setBackground(getDrawable(R.drawable.button_outline_grey));

                Random random = new Random();

                //generate random number for each profile Id
                String profileId="";

                String format = "%05d";
                // Picks 0 to 99999, and "%05d" pads it to five digits. For example, 427 becomes
                // "00427".
                int number = random.nextInt(100000);

                System.out.println(String.format(format, number));
                profileId = String.format(format, number);

                // We create the object as java Date
                Date now = new Date();

                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(now);

                // profile id: "YC" + month + two-digit year + five random digits
                profileId = "YC" + (calendar1.get(Calendar.MONTH)+1) + String.valueOf(calendar1.get(Calendar.YEAR)).substring(2) + profileId;



                PortfolioModel portfolioModel = new PortfolioModel();
                portfolioModel.setPortfolioTitle(portfolioTitle);
                portfolioModel.setArtistName(artistName);
                portfolioModel.setArtistNumber(artistNumber);
                portfolioModel.setArtistWhatsapp(artistWhatsApp);
                portfolioModel.setArtistEmail(artistEmail);
                portfolioModel.setArtistAddress(artistAddress);
                portfolioModel.setArtistPinCode(artistPinCode);
                portfolioModel.setArtistCountry(artistCountry);
                portfolioModel.setArtistWebsite(artistWebsite);
                portfolioModel.setArtistFacebook(artistFacebook);
                portfolioModel.setArtistTwitter(artistTwitter);
                portfolioModel.setArtistExperience(artistExperience);
                portfolioModel.setArtistQualification(artistQualification);
                portfolioModel.setArtistSkill(artistSkill);
                portfolioModel.setArtistReference(artistReference);
                portfolioModel.setArtistAdditional(artistAdditional);
                portfolioModel.setArtistProfession(artistProfession);
                portfolioModel.setArtistRequiredWebsite(artistRequiredWebsiteString);
                // Needs a signed-in user. With none, getCurrentUser returns null and this line
                // throws.
                portfolioModel.setCreatedBy(firebaseAuth.getCurrentUser().getEmail());
                portfolioModel.setCreatedDate(getCurrentDate());
                portfolioModel.setProfileId(profileId);
                // New portfolios start with status "A" and display priority 99.0.
                portfolioModel.setStatus("A");
                portfolioModel.setDisplayPriority(99.0F);
                portfolioModel.setPortfolioUID(firebaseAuth.getCurrentUser().getUid());
                portfolioModel.setArtistState(artistState);
                portfolioModel.setArtistplayerId(OneSignal.getDeviceState().getUserId());

                // The boolean result is ignored. The next screen is started from inside
                // uploadPortfolio.
                uploadPortfolio(portfolioModel);
            }
        });
    }

    /******* METHOD TO SHOWING OPTIONS OF THE MENU ********/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared home menu. Its add and home items are handled below.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    /******* METHOD TO DO TASK ASSIGNED TO MENU ********/
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // "Add" restarts this activity as a fresh, empty form and finishes the current one, so
            // back does not return to the old form.
            case R.id.add:
                Intent portfolioFormActivity = new Intent(CreatePortfolioFormActivity.this, CreatePortfolioFormActivity.class);
                startActivity(portfolioFormActivity);
                finish();
                return true;
            case R.id.home:
                // Goes to IndexActivity and finishes this screen.
                startActivity(new Intent(CreatePortfolioFormActivity.this, IndexActivity.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    private boolean uploadPortfolio(PortfolioModel portfolioModel) {
        // Each call refreshes the reference to the PORTFOLIO node where the model is stored.
        portfolioDatabaseRef = FirebaseDatabase.getInstance().getReference("PORTFOLIO");

        //checking if file is available
        if (imageUri != null) {
            // Progress dialog shown for the length of the upload. It is dismissed once the upload
            // completes.
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle("Uploading");
            dialog.show();

            // push().getKey() makes a unique child key on the client without writing anything. The
            // same key names the database record and starts the storage file name.
            String portfolioId = portfolioDatabaseRef.push().getKey();
            portfolioModel.setPortfolioId(portfolioId);
            // The file path is "PORTFOLIO/" followed by the push key, the value of
            // getTimeWithMillis("a"), a dot, and the extension from the image's MIME type. For
            // example, an image/jpeg source gives a name ending in ".jpg".
            final StorageReference fileRef = storageReference.child("PORTFOLIO/" + portfolioModel.getPortfolioId() + getTimeWithMillis("a") + "." + getFileExtension(imageUri));

            // Chains the file upload to a download-URL request, so the completion listener gets a
            // Task of Uri and not the upload snapshot.
            fileRef.putFile(imageUri).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {

                @Override
                public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
                    // Throwing makes the chained task fail with the upload's exception, which
                    // skips getDownloadUrl. The listener below then takes its unsuccessful branch.
                    if (!task.isSuccessful()) {
                        dialog.dismiss();
                        throw task.getException();
                    }

                    // Continue with the task to get the download URL
                    return fileRef.getDownloadUrl();
                }
            }).addOnCompleteListener(new OnCompleteListener<Uri>() {
                @Override
                public void onComplete(Task<Uri> task) {
                    if (task.isSuccessful()) {
                        Uri downloadUri = task.getResult();
                        System.out.println("Upload "+ downloadUri);
                        dialog.dismiss();
                        if (downloadUri != null) {
                            String imagePath = downloadUri.toString();
                            // The download URL is set on the model before the write, so the stored
                            // record and the extra passed on both carry the image path.
                            portfolioModel.setImagePath(imagePath);

                            // The write is not awaited. The next activity starts at once, whether
                            // or not the database write has finished.
                            portfolioDatabaseRef.child(portfolioId).setValue(portfolioModel);
                            Intent uploadImageVideo = new Intent(CreatePortfolioFormActivity.this, PortfolioUploadImageVideoPdfActivity.class);
                            // The whole model goes along as an extra, which compiles only because
                            // PortfolioModel is Serializable or Parcelable.
                            uploadImageVideo.putExtra("portfolioModel", portfolioModel);
                            startActivity(uploadImageVideo);
                        }

                    } else {
                        dialog.dismiss();
                        Log.e("uploadPortfolio", "Portfolio upload failed", task.getException());
                        Toast.makeText(getApplicationContext(), "Portfolio not saved, please try again", Toast.LENGTH_SHORT).show();
                        submitButton.setEnabled(true);
                        submitButton.setBackground(submitButtonBackground);
                    }
                }
            });
        } else {
            // Without an image, the record is written with no imagePath and the next screen opens
            // right away. The shown submit handler never takes this path because it requires
            // imageUri first.
            String portfolioId = portfolioDatabaseRef.push().getKey();
            portfolioModel.setPortfolioId(portfolioId);

            portfolioDatabaseRef.child(portfolioId).setValue(portfolioModel);

            Intent uploadImageVideo = new Intent(this, PortfolioUploadImageVideoPdfActivity.class);
            uploadImageVideo.putExtra("portfolioModel", portfolioModel);
            startActivity(uploadImageVideo);
        }

        // Always returns true, whatever happens to the upload later.
        return true;
    }

    public String getFileExtension(Uri uri) {
        ContentResolver cR = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // Asks the content resolver for the source's MIME type and maps it to a file extension,
        // for example "image/png" to "png".
        return mime.getExtensionFromMimeType(cR.getType(uri));
    }


    private void showCustomToast(String msg, String duration) {
        // Inflate the layout
        LayoutInflater inflater = getLayoutInflater();
        // Inflates the shared custom_toast layout. The text goes into its txtvw view.
        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout));
        // Set the layout
        TextView text = layout.findViewById(R.id.txtvw);
        text.setText(msg);
        // Create a custom toast
        Toast toast = new Toast(getApplicationContext());
        // Shows the toast with a vertical offset of 100 pixels.
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 100);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Only "L" (in either case) gives a long toast. Any other value keeps the short duration
        // set above.
        if ("L".equalsIgnoreCase(duration)) {
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.setView(layout);
        toast.show();
    }

    /**
     * Marks a spinner as invalid by putting the error on the text view of the item it is showing.
     * This relies on the item layout being a TextView and on a view being selected.
     */
    public static void showSpinnerError(Spinner spinner, String error) {
        TextView selectedTextView = (TextView) spinner.getSelectedView();
        selectedTextView.setError(error); // any name of the error will do
        // Gives the item view focus so the error icon's message pops up at once.
        selectedTextView.requestFocus();
    }
}
