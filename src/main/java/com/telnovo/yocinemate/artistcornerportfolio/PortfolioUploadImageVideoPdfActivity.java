/*
 * Reads the PortfolioModel from the "portfolioModel" extra and lets the user pick a sample type.
 * For file types, the system chooser picks a file, which is uploaded to Firebase Storage; its
 * download URL is stored. For text, the typed details are stored. save() writes the whole model
 * back to its node and opens Confirm. Skip opens Confirm without writing anything. Fields are
 * package-private so that the edit subclass can prefill them after this onCreate.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.app.Confirm;

/**
 * Second step of a portfolio: its sample is a photo, video, audio or pdf file uploaded to storage
 * (samplePath) or text (otherDetails); the choice is saved as selectedUpload on PORTFOLIO/<portfolioId>.
 */
public class PortfolioUploadImageVideoPdfActivity extends CommonActivity {
    /**
     * Lets onActivityResult recognise the result of the chooser started here.
     */
    private static final int PICK_FILE_REQUEST = 234;
    PortfolioModel portfolio;
    RadioGroup optionGroup;
    TextView uploadStatusText;
    EditText detailsInput;
    private Uri selectedFileUri;
    /**
     * Holds the option that was checked when the file was picked. submit compares it with the
     * option checked now.
     */
    private String pickedType;
    /**
     * The edit subclass overwrites this text after super.onCreate.
     */
    String confirmMessage = "Portfolio Successfully Created";

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.portfolio_upload_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        setTitle("Portfolio Sample");
        // The caller must pass "portfolioModel": with no extras at all, getExtras() returns null
        // and this line throws.
        portfolio = getIntent().getExtras().getParcelable("portfolioModel");
        optionGroup = findViewById(R.id.groupradio);
        uploadStatusText = findViewById(R.id.upload_path);
        detailsInput = findViewById(R.id.other_details);

        findViewById(R.id.buttonLoadPicture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = checkedType();
                // Text needs no file, so picking is refused for it and when no option is checked.
                if (type == null || "text".equals(type)) {
                    Toast.makeText(getApplicationContext(), "Select Photo, Video, Audio or PDF!", Toast.LENGTH_SHORT).show();
                    return;
                }
                pickedType = type;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("photo".equals(type) ? "image/*" : "pdf".equals(type) ? "application/pdf" : type + "/*");
                startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_FILE_REQUEST);
            }
        });
        findViewById(R.id.skip_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirm();
            }
        });
        findViewById(R.id.submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no data, so any earlier selection and status text are kept.
        if (requestCode == PICK_FILE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            selectedFileUri = data.getData();
            uploadStatusText.setText("File Selected!");
        }
    }

    /** The tag (photo, video, audio, pdf, text) of the checked option, or null. */
    private String checkedType() {
        // With nothing checked, getCheckedRadioButtonId returns -1. findViewById(-1) gives null,
        // so this returns null.
        View checked = optionGroup.findViewById(optionGroup.getCheckedRadioButtonId());
        return checked == null ? null : (String) checked.getTag();
    }

    private void submit() {
        final String type = checkedType();
        if (type == null) {
            Toast.makeText(getApplicationContext(), "No option is selected", Toast.LENGTH_SHORT).show();
        } else if ("text".equals(type)) {
            String details = detailsInput.getText().toString().trim();
            if (TextUtils.isEmpty(details)) {
                detailsInput.setError("Enter Details!");
                return;
            }
            portfolio.setOtherDetails(details);
            save(type);
        } else if (selectedFileUri != null && type.equals(pickedType)) {
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle("Uploading");
            dialog.show();
            // The name is "PORTFOLIO/" + portfolioId + "s" + a millisecond timestamp + "." +
            // extension, for example PORTFOLIO/<id>s<yyyyMMddHHmmssSSS>.pdf. The timestamp stops a
            // new upload from overwriting an earlier one.
            final StorageReference fileRef = FirebaseStorage.getInstance().getReference().child("PORTFOLIO/" + portfolio.getPortfolioId() + getTimeWithMillis("s") + "." + getFileExtension(selectedFileUri));
            fileRef.putFile(selectedFileUri).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                @Override
                public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
                    if (!task.isSuccessful()) {
                        // Rethrowing makes the chained task fail, so onComplete sees the upload
                        // error instead of a download URL request.
                        throw task.getException();
                    }
                    return fileRef.getDownloadUrl();
                }
            }).addOnCompleteListener(new OnCompleteListener<Uri>() {
                @Override
                public void onComplete(Task<Uri> task) {
                    // The dialog is dismissed before the result is checked, so it closes on
                    // success and on failure alike.
                    dialog.dismiss();
                    if (task.isSuccessful()) {
                        portfolio.setSamplePath(task.getResult().toString());
                        save(type);
                    } else {
                        Toast.makeText(getApplicationContext(), "Upload Failed!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (type.equals(portfolio.getSelectedUpload()) && !TextUtils.isEmpty(portfolio.getSamplePath())) {
            save(type);
        } else {
            Toast.makeText(getApplicationContext(), "Upload File!", Toast.LENGTH_SHORT).show();
        }
    }

    private void save(String type) {
        // selectedUpload is set only here, once a branch in submit has accepted the option.
        portfolio.setSelectedUpload(type);
        // setValue replaces the whole node with the model. No completion listener is attached, so
        // Confirm opens without waiting for the write.
        FirebaseDatabase.getInstance().getReference("PORTFOLIO").child(portfolio.getPortfolioId()).setValue(portfolio);
        showConfirm();
    }

    private void showConfirm() {
        Intent intent = new Intent(this, Confirm.class);
        intent.putExtra("Message", confirmMessage);
        startActivity(intent);
        // Finishing keeps Back on the confirmation screen from reopening this form.
        finish();
    }

    public String getFileExtension(Uri uri) {
        // Turns the picked content's MIME type into an extension, for example application/pdf into
        // pdf.
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
    }
}
