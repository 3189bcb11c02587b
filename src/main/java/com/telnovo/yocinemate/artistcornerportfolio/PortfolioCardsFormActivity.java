/*
 * Lets a user style four artist-card designs built from one PortfolioModel and export them as
 * images. onCreate reads the model from the launching intent and fills every card with the same
 * name, profession, member ID and joining date. It then downloads the profile image from Firebase
 * Storage once, shows that bitmap on all four cards, and wires per-card listeners for preset
 * colours, a grid colour picker and fonts. The four font listeners all write one shared
 * fontSizeOffset field before sizing their own card's text. A card's preview tap captures its
 * layout as a Bitmap and passes it to showPreviewDialog. That dialog's buttons save the bitmap as
 * a JPEG in Downloads, open the downloads view, or hand it to shareImageFile for sending through a
 * chooser.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import colors.picker.grid.util.ColorGridUtil;

/**
 * Every view lookup and listener is set up once in onCreate. The anonymous listeners reach views
 * either through fields or through final (or effectively final) locals, so any view a new listener
 * needs must be kept in one of those two ways.
 */
public class PortfolioCardsFormActivity extends CommonActivity {

    /**
     * Same object as this, assigned early in onCreate. It serves the permission checks and the
     * Toast in the save handler, and it is null before onCreate runs.
     */
    private Activity activity;

    /**
     * Current colour per card. A grid pick stores the picked colour here and colours the views
     * from it. A preset radio stores Color.WHITE here instead and colours the views from its hex
     * string, kept in oneColor, twoColor and so on.
     */
    int oneColorInt=Color.BLACK,twoColorInt=Color.BLACK,threeColorInt=Color.BLACK,fourColorInt= Color.BLACK;

    /**
     * Read once from the launching intent in onCreate. Its getters are called without null checks,
     * so the intent must carry a "portfolioModel" parcelable.
     */
    PortfolioModel portfolioModel;
    /**
     * The first four receive the same downloaded profile bitmap; fourInnerImage only takes card
     * four's background colour.
     */
    ImageView oneImage,twoImage,threeImage,fourImage,fourInnerImage;

    // font size offset shared by all four cards
    Integer fontSizeOffset=0;

    //first
    CardView oneCard;
    /**
     * Recoloured together with card one whenever its colour changes.
     */
    View dividerView;
    /**
     * As filled in onCreate, onePhone shows the profession, oneAddress the member ID line and
     * oneJoiningDate the joining date line. Cards two to four use the same mapping.
     */
    TextView oneCompanyName,oneBusinessType,onePersonName,oneAddress,onePhone,oneJoiningDate;
    LinearLayout oneInnerLayout,onePreview;
    /**
     * Font chosen through oneFontGroup. It is null until the first font pick and is kept unchanged
     * when a picked hint matches none of the known names.
     */
    Typeface oneTypeface;
    /**
     * Hex string of card one's preset colour. It is null until a preset radio button in
     * oneColorGroup fires its listener.
     */
    String oneColor;
    RadioButton oneRadioOne,oneRadioTwo,oneRadioThree,oneRadioFour;
    RadioGroup oneColorGroup;
    ProgressBar oneProgress;

    //two
    CardView twoCard;
    LinearLayout twoPreview;
    RelativeLayout twoMiddleLayout;
    TextView twoCompanyName,twoBusinessType,twoJoiningDate,twoPersonName,twoAddress,twoPhone;
    RadioButton twoRadioOne,twoRadioTwo,twoRadioThree,twoRadioFour;
    Typeface twoTypeface;
    String twoColor;
    ProgressBar twoProgress;

    //three
    CardView threeCard;
    LinearLayout threeInnerLayout,threePreview;
    TextView threeCompanyName,threeBusinessType,threeJoiningDate,threePersonName,threeAddress,threePhone;
    RadioButton threeRadioOne,threeRadioTwo,threeRadioThree,threeRadioFour;
    Typeface threeTypeface;
    String threeColor;
    ProgressBar threeProgress;

    //four
    CardView fourCard;
    LinearLayout fourPreview;
    TextView fourLine1Text,fourLine2Text,fourCompanyName,fourBusinessType,fourJoiningDate,fourPersonName,fourAddress,fourPhone;
    RadioButton fourRadioOne,fourRadioTwo,fourRadioThree,fourRadioFour;
    Typeface fourTypeface;
    String fourColor;
    ProgressBar fourProgress;


    /**
     * Last captured preview per card, replaced on every preview tap and passed straight to
     * showPreviewDialog.
     */
    Bitmap oneBitmap,twoBitmap,threeBitmap,fourBitmap;
    /**
     * Setup runs in a fixed order. setContentView comes before any findViewById, the model is read
     * before its values go into the text views, and every default radio check happens before the
     * listeners are attached, so the defaults fire no listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.portfolio_cards_form);
                 // Keeps the soft keyboard hidden when the screen opens.
                 getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        FirebaseAuth.getInstance();
        activity = this;
        ////////for dynamic permission////////////////////
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {

            // On API 23 and later, storage access is a runtime permission, so it is requested here
            // when not yet granted; older versions grant it at install time.
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

                // Request code 100 marks the write request and 1 the read request, for any
                // permission-result callback.
                requestPermissions(permissions, 100);

            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {

            if (activity.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                String[] permissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE};

                requestPermissions(permissions, 1);

            }
        }
        FirebaseStorage.getInstance().getReference();
        Bundle bundle = getIntent().getExtras();
        // getExtras() returns null when the intent has no extras, so this line requires the caller
        // to attach the model.
        portfolioModel = bundle.getParcelable("portfolioModel");
        // action bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // onSupportNavigateUp below turns a tap on this arrow into a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);

        // Same two permission checks, with the same request codes, as above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {

            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

                requestPermissions(permissions, 100);

            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {

            if (activity.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                String[] permissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE};

                requestPermissions(permissions, 1);

            }
        }
        FirebaseStorage.getInstance().getReference();

        getSupportActionBar().setTitle("Artist Cards");
        getApplicationContext();


        //first layout
        oneCard = (CardView)findViewById(R.id.card_one);
        dividerView=(View)findViewById(R.id.view_line);
        oneInnerLayout=(LinearLayout)findViewById(R.id.lyt_inner);
        oneCompanyName=(TextView)findViewById(R.id.one_txt_company_name);
        oneBusinessType=(TextView)findViewById(R.id.one_txt_business_type);
        onePersonName=(TextView)findViewById(R.id.one_txt_person_name);
        oneAddress=(TextView)findViewById(R.id.one_txt_address);
        onePhone=(TextView)findViewById(R.id.one_txt_phone);
        oneJoiningDate=(TextView)findViewById(R.id.one_txt_website);
        oneRadioOne = (RadioButton)findViewById(R.id.radio_one_one);
        oneRadioTwo = (RadioButton)findViewById(R.id.radio_one_two);
        oneRadioThree = (RadioButton)findViewById(R.id.radio_one_three);
        oneRadioFour = (RadioButton)findViewById(R.id.radio_one_four);
        // Checked before any listener is attached below, so this default triggers no listener and
        // the card keeps its layout colours.
        oneRadioOne.setChecked(true);


        // Recoloured with card one. It is not declared final, yet the listeners capture it; Java 8
        // and later allow this because it is never reassigned.
        RelativeLayout lyt = (RelativeLayout)findViewById(R.id.rl);
        oneImage=(ImageView)findViewById(R.id.image_one);

        onePreview=(LinearLayout)findViewById(R.id.one_preview);
        // Captured by the preview listener as the view whose image becomes card one's preview.
        final LinearLayout cardLytOne = (LinearLayout)findViewById(R.id.card_lyt_one);
        // Card one's colour picker is this Button. Cards two to four use a separate button and
        // recolour a RelativeLayout display instead.
        Button oneColorDisplay =(Button)findViewById(R.id.btn);
         oneColorGroup =(RadioGroup)findViewById(R.id.radio_type);
        RadioGroup oneFontGroup =(RadioGroup)findViewById(R.id.radio_font);
        oneProgress=(ProgressBar)findViewById(R.id.progressBar1);


        //Two Layout
        twoCard=(CardView)findViewById(R.id.card_two);
        twoMiddleLayout=(RelativeLayout)findViewById(R.id.type_two_lyt_middle);
        twoCompanyName=(TextView)findViewById(R.id.two_txt_company_name);
        twoBusinessType=(TextView)findViewById(R.id.two_txt_business_type);
        twoJoiningDate=(TextView)findViewById(R.id.two_txt_website);
        twoPersonName=(TextView)findViewById(R.id.two_txt_person_name);
        twoAddress=(TextView)findViewById(R.id.two_txt_address);
        twoPhone=(TextView)findViewById(R.id.two_txt_phone);
        twoRadioOne = (RadioButton)findViewById(R.id.radio_two_one);
        twoRadioTwo = (RadioButton)findViewById(R.id.radio_two_two);
        twoRadioThree = (RadioButton)findViewById(R.id.radio_two_three);
        twoRadioFour = (RadioButton)findViewById(R.id.radio_two_four);
        // Default preset for card two, set before any listener exists, as for card one.
        twoRadioOne.setChecked(true);
        twoImage=(ImageView)findViewById(R.id.image_two);
        // Declared final because both the grid and the preset listeners for card two recolour it.
        final RelativeLayout twoColorDisplay=(RelativeLayout)findViewById(R.id.two_color_display);
        Button twoColorBtn=(Button)findViewById(R.id.two_color_btn);
        twoPreview=(LinearLayout)findViewById(R.id.two_preview);
        final LinearLayout cardLytTwo = (LinearLayout)findViewById(R.id.card_lyt_two);
        RadioGroup twoColorGroup =(RadioGroup)findViewById(R.id.radio_type_two);
        RadioGroup twoFontGroup =(RadioGroup)findViewById(R.id.two_radio_font);
        twoProgress=(ProgressBar)findViewById(R.id.progressBar2);


        //Three Layout
        threeCard=(CardView)findViewById(R.id.card_three);
        threeInnerLayout=(LinearLayout)findViewById(R.id.type_three_lyt_inner);
        threeCompanyName=(TextView)findViewById(R.id.three_txt_company_name);
        threeBusinessType=(TextView)findViewById(R.id.three_txt_business_type);
        threeJoiningDate=(TextView)findViewById(R.id.three_txt_website);
        threePersonName=(TextView)findViewById(R.id.three_txt_person_name);
        threeAddress=(TextView)findViewById(R.id.three_txt_address);
        threePhone=(TextView)findViewById(R.id.three_txt_phone);
        threeRadioOne = (RadioButton)findViewById(R.id.radio_three_one);
        threeRadioTwo = (RadioButton)findViewById(R.id.radio_three_two);
        threeRadioThree = (RadioButton)findViewById(R.id.radio_three_three);
        threeRadioFour = (RadioButton)findViewById(R.id.radio_three_four);
        threeRadioOne.setChecked(true);
        threeImage=(ImageView)findViewById(R.id.image_three);
        final RelativeLayout threeColorDisplay=(RelativeLayout)findViewById(R.id.three_color_display);
        Button threeColorBtn=(Button)findViewById(R.id.three_color_btn);
        RadioGroup threeFontGroup =(RadioGroup)findViewById(R.id.three_radio_font);
        threePreview=(LinearLayout)findViewById(R.id.three_preview);
        final LinearLayout cardLytThree = (LinearLayout)findViewById(R.id.card_lyt_three);
        RadioGroup threeColorGroup =(RadioGroup)findViewById(R.id.radio_type_three);
        threeProgress=(ProgressBar)findViewById(R.id.progressBar3);

        //Four Layout
        fourCard=(CardView)findViewById(R.id.card_four);
        fourLine1Text=(TextView)findViewById(R.id.four_txt_line1);
        fourLine2Text=(TextView)findViewById(R.id.four_txt_line2);
        fourInnerImage=(ImageView)findViewById(R.id.four_img_lyt_inner);
        fourCompanyName=(TextView)findViewById(R.id.four_txt_company_name);
        fourBusinessType=(TextView)findViewById(R.id.four_txt_business_type);
        fourJoiningDate=(TextView)findViewById(R.id.four_txt_website);
        fourPersonName=(TextView)findViewById(R.id.four_txt_person_name);
        fourAddress=(TextView)findViewById(R.id.four_txt_address);
        fourPhone=(TextView)findViewById(R.id.four_txt_phone);
        fourRadioOne = (RadioButton)findViewById(R.id.radio_four_one);
        fourRadioTwo = (RadioButton)findViewById(R.id.radio_four_two);
        fourRadioThree = (RadioButton)findViewById(R.id.radio_four_three);
        fourRadioFour = (RadioButton)findViewById(R.id.radio_four_four);
        fourRadioOne.setChecked(true);
        fourImage=(ImageView)findViewById(R.id.image_four);
        fourPreview=(LinearLayout)findViewById(R.id.four_preview);
        final LinearLayout cardLytFour = (LinearLayout)findViewById(R.id.card_lyt_four);
        final RelativeLayout fourColorDisplay=(RelativeLayout)findViewById(R.id.four_color_display);
        Button fourColorBtn=(Button)findViewById(R.id.four_color_btn);
        RadioGroup fourColorGroup =(RadioGroup)findViewById(R.id.radio_type_four);
        RadioGroup fourFontGroup =(RadioGroup)findViewById(R.id.four_radio_font);
        fourProgress=(ProgressBar)findViewById(R.id.progressBar4);



        // These values are built once and reused for all four cards. String concatenation turns a
        // null into the text "null", so a model with profile id "P42" and no created date gives
        // "Member ID: P42" and "Joining Date: null".
        String artistName = portfolioModel.getArtistName();
        String artistProfession = portfolioModel.getArtistProfession();
        String profileId="Member ID: "+portfolioModel.getProfileId();
        String date="Joining Date: "+portfolioModel.getCreatedDate();
        // The organisation name and registration text are fixed in code; the newline splits the
        // registration line into two lines.
        oneCompanyName.setText("Example Performers' Guild");
        oneBusinessType.setText("Organisation Reg No.\n1234567890123456");
        onePersonName.setText(artistName);
        onePhone.setText(artistProfession);
        oneAddress.setText(profileId);
        oneJoiningDate.setText(date);



        twoCompanyName.setText("Example Performers' Guild");
        twoBusinessType.setText("Organisation Reg No.\n1234567890123456");
        twoPersonName.setText(artistName);
        twoPhone.setText(artistProfession);
        twoAddress.setText(profileId);
        twoJoiningDate.setText(date);


        threeCompanyName.setText("Example Performers' Guild");
        threeBusinessType.setText("Organisation Reg No.\n1234567890123456");
        threePersonName.setText(artistName);
        threePhone.setText(artistProfession);
        threeAddress.setText(profileId);
        threeJoiningDate.setText(date);


        fourCompanyName.setText("Example Performers' Guild");
        fourBusinessType.setText("Organisation Reg No.\n1234567890123456");
        fourPersonName.setText(artistName);
        fourPhone.setText(artistProfession);
        fourAddress.setText(profileId);
        fourJoiningDate.setText(date);





        // A null path skips the download entirely, leaving the image views empty and the progress
        // bars as the layout sets them.
        String imagePath = portfolioModel.getImagePath();
        if(imagePath!=null) {

            // Builds a Storage reference from the full stored URL rather than from a path under
            // the bucket root.
            StorageReference imageRef = FirebaseStorage.getInstance().getReferenceFromUrl(imagePath);
            // If the temp file cannot be created, the IOException is only printed; no download
            // starts and the progress bars stay as they are.
            try {
                // Creates an empty file in the default temporary directory. The suffix has no
                // leading dot, so the name ends in "jpg" rather than ".jpg"; the file is only read
                // back by path, through BitmapFactory.
                final File localFile = File.createTempFile("images", "jpg");
                // Starts the download into localFile. The listeners added below still receive the
                // outcome, because a Task also calls listeners added after it completes.
                StorageTask<FileDownloadTask.TaskSnapshot> mStorageTask = imageRef.getFile(localFile);
                mStorageTask.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {

                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        // BitmapFactory.decodeFile returns null when the file cannot be decoded,
                        // in which case all four ImageViews are cleared. The temp file is deleted
                        // right after decoding because only the in-memory bitmap is used from here
                        // on.
                        Bitmap bitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                        localFile.delete();

                        // One Bitmap instance backs all four ImageViews, so the image is
                        // downloaded and decoded only once.
                        oneImage.setImageBitmap(bitmap);
                        oneProgress.setVisibility(View.GONE);

                        twoImage.setImageBitmap(bitmap);
                        twoProgress.setVisibility(View.GONE);

                        threeImage.setImageBitmap(bitmap);
                        threeProgress.setVisibility(View.GONE);

                        fourImage.setImageBitmap(bitmap);
                        fourProgress.setVisibility(View.GONE);
                    }
                });
                // On failure the temp file is removed and every spinner is hidden, so no card
                // keeps loading; the image views keep whatever the layout shows.
                mStorageTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        localFile.delete();

                        oneProgress.setVisibility(View.GONE);

                        twoProgress.setVisibility(View.GONE);

                        threeProgress.setVisibility(View.GONE);

                        fourProgress.setVisibility(View.GONE);
                    }
                });
            } catch (IOException e ) {e.printStackTrace();}
        }
        // Captures card one's layout through ScreenshotUtils on each tap, so the preview shows the
        // current colours and fonts.
        onePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oneBitmap = ScreenshotUtils.takeScreenshot(cardLytOne);
                showPreviewDialog(oneBitmap);
            }
        });
        // Opens a grid of colours in a dialog; picking one recolours card one and closes the
        // dialog.
        oneColorDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears card one's preset radio buttons before the grid is shown.
                oneRadioOne.setChecked(false);
                oneRadioTwo.setChecked(false);
                oneRadioThree.setChecked(false);
                oneRadioFour.setChecked(false);
                // The cast requires createColorGrid to return a GridView. A new grid and a new
                // dialog are built on every tap.
                final GridView gridView= (GridView) ColorGridUtil.createColorGrid(PortfolioCardsFormActivity.this);
                //Create alert dialog object via builder
                AlertDialog.Builder builder=new AlertDialog.Builder(PortfolioCardsFormActivity.this);

                //Set the main view to dialog as gridview
                builder.setView(gridView);

                //Finally create and show the dialog
                final AlertDialog dialog=builder.create();
                dialog.show();
                // Resized after show(), once the dialog's window has been set up, so the
                // wrap-content size takes effect.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                //Add item click listener for grid view thatwhen user tap on grid item, the color will be set to background
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long id)
                    {

                        // Get the selected color
                        int selectedColor = (int)parent.getItemAtPosition(i);
                        // The cast unboxes the adapter item, so the grid's items must be Integer
                        // colour values. The colour goes to the same five views that a preset
                        // changes.
                        oneColorInt=selectedColor;
                        oneInnerLayout.setBackgroundColor(oneColorInt);
                        oneCard.setCardBackgroundColor(oneColorInt);
                        oneCompanyName.setTextColor(oneColorInt);
                        dividerView.setBackgroundColor(oneColorInt);
                        lyt.setBackgroundColor(oneColorInt);

                        //Dismiss the dialog
                        dialog.dismiss();
                    }
                });
            }
        });
        // Matches the checked button's text against four labels, ignoring case, so "red" and "RED"
        // both match. A match stores a hex string in oneColor and Color.WHITE in oneColorInt; the
        // hex string then colours the same five views as the grid picker.
        oneColorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(checkedId);
                if ("Red".equalsIgnoreCase(rb.getText().toString())) {
                    oneColor = "#9e1f44";
                    oneColorInt=Color.WHITE;
                } else if ("Blue".equalsIgnoreCase(rb.getText().toString())) {
                    oneColor = "#056476";
                    oneColorInt=Color.WHITE;
                } else if ("Green".equalsIgnoreCase(rb.getText().toString())) {
                    oneColor = "#008000";
                    oneColorInt=Color.WHITE;
                } else if ("Purple".equalsIgnoreCase(rb.getText().toString())) {
                    oneColor = "#800080";
                    oneColorInt=Color.WHITE;
                }
                // Color.parseColor reads a "#rrggbb" string as an opaque colour, so "#008000"
                // becomes 0xFF008000. The string must be non-null, so the checked button's text
                // has to match one of the labels above.
                oneInnerLayout.setBackgroundColor(Color.parseColor(oneColor));
                oneCompanyName.setTextColor(Color.parseColor(oneColor));
                dividerView.setBackgroundColor(Color.parseColor(oneColor));
                oneCard.setCardBackgroundColor(Color.parseColor(oneColor));
                lyt.setBackgroundColor(Color.parseColor(oneColor));
            }
        });

        // Font choice is keyed on each button's hint, not its text. Each match loads a bundled
        // font and sets the shared fontSizeOffset, which the lines after the chain add to each
        // text view's base size.
        oneFontGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(checkedId);
                if ("renaultmn".equalsIgnoreCase(rb.getHint().toString())) {
                    oneTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.renaultmn);
                    fontSizeOffset=0;
                } else if ("cbox".equalsIgnoreCase(rb.getHint().toString())) {
                    oneTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.cbox);
                    fontSizeOffset=-2;
                } else if ("king".equalsIgnoreCase(rb.getHint().toString())) {
                    oneTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.kingthingspetrock);
                    fontSizeOffset=2;
                } else if ("medio".equalsIgnoreCase(rb.getHint().toString())) {
                    oneTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.medio);
                    fontSizeOffset=0;
                } else if ("dum".equalsIgnoreCase(rb.getHint().toString())) {
                    oneTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.dum1wide);
                    fontSizeOffset=2;
                } else if ("philo".equalsIgnoreCase(rb.getHint().toString())) {
                    oneTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.philosopherregular);
                    fontSizeOffset=0;
                }
                oneCompanyName.setTypeface(oneTypeface);
                // Sizes are base values in sp plus the offset. With "cbox" (offset -2), card one
                // gets company 19, business type, phone and address 13, person 16 and joining date
                // 11. The offset is shared, so a later font pick on another card changes it
                // without resizing this card.
                oneCompanyName.setTextSize(TypedValue.COMPLEX_UNIT_SP,21+fontSizeOffset);
                oneBusinessType.setTypeface(oneTypeface);
                oneBusinessType.setTextSize(TypedValue.COMPLEX_UNIT_SP,15+fontSizeOffset);
                onePhone.setTypeface(oneTypeface);
                onePhone.setTextSize(TypedValue.COMPLEX_UNIT_SP,15+fontSizeOffset);
                oneAddress.setTypeface(oneTypeface);
                oneAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP,15+fontSizeOffset);
                onePersonName.setTypeface(oneTypeface);
                onePersonName.setTextSize(TypedValue.COMPLEX_UNIT_SP,18+fontSizeOffset);
                oneJoiningDate.setTypeface(oneTypeface);
                oneJoiningDate.setTextSize(TypedValue.COMPLEX_UNIT_SP,13+fontSizeOffset);
            }
        });



        // Same capture as card one, through ScreenshotUtils on card_lyt_two.
        twoPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoBitmap =  ScreenshotUtils.takeScreenshot(cardLytTwo);
                showPreviewDialog(twoBitmap);
            }
        });
        // Card two's grid picker. Besides the card and its middle layout, it recolours the colour
        // display and the background behind twoImage.
        twoColorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                twoRadioOne.setChecked(false);
                twoRadioTwo.setChecked(false);
                twoRadioThree.setChecked(false);
                twoRadioFour.setChecked(false);
                final GridView gridView = (GridView) ColorGridUtil.createColorGrid(PortfolioCardsFormActivity.this);
                //Create alert dialog object via builder
                AlertDialog.Builder builder=new AlertDialog.Builder(PortfolioCardsFormActivity.this);

                //Set the main view to dialog as gridview
                builder.setView(gridView);

                //Finally create and show the dialog
                final AlertDialog dialog=builder.create();


                dialog.show();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                //Add item click listener for grid view thatwhen user tap on grid item, the color will be set to background
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long id)
                    {

                        // Get the selected color
                        int selectedColor = (int) parent.getItemAtPosition(i);
                        twoColorInt=selectedColor;
                        twoColorDisplay.setBackgroundColor(twoColorInt);
                        twoCard.setCardBackgroundColor(twoColorInt);
                        twoMiddleLayout.setBackgroundColor(twoColorInt);
                        twoImage.setBackgroundColor(twoColorInt);


                        //Dismiss the dialog
                        dialog.dismiss();
                    }
                });
            }
        });
        // Card two's presets are matched on the labels TwoOne to TwoFour and colour the same four
        // views as its grid picker.
        twoColorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(checkedId);
                if ("TwoOne".equalsIgnoreCase(rb.getText().toString())) {
                    twoColor = "#65c3ba";
                    twoColorInt=Color.WHITE;
                } else if ("TwoTwo".equalsIgnoreCase(rb.getText().toString())) {
                    twoColor = "#ffc3a0";
                    twoColorInt=Color.WHITE;
                } else if ("TwoThree".equalsIgnoreCase(rb.getText().toString())) {
                    twoColor = "#d3ffce";
                    twoColorInt=Color.WHITE;
                } else if ("TwoFour".equalsIgnoreCase(rb.getText().toString())) {
                    twoColor = "#ff9696";
                    twoColorInt=Color.WHITE;
                }
                twoColorDisplay.setBackgroundColor(Color.parseColor(twoColor));
                twoCard.setCardBackgroundColor(Color.parseColor(twoColor));
                twoMiddleLayout.setBackgroundColor(Color.parseColor(twoColor));
                twoImage.setBackgroundColor(Color.parseColor(twoColor));

            }
        });
        // Same hint-keyed font chain as card one, but with base sizes 20, 15 and 18, and an offset
        // of 1 for "king" and 0 for "dum".
        twoFontGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(checkedId);
                if ("renaultmn".equalsIgnoreCase(rb.getHint().toString())) {
                    twoTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.renaultmn);
                    fontSizeOffset = 0;
                } else if ("cbox".equalsIgnoreCase(rb.getHint().toString())) {
                    twoTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.cbox);
                    fontSizeOffset=-2;
                } else if ("king".equalsIgnoreCase(rb.getHint().toString())) {
                    twoTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.kingthingspetrock);
                    fontSizeOffset = 1;
                } else if ("medio".equalsIgnoreCase(rb.getHint().toString())) {
                    twoTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.medio);
                    fontSizeOffset = 0;
                } else if ("dum".equalsIgnoreCase(rb.getHint().toString())) {
                    twoTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.dum1wide);
                    fontSizeOffset = 0;
                } else if ("philo".equalsIgnoreCase(rb.getHint().toString())) {
                    twoTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.philosopherregular);
                    fontSizeOffset = 0;
                }
                twoCompanyName.setTypeface(twoTypeface);
                // For example, "king" gives company 21 sp, person 19 sp and 16 sp on the four
                // other lines.
                twoCompanyName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20 + fontSizeOffset);
                twoBusinessType.setTypeface(twoTypeface);
                twoBusinessType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
                twoJoiningDate.setTypeface(twoTypeface);
                twoJoiningDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
                twoPersonName.setTypeface(twoTypeface);
                twoPersonName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18 + fontSizeOffset);
                twoAddress.setTypeface(twoTypeface);
                twoAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
                twoPhone.setTypeface(twoTypeface);
                twoPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);

            }
        });

        // Card three is captured through the view's drawing cache instead of ScreenshotUtils.
        threePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enables the cache so getDrawingCache(true) can render the layout. It returns
                // null for a view that has no size yet, so the layout must already have been laid
                // out.
                cardLytThree.setDrawingCacheEnabled(true);
                // The copy is taken because destroyDrawingCache on the next line releases the
                // cached bitmap. The copy is immutable (false) and uses ARGB_8888.
                threeBitmap = cardLytThree.getDrawingCache(true).copy(Bitmap.Config.ARGB_8888, false);
                cardLytThree.destroyDrawingCache();
                showPreviewDialog(threeBitmap);
            }
        });
        // Card three's grid picker, which recolours the display, the card and its inner layout.
        threeColorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threeRadioOne.setChecked(false);
                threeRadioTwo.setChecked(false);
                threeRadioThree.setChecked(false);
                threeRadioFour.setChecked(false);
                final GridView gridView= (GridView) ColorGridUtil.createColorGrid(PortfolioCardsFormActivity.this);
                //Create alert dialog object via builder
                AlertDialog.Builder builder=new AlertDialog.Builder(PortfolioCardsFormActivity.this);

                //Set the main view to dialog as gridview
                builder.setView(gridView);

                //Finally create and show the dialog
                final AlertDialog dialog=builder.create();

                dialog.show();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                //Add item click listener for grid view thatwhen user tap on grid item, the color will be set to background
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long id)
                    {

                        // Get the selected color
                        int selectedColor = (int) parent.getItemAtPosition(i);
                        threeColorInt=selectedColor;
                        threeColorDisplay.setBackgroundColor(threeColorInt);
                        threeCard.setCardBackgroundColor(threeColorInt);
                        threeInnerLayout.setBackgroundColor(threeColorInt);


                        //Dismiss the dialog
                        dialog.dismiss();
                    }
                });
            }
        });
        // Hint-keyed font chain for card three. Unlike the other cards, its person name uses base
        // 20 sp, so "dum" (offset 2) gives 22 sp there and 17 sp on the four 15 sp lines.
        threeFontGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(checkedId);
                if ("renaultmn".equalsIgnoreCase(rb.getHint().toString())) {
                    threeTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.renaultmn);
                    fontSizeOffset = 0;
                } else if ("cbox".equalsIgnoreCase(rb.getHint().toString())) {
                    threeTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.cbox);
                    fontSizeOffset=-2;
                } else if ("king".equalsIgnoreCase(rb.getHint().toString())) {
                    threeTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.kingthingspetrock);
                    fontSizeOffset = 2;
                } else if ("medio".equalsIgnoreCase(rb.getHint().toString())) {
                    threeTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.medio);
                    fontSizeOffset = 0;
                } else if ("dum".equalsIgnoreCase(rb.getHint().toString())) {
                    threeTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.dum1wide);
                    fontSizeOffset = 2;
                } else if ("philo".equalsIgnoreCase(rb.getHint().toString())) {
                    threeTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.philosopherregular);
                    fontSizeOffset = 0;
                }

                threeCompanyName.setTypeface(threeTypeface);
                threeCompanyName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20 + fontSizeOffset);
                threeBusinessType.setTypeface(threeTypeface);
                threeBusinessType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
                threeJoiningDate.setTypeface(threeTypeface);
                threeJoiningDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
                threePersonName.setTypeface(threeTypeface);
                threePersonName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20 + fontSizeOffset);
                threeAddress.setTypeface(threeTypeface);
                threeAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
                threePhone.setTypeface(threeTypeface);
                threePhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);

            }
        });


        // Same drawing-cache capture as card three, on card_lyt_four.
        fourPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardLytFour.setDrawingCacheEnabled(true);
                fourBitmap = cardLytFour.getDrawingCache(true).copy(Bitmap.Config.ARGB_8888, false);
                cardLytFour.destroyDrawingCache();
                showPreviewDialog(fourBitmap);
            }
        });
        // Card four's grid picker. The picked colour also becomes the text colour of the company
        // name and business type.
        fourColorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fourRadioOne.setChecked(false);
                fourRadioTwo.setChecked(false);
                fourRadioThree.setChecked(false);
                fourRadioFour.setChecked(false);
                final GridView gridView= (GridView) ColorGridUtil.createColorGrid(PortfolioCardsFormActivity.this);
                //Create alert dialog object via builder
                AlertDialog.Builder builder=new AlertDialog.Builder(PortfolioCardsFormActivity.this);

                //Set the main view to dialog as gridview
                builder.setView(gridView);

                //Finally create and show the dialog
                final AlertDialog dialog=builder.create();

                dialog.show();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                //Add item click listener for grid view thatwhen user tap on grid item, the color will be set to background
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long id)
                    {

                        // Get the selected color
                        int selectedColor = (int) parent.getItemAtPosition(i);
                        // Seven views take the picked colour, including both line bars and
                        // fourInnerImage.
                        fourColorInt=selectedColor;
                        fourColorDisplay.setBackgroundColor(fourColorInt);
                        fourLine1Text.setBackgroundColor(fourColorInt);
                        fourLine2Text.setBackgroundColor(fourColorInt);
                        fourInnerImage.setBackgroundColor(fourColorInt);
                        fourCard.setCardBackgroundColor(fourColorInt);
                        fourCompanyName.setTextColor(fourColorInt);
                        fourBusinessType.setTextColor(fourColorInt);



                        //Dismiss the dialog
                        dialog.dismiss();
                    }
                });

            }
        });
        // Card three's presets match ThreeOne to ThreeFour. Registering this after card four's
        // picker changes nothing, because each group has its own listener.
        threeColorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(checkedId);
                if ("ThreeOne".equalsIgnoreCase(rb.getText().toString())) {
                    threeColor = "#000000";
                    threeColorInt=Color.WHITE;
                } else if ("ThreeTwo".equalsIgnoreCase(rb.getText().toString())) {
                    threeColor = "#a52a2a";
                    threeColorInt=Color.WHITE;
                } else if ("ThreeThree".equalsIgnoreCase(rb.getText().toString())) {
                    threeColor = "#00688b";
                    threeColorInt=Color.WHITE;
                } else if ("ThreeFour".equalsIgnoreCase(rb.getText().toString())) {
                    threeColor = "#006400";
                    threeColorInt=Color.WHITE;
                }
                threeColorDisplay.setBackgroundColor(Color.parseColor(threeColor));
                threeCard.setCardBackgroundColor(Color.parseColor(threeColor));
                threeInnerLayout.setBackgroundColor(Color.parseColor(threeColor));

            }
        });

        // Card four's presets match FourOne to FourFour and colour the same seven views as its
        // grid picker.
        fourColorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(checkedId);
                if ("FourOne".equalsIgnoreCase(rb.getText().toString())) {
                    fourColor = "#101010";
                    fourColorInt=Color.WHITE;
                } else if ("FourTwo".equalsIgnoreCase(rb.getText().toString())) {
                    fourColor = "#4a4a88";
                    fourColorInt=Color.WHITE;
                } else if ("FourThree".equalsIgnoreCase(rb.getText().toString())) {
                    fourColor = "#961126";
                    fourColorInt=Color.WHITE;
                } else if ("FourFour".equalsIgnoreCase(rb.getText().toString())) {
                    fourColor = "#047806";
                    fourColorInt=Color.WHITE;
                }
                fourColorDisplay.setBackgroundColor(Color.parseColor(fourColor));
                fourLine1Text.setBackgroundColor(Color.parseColor(fourColor));
                fourLine2Text.setBackgroundColor(Color.parseColor(fourColor));
                fourInnerImage.setBackgroundColor(Color.parseColor(fourColor));
                fourCard.setCardBackgroundColor(Color.parseColor(fourColor));
                fourCompanyName.setTextColor(Color.parseColor(fourColor));
                fourBusinessType.setTextColor(Color.parseColor(fourColor));

            }
        });
        // Hint-keyed font chain for card four, with the person name at base 19 sp. "cbox" (offset
        // -2) gives company 18, person 17 and 13 on the other lines.
        fourFontGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(checkedId);
                if ("renaultmn".equalsIgnoreCase(rb.getHint().toString())) {
                    fourTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.renaultmn);
                    fontSizeOffset = 0;
                } else if ("cbox".equalsIgnoreCase(rb.getHint().toString())) {
                    fourTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.cbox);
                    fontSizeOffset = -2;
                } else if ("king".equalsIgnoreCase(rb.getHint().toString())) {
                    fourTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.kingthingspetrock);
                    fontSizeOffset = 2;
                } else if ("medio".equalsIgnoreCase(rb.getHint().toString())) {
                    fourTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.medio);
                    fontSizeOffset = 0;
                } else if ("dum".equalsIgnoreCase(rb.getHint().toString())) {
                    fourTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.dum1wide);
                    fontSizeOffset = 2;
                } else if ("philo".equalsIgnoreCase(rb.getHint().toString())) {
                    fourTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.philosopherregular);
                    fontSizeOffset =0;
                }
                fourCompanyName.setTypeface(fourTypeface);
                fourCompanyName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20 + fontSizeOffset);
                fourBusinessType.setTypeface(fourTypeface);
                fourBusinessType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
                fourJoiningDate.setTypeface(fourTypeface);
                fourJoiningDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
                fourPersonName.setTypeface(fourTypeface);
                fourPersonName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19 + fontSizeOffset);
                fourAddress.setTypeface(fourTypeface);
                fourAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
                fourPhone.setTypeface(fourTypeface);
                fourPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);

            }
        });


    }

    /**
     * Reuses the home menu, hiding its help item and relabelling the home item as the create
     * action. Returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        menu.findItem(R.id.help).setVisible(false);
        // The trailing spaces are part of the title shown in the action bar.
        menu.findItem(R.id.home).setTitle("Create    ");
        return true;
    }

    /**
     * The toolbar's up arrow acts as a back press; returning true reports the navigation as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * R.id.add is consumed with no action. R.id.home, the app's own item id rather than
     * android.R.id.home, opens CreatePortfolioFormActivity and finishes this screen, so back does
     * not return here. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.add:
                return true;
            case R.id.home:
                Intent i1=new Intent(this, CreatePortfolioFormActivity.class);
                startActivity(i1);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a bottom dialog holding the captured card bitmap, with close, save, open-downloads and
     * share buttons. Every button handler captures bitmap, which is why the parameter is final.
     */
    private void showPreviewDialog(final Bitmap bitmap){
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflating against the content view lets the root's layout parameters resolve, while
        // attachToRoot false leaves the attaching to the dialog.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.web_to_app_preview_card_activity, viewGroup, false);
        AlertDialog.Builder builder= new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog dialog=builder.create();
        final ImageView previewImageView = (ImageView) dialogView.findViewById(R.id.image_preview);
        System.out.println("bitmap1bitmap1"+bitmap);
        previewImageView.setImageBitmap(bitmap);
        TextView closePreview=(TextView)dialogView.findViewById(R.id.close);
        closePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        final Button download=(Button)dialogView.findViewById(R.id.card_open);
        final LinearLayout showDownloadMsg=(LinearLayout)dialogView.findViewById(R.id.lyt_download_msg);
        final LinearLayout downloadingLayout=(LinearLayout)dialogView.findViewById(R.id.lyt_downloading);

        // Saves bitmap as a JPEG with a random name in the public Downloads directory, and shows a
        // toast when saving fails.
        final Button downloadCard=(Button)dialogView.findViewById(R.id.card_download);
        downloadCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final File myDir;
                // Uses the shared Downloads directory, outside the app's own storage.
                String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
                myDir = new File(root);
                // mkdirs returns false when the directory already exists. Its result is not
                // checked, so a directory that cannot be created shows up later as an exception
                // from FileOutputStream.
                myDir.mkdirs();
                Random generator = new Random();
                int n = 10000;
                // The file name is a random number from 0 to 9999, for example "4821.jpg". A new
                // number is drawn while a file with that name already exists.
                File file;
                do {
                    String fname = "" + generator.nextInt(n) + ".jpg";
                    file = new File(myDir, fname);
                } while (file.exists());
                final String savedImagePath = file.getAbsolutePath();
                Log.i("Path of saved image.", "" + savedImagePath);
                System.err.print("Path of saved image." + savedImagePath);
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    // Quality 90 on JPEG's 0 to 100 scale; JPEG stores no alpha channel. A null
                    // bitmap throws here and lands in the catch below.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();

                    // Clears the downloading layout's foreground at once and hides the layout
                    // 10000 ms later. The Handler is created on the main thread, where click
                    // handlers run, so the hide also runs there.
                    downloadingLayout.setForeground(null);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            downloadingLayout.setVisibility(View.GONE);
                        }
                    }, 10000L);
                    // Closed here only on the success path; when an earlier step throws, the catch
                    // block closes the stream instead.
                    out.close();
                } catch (Exception e) {

                    // On failure, the same downloading-layout steps run, then the exception is
                    // logged and a short toast is shown.
                    downloadingLayout.setForeground(null);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            downloadingLayout.setVisibility(View.GONE);
                        }
                    }, 10000L);
                    Log.e("Exception", e.toString());
                    Toast.makeText(activity, "Could not save the card", Toast.LENGTH_SHORT).show();
                    // Closes a partly written stream, ignoring a second failure on close.
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });

        // Opens the system downloads view through the action string that
        // DownloadManager.ACTION_VIEW_DOWNLOADS holds.
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent("android.intent.action.VIEW_DOWNLOADS");
                startActivity(i);
            }
        });

        // Share writes the bitmap to ScreenshotUtils' directory as screenshot.jpg and shares that
        // file. Nothing happens for a null bitmap or when saveBitmap returns null.
        final Button share=(Button)dialogView.findViewById(R.id.card_share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bitmap!=null){
                    File screenshotDir = ScreenshotUtils.getScreenshotDirectory(getApplicationContext());
                    File newFile = ScreenshotUtils.saveBitmap(bitmap, "screenshot.jpg", screenshotDir);
                    if (newFile != null) {
                        shareImageFile(newFile);
                    }
                }
            }
        });

        // Window background and gravity are set after show(), once the window exists. The
        // transparent background removes the default dialog frame so only the inflated layout is
        // drawn, and the dialog sits at the bottom of the screen.
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * Sends file as an image through a chooser, using a content URI from FileProvider.
     */
    private void shareImageFile(File file) {

        // Installs a VM policy built with no detections, replacing any VM policy set earlier in
        // the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // The manifest must declare a FileProvider with authority "<package>.fileprovider" whose
        // paths cover the file; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = androidx.core.content.FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);

        Intent shareIntent = new Intent();

        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // Subject and text are sent empty, so the image is the only content.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra(Intent.EXTRA_TEXT,"");

        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the receiving app temporary read access to the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


        // The chooser, titled "share with", lets the user pick the target app on each share.
        startActivity(Intent.createChooser(shareIntent, "share with"));

    }

}
