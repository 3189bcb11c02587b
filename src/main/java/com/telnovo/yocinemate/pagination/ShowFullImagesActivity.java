/*
 * Shows one image full screen in a zoomable view loaded from the "url" extra. Its menu either
 * opens a chat intent carrying the document's name and description, or saves the displayed bitmap
 * as a JPEG and shares it. onCreate must run first, because it reads the "document" parcelable and
 * creates zoomImageView, and the menu handler uses both.
 */
package com.telnovo.yocinemate.pagination;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.helper.TouchImageView;
import com.telnovo.yocinemate.model.Document;
import com.telnovo.yocinemate.util.CallPhonePermissionHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;

public class ShowFullImagesActivity extends CommonActivity {

    /**
     * Set to this in onCreate and passed to the static permission request.
     */
    Activity activity;
    TouchImageView zoomImageView;
    Document document;
    /**
     * Both storage permissions, asked for together by requestStoragePermission.
     */
    private static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,

    };

    /**
     * Check for storage permissions at runtime.
     */
    public static void requestStoragePermission(Activity activity) {
        // Only the write permission is checked; when it is missing, read and write are both
        // requested with code 1. The call returns before the user answers.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, storagePermissions, 1);
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button.
        onBackPressed();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.black));
        setContentView(R.layout.image_view_activity);


        StrictMode.VmPolicy.Builder builder=new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        getSupportActionBar().setTitle("");
        activity=this;

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        Bundle bundle = getIntent().getExtras();
        // getExtras() must be non-null and hold "document"; the chat case reads its name and
        // description.
        document = bundle.getParcelable("document");


        // On API 23 and above, write and read are each requested only if not granted, under
        // request codes 100 and 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }

        // The zoom view is built on the application context rather than the activity.
        zoomImageView=new TouchImageView(this.getApplicationContext());


        ImageView imageView= (ImageView)findViewById(R.id.imageView);

         // Glide loads the "url" extra into the zoom view asynchronously; zoom is capped at four
         // times.
         Glide.with(getApplicationContext()).load(getIntent().getStringExtra("url")).into(zoomImageView);
        zoomImageView.setMaxZoom(4f);
        zoomImageView.setBackgroundColor(Color.BLACK);
        // Setting the zoom view as content replaces image_view_activity, so the image fills the
        // screen.
        setContentView(zoomImageView);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater=getMenuInflater();
        inflater.inflate(R.menu.product_gallery_view,menu);
        // The share item is hidden, so only the other items of product_gallery_view show.
        menu.findItem(R.id.share).setVisible(false);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        switch (id) {
            case R.id.chat:
                try {
                    PackageManager packageManager =getPackageManager();
                    Intent i= new Intent(Intent.ACTION_VIEW);

                    i.setType("image/*");

                    // The greeting is URL-encoded as UTF-8 into the link's text parameter; the
                    // document details travel separately in EXTRA_TEXT.
                    String url = "https://api.whatsapp.com/send?phone="+ "+910000000000" +"&text="+ URLEncoder.encode("Hello\nMessaging from Yo!Cinemate\n", "UTF-8");
                    // The intent is limited to one package; if no activity resolves it, nothing is
                    // started.
                    i.setPackage("com.whatsapp");
                    i.putExtra(Intent.EXTRA_TEXT, document.getName()+"\n"+document.getDescription());
                    i.setData(Uri.parse(url));
                    if(i.resolveActivity(packageManager) != null) {
                        startActivity(i);
                    }
                }catch (Exception e){
                    // Any failure, including an UnsupportedEncodingException from encode, is only
                    // printed.
                    e.printStackTrace();
                }


                break;

            case R.id.share:

                CallPhonePermissionHelper callPermissionHelper=new CallPhonePermissionHelper(ShowFullImagesActivity.this);
                callPermissionHelper.hasCallPermission();
                callPermissionHelper.requestCallPermission();

                ShowFullImagesActivity.requestStoragePermission(activity);
                // The drawing cache must be enabled before getDrawingCache returns a bitmap of
                // what the view has drawn.
                zoomImageView.setDrawingCacheEnabled(true);
                //attempt to save the bitmap to gallery
                Bitmap bitmap_image = zoomImageView.getDrawingCache();
                File root = Environment.getExternalStorageDirectory();
                // Every share writes to this same fixed path, overwriting the previous image.
                File cachePath = new File(root.getAbsolutePath() + "/DCIM/Camera/image.jpg");
                try {
                    cachePath.createNewFile();
                    FileOutputStream ostream = new FileOutputStream(cachePath);
                    // Quality 100 is the highest JPEG quality.
                    bitmap_image.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                    ostream.close();
                    // Share the saved image
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_TEXT, "Hello \n Sharing Image from Yo!Cinemate");
                    i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(cachePath));
                    i.setType("image/*");
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(i);
                }catch(ActivityNotFoundException e){

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

        }

        // Both handled cases fall through here, so the result always comes from the superclass.
        return super.onOptionsItemSelected(item);
    }
}
