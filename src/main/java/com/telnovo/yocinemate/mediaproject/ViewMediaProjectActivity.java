/*
 * Shows one project requirement passed in through the intent and lets the signed-in user answer it
 * with one of their portfolios; it also offers share, report and full-image actions. onCreate
 * fills the screen from mediaModel, hides each empty section and downloads the image from Firebase
 * Storage. It also attaches two database listeners: one on MEDIA_RESPONSE that disables submitting
 * once this user has answered this requirement, and one on PORTFOLIO, through loadPortfolios, that
 * fills portfolioTitles and portfolioMap for the spinner. Submitting builds a MediaResponseModel
 * from the chosen portfolio and the requirement; saveResponse writes it under a new key and
 * notifies the poster. onDestroy detaches both listeners.
 */
package com.telnovo.yocinemate.mediaproject;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.artistcornerportfolio.ArtistCornerWelcomeFragmentActivity;
import com.telnovo.yocinemate.artistcornerportfolio.PortfolioModel;
import com.telnovo.yocinemate.mediacreatoraccount.MediaResponseModel;
import com.telnovo.yocinemate.model.Document;
import com.telnovo.yocinemate.pagination.ShowFullImagesActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;

import push.notification.sender.task.SendNotificationTask;
import debug.log.DebugLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewMediaProjectActivity extends CommonActivity  {
    LinearLayout websiteLayout;
    LinearLayout descriptionLayout;
    LinearLayout termsLayout;
    private Spinner portfolioSpinner;
    ProgressBar progressBar;
    private FirebaseAuth firebaseAuth;
    private DatabaseReference mediaResponseRef;
    RecyclerView categoryRecyclerView;
     Button submitButton;
     /**
      * Id of the requirement on screen, taken from mediaModel in onCreate. It is used to match
      * earlier responses, in the report email and in each new response.
      */
     String mediaId;
    /**
     * The requirement read from the intent extra "mediaModel". It is used by onCreate, the submit
     * handler, the share menu item and saveResponse.
     */
    MediaModel mediaModel;
    EditText startDateField;
    EditText endDateField;
    EditText budgetField;
    EditText websiteField;
    EditText termsField;
    TextInputLayout startDateLayout;
    TextInputLayout endDateLayout;
    TextInputLayout budgetLayout;
    TextInputLayout contactPersonLayout;
    TextInputLayout addressLayout;
    TextInputLayout termsInputLayout;
    TextInputLayout descriptionInputLayout;
    TextInputLayout websiteInputLayout;
    LinearLayout startDateContainer;
    LinearLayout endDateContainer;
    LinearLayout budgetContainer;
    LinearLayout contactPersonContainer;
    LinearLayout addressContainer;
    /**
     * Maps each of the user's portfolio titles to its model. The submit handler looks up the
     * chosen spinner title here, and loadPortfolios puts a title into portfolioTitles only
     * together with its entry in this map.
     */
    HashMap<String, PortfolioModel> portfolioMap = new HashMap<>();
    /**
     * The spinner's items: the placeholder at index 0, followed by the user's portfolio titles.
     * This same list object is handed to the spinner's ArrayAdapter.
     */
    List<String> portfolioTitles = new ArrayList<>();
    /**
     * Kept so that onDestroy can detach the listeners; until then both stay attached to their
     * database paths.
     */
    private ValueEventListener responseListener;
    private ValueEventListener portfolioListener;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed(); // close the activity when back button is called
        return true;
    }

    @Override
    protected void onDestroy() {
        // A new reference to the same path is enough to detach, because Firebase matches listeners
        // by path. The null checks cover a destroy that happens before onCreate has registered
        // them.
        if (responseListener != null) {
            FirebaseDatabase.getInstance().getReference("MEDIA_RESPONSE").removeEventListener(responseListener);
        }
        if (portfolioListener != null) {
            FirebaseDatabase.getInstance().getReference("PORTFOLIO").removeEventListener(portfolioListener);
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.media_post_display_activity);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        // getSupportActionBar is non-null here only because the toolbar was just set as the action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);

        SharedPreferences sp = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        sp.edit();
        String membership = sp.getString("memberShip", null);
        if ("N".equalsIgnoreCase(membership)) {

        }
        else if ("P".equalsIgnoreCase(membership)) {
        }

        // Collects this user's earlier responses to this requirement. The list is created once and
        // every MEDIA_RESPONSE update adds to it, so once it holds a response the submit button
        // stays disabled.
        final List<MediaResponseModel> responses = new ArrayList<>();
        firebaseAuth = FirebaseAuth.getInstance();
        setTitle("Project Requirement");

        // The intent must carry a "mediaModel" Parcelable; without extras or without that model,
        // these calls fail.
        final Bundle bundle = getIntent().getExtras();
        mediaModel = bundle.getParcelable("mediaModel");
        mediaId = mediaModel.getMediaId();


        // Listens to the whole MEDIA_RESPONSE node and filters on the device, so every response is
        // read on each change.
        DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference("MEDIA_RESPONSE");

        responseListener = rootRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A response counts only when its submitter is the signed-in user's email and it
                // names this mediaId, both compared ignoring case. This needs a signed-in user,
                // and each stored response needs both fields set.
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    MediaResponseModel mediaResponseModel = ds.getValue(MediaResponseModel.class);
                    if (firebaseAuth.getCurrentUser().getEmail().equalsIgnoreCase(mediaResponseModel.getSubmittedBy()) &&
                            mediaResponseModel.getMediaId().equalsIgnoreCase(mediaId)) {
                        responses.add(mediaResponseModel);
                    }
                }
                // This callback runs after onCreate has returned, so submitButton has already been
                // found. The click listener set here replaces the submit handler set later in
                // onCreate, turning the button into a toast.
                if (responses.size() != 0) {
                    submitButton.setBackground(getDrawable(R.drawable.button_outline_blue_disabled));
                    submitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(getApplicationContext(), "Portfolio Already Submitted!", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
        // loadPortfolios is called before the placeholder is added here. Its callback runs later,
        // clears the list and adds the placeholder again, so the placeholder ends up first either
        // way.
        portfolioSpinner = findViewById(R.id.portfolio_title);
        loadPortfolios();
        portfolioTitles.add(getResources().getString(R.string.select_portfolio));
        // The adapter shares the portfolioTitles list. Titles added later by loadPortfolios() only appear
        // once the spinner redraws, because no notifyDataSetChanged call is made.
        ArrayAdapter<String> portAdapter = new ArrayAdapter<String>(ViewMediaProjectActivity.this, R.layout.spinner_item_black,portfolioTitles);
        portAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        portfolioSpinner.setAdapter(portAdapter);
        LinearLayout layoutProductionHouse = findViewById(R.id.layout_production_house);
        LinearLayout layoutLanguage = findViewById(R.id.layout_language);
        LinearLayout layoutLocation = findViewById(R.id.layout_location);
        startDateContainer = findViewById(R.id.layout_start_date);
        endDateContainer = findViewById(R.id.layout_end_date);
        budgetContainer = findViewById(R.id.layout_budget);
        contactPersonContainer = findViewById(R.id.layout_contact_person);
        addressContainer = findViewById(R.id.layout_address);
        websiteLayout = findViewById(R.id.layout_website);
        descriptionLayout = findViewById(R.id.layout_description);
        termsLayout = findViewById(R.id.layout_terms);
        progressBar = findViewById(R.id.progressBar);
        final TextView projectTitle = findViewById(R.id.project_title);
        projectTitle.setText(mediaModel.getProjectTitle());
        final TextView projectType = findViewById(R.id.project_type);
        projectType.setText(mediaModel.getProjectType());
        final TextView projectProfessionType = findViewById(R.id.project_profession_type);
        projectProfessionType.setText(mediaModel.getProfession());
        final EditText mediaProductionHouse = findViewById(R.id.media_production_house);
        mediaProductionHouse.setText(mediaModel.getProductionHouse());
        addressLayout = findViewById(R.id.textInputAddress);
        final TextView mediaAddress = findViewById(R.id.media_address);
        // Each optional section is hidden at three levels (field, input layout and container) when
        // its value is empty, so no empty label or outline stays on screen.
        if (TextUtils.isEmpty(mediaModel.getProductionAddress())) {
            mediaAddress.setVisibility(View.GONE);
            addressLayout.setVisibility(View.GONE);
            addressContainer.setVisibility(View.GONE);
        } else {
            mediaAddress.setText(mediaModel.getProductionAddress());
        }

        startDateLayout = findViewById(R.id.textInputStartDate);
        startDateField = findViewById(R.id.media_project_start_date);

        endDateLayout = findViewById(R.id.textInputEndDate);
        endDateField = findViewById(R.id.media_project_end_date);
        // The end date depends on the start date. An empty start date hides both rows, even when
        // an end date exists. A start date with no end date shows only the start row, and both set
        // shows both rows.
        if (TextUtils.isEmpty(mediaModel.getStartDate())) {
            startDateField.setVisibility(View.GONE);
            startDateLayout.setVisibility(View.GONE);
            startDateContainer.setVisibility(View.GONE);
            endDateField.setVisibility(View.GONE);
            endDateLayout.setVisibility(View.GONE);
            endDateContainer.setVisibility(View.GONE);
        } else {
            startDateField.setText(mediaModel.getStartDate());
        }
        if (TextUtils.isEmpty(mediaModel.getEndDate())) {
            endDateField.setVisibility(View.GONE);
            endDateLayout.setVisibility(View.GONE);
            endDateContainer.setVisibility(View.GONE);
        } else {
            endDateField.setText(mediaModel.getEndDate());
        }
        // Language and location are always filled in, with no empty check.
        final EditText mediaProjectLanguage = findViewById(R.id.media_project_language);
        mediaProjectLanguage.setText(mediaModel.getLanguage());
        final EditText mediaShootingLocation = findViewById(R.id.media_shooting_location);
        mediaShootingLocation.setText(mediaModel.getLocation());
        contactPersonLayout = findViewById(R.id.textInputContactPerson);
        EditText contactPerson = findViewById(R.id.media_contact_person);
        if (TextUtils.isEmpty(mediaModel.getContactPerson())) {
            contactPerson.setVisibility(View.GONE);
            contactPersonLayout.setVisibility(View.GONE);
            contactPersonContainer.setVisibility(View.GONE);
        } else {
            contactPerson.setText(mediaModel.getContactPerson());
        }

        budgetLayout = findViewById(R.id.textInputBudget);
        budgetField = findViewById(R.id.media_project_budget);
        if (TextUtils.isEmpty(mediaModel.getBudget())) {
            budgetField.setVisibility(View.GONE);
            budgetLayout.setVisibility(View.GONE);
            budgetContainer.setVisibility(View.GONE);
        } else {
            budgetField.setText(mediaModel.getBudget());
        }
        websiteInputLayout = findViewById(R.id.textInputWebsite);
        websiteField = findViewById(R.id.media_website);
        if (TextUtils.isEmpty(mediaModel.getWebsite())) {
            websiteField.setVisibility(View.GONE);
            websiteInputLayout.setVisibility(View.GONE);
            websiteLayout.setVisibility(View.GONE);
        } else {
            websiteField.setText(mediaModel.getWebsite());
        }
        descriptionInputLayout = findViewById(R.id.textInputDescription);
        EditText description = findViewById(R.id.media_requirement_description);
        if (TextUtils.isEmpty(mediaModel.getDescription())) {
            description.setVisibility(View.GONE);
            descriptionInputLayout.setVisibility(View.GONE);
            descriptionLayout.setVisibility(View.GONE);
        } else {
            description.setText(mediaModel.getDescription());
        }

        termsInputLayout = findViewById(R.id.textInputTerms);
        termsField = findViewById(R.id.project_terms);
        if (TextUtils.isEmpty(mediaModel.getTerms())) {
            termsField.setVisibility(View.GONE);
            termsInputLayout.setVisibility(View.GONE);
            termsLayout.setVisibility(View.GONE);
        } else {
            termsField.setText(mediaModel.getTerms());
        }

        final ImageView imageView = findViewById(R.id.imgView);
        // The click handler keeps this path even when it is null. The full-image screen gets it
        // both as the "url" extra and inside a Document.
        final String path = mediaModel.getImagePath();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(ViewMediaProjectActivity.this,
                        ShowFullImagesActivity.class);
                intent.putExtra("url", path);
                intent.putExtra("name", "abc");
                Document document = new Document();
                document.setName(" ");
                document.setImageUrl(path);
                document.setDescription("");
                intent.putExtra("document", document);
                startActivity(intent);
            }
        });

        if (path != null) {
            // path must be a Firebase Storage URL for getReferenceFromUrl to resolve it.
            StorageReference storageReference = FirebaseStorage.getInstance().getReferenceFromUrl(path);

            try {
                // Each time the screen opens, the image is downloaded to a new temp file and then
                // decoded, and the file is deleted afterwards.
                final File localFile = File.createTempFile("images", "jpg");
                StorageTask<FileDownloadTask.TaskSnapshot> task = storageReference.getFile(localFile);
                task.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        // The file is deleted right after decoding, since the bitmap then holds
                        // the pixels in memory. If decoding fails, decodeFile returns null and the
                        // image view is cleared.
                        Bitmap bitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                        localFile.delete();
                        imageView.setImageBitmap(bitmap);
                        // The progress bar is hidden on success, on failure, when there is no
                        // path and when createTempFile throws.
                        progressBar.setVisibility(View.GONE);
                    }
                });
                // On failure the temp file is still deleted, so a failed download leaves no file
                // behind.
                task.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        localFile.delete();
                        progressBar.setVisibility(View.GONE);
                    }
                });
            } catch (IOException ex) {
                ex.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
        }


        TextView createPortfolioLink = findViewById(R.id.create_portfolio);
        createPortfolioLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),ArtistCornerWelcomeFragmentActivity.class);
                intent.putExtra("actionTab", "PL");
                startActivity(intent);
            }
        });

        TextView report = findViewById(R.id.media_report);
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The ACTION_SENDTO mailto intent serves only as the selector, which limits
                    // the chooser to email apps. The ACTION_SEND intent carries the address, the
                    // subject and a body that includes the requirement id.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));

                    //Setup the message
                    Intent email = new Intent(Intent.ACTION_SEND);
                    email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
                    email.putExtra(Intent.EXTRA_SUBJECT, "Yo!Cinemate App - Reporting Inappropriate");
                    email.putExtra(Intent.EXTRA_TEXT, "Reporting below requirement.\n" + "Requirement ID-"+ mediaId +"\n\nThanks.");

                    email.setSelector(emailIntent);
                    startActivity(Intent.createChooser(email, "Send email..."));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The MEDIA_RESPONSE callback replaces this handler once it finds an earlier response from
        // this user.
        submitButton = findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null selection happens only if the spinner has no items, and it is treated
                // like choosing the placeholder.
                if(portfolioSpinner.getSelectedItem() == null){
                    showPortfolioDialog();
                    return;
                }
               // The selected title is trimmed and compared, ignoring case, with the placeholder
               // text with and without "!". Either match shows the select-portfolio dialog instead
               // of submitting.
               String selectPortfolio =  portfolioSpinner.getSelectedItem().toString().trim();
                if(!TextUtils.isEmpty(selectPortfolio) && selectPortfolio.equalsIgnoreCase("Select Portfolio")){
                    showPortfolioDialog();
                } else if (selectPortfolio.equalsIgnoreCase("Select Portfolio!")){
                    showPortfolioDialog();
                } else {

                    // Any other title was added by loadPortfolios together with a portfolioMap
                    // entry under the same title, and the lookups below rely on that. The response
                    // combines the chosen portfolio's artist name, profession, image, profile and
                    // player ids with this requirement's id, title, profession, type, poster email
                    // and player id, and starts with status "P".
                    MediaResponseModel responseModel = new MediaResponseModel();
                    responseModel.setPortfolioTitle(selectPortfolio);
                    responseModel.setSubmissionDate(getCurrentDate());
                    responseModel.setSubmittedBy(firebaseAuth.getCurrentUser().getEmail());
                    responseModel.setSubmittedByName(portfolioMap.get(selectPortfolio).getArtistName());
                    responseModel.setMediaPortfolioId(portfolioMap.get(selectPortfolio).getPortfolioId());
                    responseModel.setProfessionType(portfolioMap.get(selectPortfolio).getArtistProfession());
                    responseModel.setImagePath(portfolioMap.get(selectPortfolio).getImagePath());
                    responseModel.setResponseStatus("P");
                    responseModel.setMediaId(mediaId);
                    responseModel.setMediaRequirementTitle(mediaModel.getProjectTitle());
                    responseModel.setMediaProfession(mediaModel.getProfession());
                    responseModel.setMediaProjectType(mediaModel.getProjectType());
                    responseModel.setEmail(mediaModel.getEmailID());
                    responseModel.setProfileID(portfolioMap.get(selectPortfolio).getProfileId());
                    responseModel.setArtistPlayerID(portfolioMap.get(selectPortfolio).getArtistplayerId());
                    DebugLog.log("Response Artist PlayerID%S", portfolioMap.get(selectPortfolio).getArtistplayerId());
                    responseModel.setJobPlayerID(mediaModel.getJobPlayerId());
                    DebugLog.log("Response Job PlayerID%S", mediaModel.getJobPlayerId());
                    // The confirmation screen opens once saveResponse's database write has
                    // succeeded.
                    saveResponse(responseModel).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                Intent mediaConfirm = new Intent(ViewMediaProjectActivity.this, ConfirmAndMoreMedia.class);
                                mediaConfirm.putExtra("Message","Portfolio Successfully Submitted!");
                                startActivity(mediaConfirm);
                            } else {
                                Toast.makeText(getApplicationContext(), "Portfolio could not be submitted!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }


            }

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Of the add_home items, help and home are hidden and add gets a share icon, so add works
        // as the share action.
        getMenuInflater().inflate(R.menu.add_home, menu);
        menu.findItem(R.id.help).setVisible(false);
        menu.findItem(R.id.add).setIcon(R.drawable.border_circle_green_share);
        menu.findItem(R.id.home).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Shares a plain-text summary (profession, project type and title) followed by the
            // Play Store link, through a chooser.
            case R.id.add:
                try {
                    Intent sendIntent2 = new Intent(Intent.ACTION_SEND);
                    sendIntent2.setType("text/plain");
                    sendIntent2.putExtra(Intent.EXTRA_SUBJECT, "Yo Cinemate ");
                    String message = "\nHello,\nSharing Requirement from\nYo!Cinemate.\n" + mediaModel.getProfession() + " profile required for "
                            + mediaModel.getProjectType() + " for the project.\n Requirement Title - " + mediaModel.getProjectTitle()
                            + "\n\nGet full details and apply from Yo!Cinemate. It provides excellent opportunities to artists and filmmakers.\n\n";
                    sendIntent2.putExtra(
                            Intent.EXTRA_TEXT,
                            message
                                    + "https://play.google.com/store/apps/details?id=com.telnovo.yocinemate");
                    startActivity(Intent.createChooser(sendIntent2, "Share With"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;

            // Opens the index screen and finishes this one, so pressing back does not return here.
            case R.id.home:
                Intent homeIntent = new Intent(this, IndexActivity.class);
                startActivity(homeIntent);
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Loads the current user's portfolios. The listener stays
     * attached until the activity is destroyed, and each PORTFOLIO change rebuilds the titles
     * after the placeholder; the map just overwrites by title.
     */
    private void loadPortfolios() {
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference("PORTFOLIO");
        portfolioListener = rootRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                portfolioTitles.clear();
                portfolioTitles.add(getResources().getString(R.string.select_portfolio));
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    PortfolioModel portfolio = ds.getValue(PortfolioModel.class);
                    // A portfolio is kept only when its createdBy equals the signed-in user's
                    // email, ignoring case, so a signed-in user is required here too.
                    if (firebaseAuth.getCurrentUser().getEmail().equalsIgnoreCase(portfolio.getCreatedBy())) {
                        portfolioMap.put(portfolio.getPortfolioTitle(), portfolio);
                        portfolioTitles.add(portfolio.getPortfolioTitle());
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }

    private Task<Void> saveResponse(MediaResponseModel responseModel) {
        mediaResponseRef = FirebaseDatabase.getInstance().getReference("MEDIA_RESPONSE");
        // push().getKey() creates a new unique child key on the client without writing anything.
        // The key is stored in the model as its response id and also used as the child path, so
        // the saved record carries its own key.
        String id = mediaResponseRef.push().getKey();
        responseModel.setMediaResponseId(id);
        // The returned Task completes when the server confirms or rejects the write, and the
        // submit handler waits on it.
        Task<Void> saved = mediaResponseRef.child(id).setValue(responseModel);
        // The notification is sent as soon as the write is issued, without waiting for its result,
        // and only when the requirement has a poster player id.
        if(!TextUtils.isEmpty(mediaModel.getJobPlayerId())) {
            sendNotification(mediaModel.getJobPlayerId(),"You have received an artist application for the requirement - " + mediaModel.getProjectTitle());
        }
        return saved;
    }

    public void sendNotification(String playerId, String message){
        // The task takes a list of player ids and a list of messages; here each list holds one
        // entry, for a single recipient.
        ArrayList<String> playerIds = new ArrayList<String>();
        playerIds.add(playerId);
        ArrayList<String> messageList = new ArrayList<String>();
        messageList.add(message);
        new SendNotificationTask().execute(playerIds,messageList);
    }

    /**
     * Shows the dialog_pop_select_portfolio layout in a full-window dialog at the top of the
     * screen, with a transparent background and no dimming behind it. No buttons are added here.
     */
    private void showPortfolioDialog() {
        // get the root element
        ViewGroup rootView = findViewById(android.R.id.content);
        // inflate the dialog using the root view
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pop_select_portfolio, rootView,false);

        // create the dialog itself
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        // The window is adjusted after create(), once getWindow() is available, and before show().
        final AlertDialog alertDialog = builder.create();

        // and set the height and width manually
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // clear the dim behind the dialog
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // make the background transparent
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // set the position
        alertDialog.getWindow().getAttributes().gravity = Gravity.TOP; // place the dialog at the top of the screen

        alertDialog.show(); // show the dialog on the screen
    }
}
