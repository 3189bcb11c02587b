/*
 * Shows a portfolio member's card with ID, name, profession, creation date and an image fetched
 * from Firebase Storage, and offers three actions on it. Download draws the card layout into a
 * bitmap and writes it as a JPEG into the public Downloads folder. Open shows the system downloads
 * screen. Share captures the layout through ScreenshotUtils, saves it and sends it as a
 * FileProvider content URI. Storage permissions are requested on creation and again before each
 * share.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.telnovo.yocinemate.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class ViewECardArtistServiceActivity extends com.telnovo.yocinemate.app.CommonActivity {

    /**
     * Filled by ViewECardArtistServiceActivity_ViewBinding, which looks the view up in a given
     * source view.
     */
    @BindView(R.id.note_recycler_view)
    RecyclerView recyclerView;
    PortfolioModel portfolio;

    private StorageReference storageRef;
    private Activity activity;

    ImageView cardImage;
    Button downloadButton;
    Button shareButton;

    private LinearLayout cardLayout;

    public ViewECardArtistServiceActivity() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.portfolioform_e_card_activity);
        getWindow().setStatusBarColor(getResources().getColor(R.color.toolbar_background));
        // The intent must carry a parcelable under "portfolioModel"; a missing extras bundle
        // throws here, and every text and the image path below read from it.
        portfolio = getIntent().getExtras().getParcelable("portfolioModel");
        setTitle("");
        com.google.firebase.FirebaseApp.initializeApp(this);
        activity = this;

        FirebaseAuth.getInstance();

        new ArrayList<>();

        FirebaseDatabase.getInstance();

        // WRITE_EXTERNAL_STORAGE
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int writeStoragePermission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        100);
            }
        }

        // READ_EXTERNAL_STORAGE
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int readStoragePermission = activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
            }
        }
        FirebaseStorage.getInstance().getReference();
        TextView profileId = (TextView) findViewById(R.id.profile_id);
        TextView artistName = (TextView) findViewById(R.id.portfolio_name);
        TextView artistProfession = (TextView) findViewById(R.id.portfolio_profession);
        TextView createdDate = (TextView) findViewById(R.id.date);

        profileId.setText("Member ID: " + portfolio.getProfileId());
        artistName.setText(portfolio.getArtistName());
        artistProfession.setText(portfolio.getArtistProfession());
        createdDate.setText(portfolio.getCreatedDate());

        Button openButton = (Button) findViewById(R.id.card_open);
        LinearLayout downloadMessageLayout = (LinearLayout) findViewById(R.id.lyt_download_msg);
        LinearLayout downloadingLayout = (LinearLayout) findViewById(R.id.lyt_downloading);

        TextView closeText = (TextView) findViewById(R.id.close);
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        openButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent downloadIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
                startActivity(downloadIntent);
            }
        });

        cardImage =(ImageView) findViewById(R.id.imgView);
        String imagePath=portfolio.getImagePath();
        // With no image path the ImageView keeps its layout content and no download starts.
        if(imagePath!=null)
        {
            StorageReference imageRef = FirebaseStorage.getInstance().getReferenceFromUrl(imagePath);
            final File tempFile;
            try {
                // The temp file only holds the downloaded bytes until they are decoded; it is
                // deleted on both success and failure.
                tempFile = File.createTempFile("images", "jpg");

                imageRef.getFile(tempFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {

                        // Success listeners added without an executor run on the main thread, so
                        // decoding happens there.
                        Bitmap bitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
                        cardImage.setImageBitmap(bitmap);
                        tempFile.delete();
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        tempFile.delete();
                    }
                });
            }catch (IOException e){
                e.printStackTrace();
            }

        }

       cardLayout = (LinearLayout) findViewById(R.id.linear_card_layout);
        downloadButton = (Button) findViewById(R.id.card_download);
        downloadButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The drawing cache holds the layout as currently drawn, so the saved card matches
                // the screen.
                cardLayout.setDrawingCacheEnabled(true);
                Bitmap cardBitmap = cardLayout.getDrawingCache();

                String root = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).toString();
                File myDir = new File(root);
                myDir.mkdirs();
                Random generator = new Random();
                // A random suffix in 0 to 9999 tells saves of the same profile apart. A new suffix
                // is drawn while a file with that name already exists.
                int n = 10000;
                File file;
                do {
                    // For example, a draw of 4821 gives <profileId>_4821.jpg; the loop stops at
                    // the first name with no existing file.
                    String fileName = portfolio.getProfileId() + "_" + generator.nextInt(n) + ".jpg";
                    file = new File(myDir, fileName);
                } while (file.exists());
                String path = file.getAbsolutePath();
                Log.i("Path of saved image.", path);
                System.err.print("Path of saved image." + path);
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    // JPEG quality 90 on the 0 to 100 scale.
                    cardBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();

                    // Both the success and failure paths clear the foreground and hide the
                    // downloading layout 10000 ms later. If close below throws, the catch block
                    // runs as well, posting a second hide and showing the failure toast.
                    downloadingLayout.setForeground(null);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Let's hide the layout once again
                            downloadingLayout.setVisibility(View.GONE);

                        }
                    }, 10000);
                    out.close();

                } catch (Exception e) {
                    downloadingLayout.setForeground(null);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Let's hide the layout once again
                            downloadingLayout.setVisibility(View.GONE);

                        }
                    }, 10000);
                    Log.e("Exception", e.toString());
                    Toast.makeText(activity, "Could not save the card", Toast.LENGTH_LONG).show();
                    // out is still null when opening the stream failed, so there is nothing to
                    // close.
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });

        shareButton = (Button) findViewById(R.id.card_share);
        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // WRITE_EXTERNAL_STORAGE
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    int writeStoragePermission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                100);
                    }
                }

                // READ_EXTERNAL_STORAGE
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    int readStoragePermission = activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                1);
                    }
                }
                storageRef = FirebaseStorage.getInstance().getReference();
                captureAndShare(ScreenshotType.CUSTOM);


            }
        });


    }
    /**
     * Sharing needs both a non-null bitmap and a non-null saved file; if either fails, the method
     * ends without any message. The file name follows the type, so CUSTOM gives
     * screenshotCUSTOM.jpg and every share of that type uses the same name.
     */
    private void captureAndShare(ScreenshotType screenshotType) {
        Bitmap bitmap = ScreenshotUtils.takeScreenshot(cardLayout);
        if (null != bitmap) {

            onBitmapReady(bitmap);
            File screenshotDir = ScreenshotUtils.getScreenshotDirectory(getApplicationContext());
            File imageFile = ScreenshotUtils.saveBitmap(bitmap, "screenshot" + screenshotType + ".jpg", screenshotDir);
            if (imageFile != null) {
                shareFile(imageFile);
            }
        }
    }

    private void shareFile(File imageFile) {

        // Resets the VM policy; the image itself goes as a FileProvider content URI, which the
        // receiving app is allowed to read.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // getUriForFile needs the file to lie under a path configured for the provider with this
        // authority, or it throws IllegalArgumentException.
        Uri imageUri = androidx.core.content.FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Lets the app picked in the chooser read the content URI for this share.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(Intent.createChooser(shareIntent, "share with"));
    }

    private void onBitmapReady(Bitmap bitmap) {

    }
}
