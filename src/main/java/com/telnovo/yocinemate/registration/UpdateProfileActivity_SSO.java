/*
 * Shows and edits the signed-in user's profile. onCreate fills the name, mobile, pin code, email,
 * country and photo from the "MyPrefs" SharedPreferences and builds a table of dialling codes.
 * onActivityResult takes results from a country picker (request code 10) and an image picker
 * (request code 234) and stores them in fields that saveProfile reads later, so a pick must happen
 * before the update button is pressed to be saved. On the update button the fields are validated
 * and written to Firebase Realtime Database and back to "MyPrefs". When a new photo was picked,
 * that last step waits for the upload to Firebase Storage and its download URL before the activity
 * closes.
 */
package com.telnovo.yocinemate.registration;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.firebase.storage.StorageTask;
import com.onesignal.OneSignal;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.company.WebViewActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity behind the update-profile form. It declares both listener interfaces, but onCreate
 * attaches separate anonymous listeners to its views, so the interface methods at the end of the
 * class are not what the form's widgets call.
 */
public class UpdateProfileActivity_SSO extends CommonActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Form inputs bound in onCreate. emailInput is prefilled and disabled, so its value is always
     * the one loaded from preferences, yet it still goes through the empty check on submit.
     */
    private EditText nameInput,mobileInput,pinCodeInput,emailInput;
    /**
     * Displays the selected dialling code. Its text is read back on submit as the country code, so
     * it serves as both the display and the store of the current choice.
     */
    private TextView dialingCodeText;
    /**
     * Shows the selected country's flag, set as a background resource from either the table entry
     * or the picker's "flag" extra.
     */
    private ImageView flagImage;
    private Button signUpButton;
    private FirebaseAuth auth;
    /**
     * Points at the "USER_MASTER" node once saveProfile has run. It is kept as a field because the
     * upload completion callback writes userPhoto through it after saveProfile has returned.
     */
    private DatabaseReference usersReference;
    /**
     * Root of Firebase Storage, assigned in saveProfile just before it is used to build the photo
     * path.
     */
    private StorageReference storageReference;

    /**
     * countryCode, pinCode, name, mobile, email and userPhoto are read from preferences in
     * onCreate and may be null on a first run. userKey is derived from the account email in
     * saveProfile. userPhoto is written back to preferences unchanged when no new photo is chosen.
     */
    String countryCode, pinCode, name, mobile, email, userPhoto, userKey;

    /**
     * Receives every table entry in insertion order, including entries that share a dialling code.
     */
    List<CountyModel> list = new ArrayList<>();
    /**
     * Maps a dialling code string such as "+91" to its entry. Lookup is an exact string match, and
     * a later put with the same code replaces the earlier entry, so each shared code resolves to
     * the last country added under it.
     */
    Map<String, CountyModel> map=new HashMap<>();
    /**
     * Null until the image picker returns a URI. saveProfile takes the upload branch only when
     * this is non-null.
     */
    private Uri photoUri=null;
    /**
     * Shows either the downloaded current photo, the newly picked image or a placeholder icon.
     * Tapping it opens the image picker.
     */
    ImageView photoImage;
    /**
     * Set only by the country picker result. They stay null when no country was picked in this
     * session, and saveProfile skips the matching database writes while they are null.
     */
    String countryName=null, currency=null, abbreviation=null;

    /**
     * Asks for any image type through ACTION_GET_CONTENT inside a system chooser. The result comes
     * back to onActivityResult with request code 234, which must match the value checked there.
     */
    private void openImagePicker() {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"),234);
    }

    /**
     * Handles the two request codes this activity starts. Code 10 is the country list and copies
     * its extras into the dialling-code view, flag and the country fields. Code 234 is the image
     * picker, which keeps the URI for upload and shows a preview. Any result other than RESULT_OK
     * is ignored, and so are other codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == 10){
            // Only the "flag" and "code" extras are checked. "name", "currency" and "abv" are read
            // without a check and may come back null, which leaves the related database writes
            // skipped in saveProfile.
            if(data.hasExtra("flag") && data.hasExtra("code")){
                // Putting the code into the view is what makes it the country code sent on submit,
                // since the button handler reads this text rather than a field.
                dialingCodeText.setText(data.getExtras().getString("code"));
                // The "flag" extra is used as a drawable resource id for the background.
                flagImage.setBackgroundResource(data.getExtras().getInt("flag"));
                countryName=data.getExtras().getString("name");
                currency=data.getExtras().getString("currency");
                abbreviation=data.getExtras().getString("abv");

                String country_code = dialingCodeText.getText().toString().trim();
            }
        } else if(requestCode==234 && resultCode== RESULT_OK && data!=null && data.getData()!=null){
            // photoUri is assigned before decoding, so even if the preview below fails, the URI is
            // still uploaded on submit.
            photoUri=data.getData();
            try {
                if(photoUri!=null){
                    // Decodes the whole picked image through the content resolver for the preview.
                    // The upload later uses the URI itself, not this bitmap.
                    Bitmap bitmap =MediaStore.Images.Media.getBitmap(getContentResolver(),photoUri);
                    photoImage.setImageBitmap(bitmap);
                }
                else {
                    Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                    photoImage.setImageBitmap(thumbnail);
                }
            }
            catch(IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the form. Preferences are read first because the table lookup and the field prefills
     * depend on them. Next come the country table and the terms text. Then the saved values are
     * placed into the views, the current photo download starts, and the click handlers are
     * attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The soft input mode is set before super.onCreate, so the keyboard starts hidden even
        // though an EditText may take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_profile_activity);

        // auth supplies the current user to saveUsername and saveProfile. Both call
        // getCurrentUser() without a null check, so the screen expects a signed-in user.
        auth = FirebaseAuth.getInstance();
        FirebaseDatabase.getInstance();
        auth = FirebaseAuth.getInstance();

        // The same "MyPrefs" file that saveProfile and the submit handler write to. Each getString
        // falls back to null when the key is absent.
        SharedPreferences preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        email = preferences.getString("email", null);
        pinCode=preferences.getString("pinCode", null);
        name=preferences.getString("name", null);
        mobile=preferences.getString("mobile", null);
        userPhoto=preferences.getString("userPhoto", null);
        // The stored country code is the key later used for map.get, so it must match a table key
        // exactly, such as "+91".
        countryCode=preferences.getString("countryCode", null);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // toolbar_title is a custom view inside the toolbar. The built-in title is switched off
        // below, so the text shown comes from that view.
        toolbar.setTitle("Update Profile");
        final TextView textView = toolbar.findViewById(R.id.toolbar_title);
        textView.setText("Update Profile");
        // With the action bar's own title hidden and the activity title set to a single space,
        // only toolbar_title's text shows in the bar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setTitle(" ");
        // Shows the home icon area of the support action bar that was installed from the toolbar
        // above.
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // This is the stored photo path. It is used as the storage path when
        // downloading the current picture.
        String photoPath=preferences.getString("userPhoto", null);

        // Start of the country table. Each entry gets its name, two-letter abbreviation, dialling
        // code, flag resource and currency symbol, then goes into list and into map under its
        // code. The same CountyModel variable is reused, and each block creates a fresh object
        // before setting values.
        CountyModel county=new CountyModel();
        county.setName("Afghanistan");
        county.setAbb("AF");
        county.setCode("+93");
        county.setLogo(R.mipmap.flag_af);
        county.setCurrency("؋");
        list.add(county);
        // The first key into the map. Every entry below follows the same pattern of list.add then
        // map.put with the entry's own code.
        map.put("+93",county);

        county=new CountyModel();
        county.setName("Albania");
        county.setAbb("AL");
        county.setCode("+355");
        county.setLogo(R.mipmap.flag_al);
        county.setCurrency("L");
        list.add(county);
        map.put("+355",county);

        county=new CountyModel();
        county.setName("Algeria");
        county.setAbb("DZ");
        county.setCode("+213");
        county.setLogo(R.mipmap.flag_dz);
        county.setCurrency("د.ج");
        list.add(county);
        map.put("+213",county);

        county=new CountyModel();
        county.setName("American Samoa");
        county.setAbb("AS");
        county.setCode("+1684");
        county.setLogo(R.mipmap.flag_as);
        county.setCurrency("$");
        list.add(county);
        // Four-digit codes such as "+1684" are distinct keys from "+1", so a stored "+1684"
        // resolves to American Samoa and not to the "+1" entry.
        map.put("+1684",county);

        county=new CountyModel();
        county.setName("Andorra");
        county.setAbb("AD");
        county.setCode("+376");
        county.setLogo(R.mipmap.flag_ad);
        county.setCurrency("€");
        list.add(county);
        map.put("+376",county);

        county=new CountyModel();
        county.setName("Angola");
        county.setAbb("AO");
        county.setCode("+244");
        county.setLogo(R.mipmap.flag_ao);
        county.setCurrency("Kz");
        list.add(county);
        map.put("+244",county);

        county=new CountyModel();
        county.setName("Anguilla");
        county.setAbb("AI");
        county.setCode("+1264");
        county.setLogo(R.mipmap.flag_ai);
        county.setCurrency("$");
        list.add(county);
        map.put("+1264",county);

        county=new CountyModel();
        county.setName("Antigua and Barbuda");
        county.setAbb("AG");
        county.setCode("+1268");
        county.setLogo(R.mipmap.flag_ag);
        county.setCurrency("$");
        list.add(county);
        map.put("+1268",county);

        county=new CountyModel();
        county.setName("Argentina");
        county.setAbb("AR");
        county.setCode("+54");
        county.setLogo(R.mipmap.flag_ar);
        county.setCurrency("$");
        list.add(county);
        map.put("+54",county);

        county=new CountyModel();
        county.setName("Armenia");
        county.setAbb("AM");
        county.setCode("+374");
        county.setLogo(R.mipmap.flag_am);
        county.setCurrency("֏");
        list.add(county);
        map.put("+374",county);

        county=new CountyModel();
        county.setName("Aruba");
        county.setAbb("AW");
        county.setCode("+297");
        county.setLogo(R.mipmap.flag_aw);
        county.setCurrency("ƒ");
        list.add(county);
        map.put("+297",county);

        county=new CountyModel();
        county.setName("Australia");
        county.setAbb("AU");
        county.setCode("+61");
        county.setLogo(R.mipmap.flag_au);
        county.setCurrency("$");
        list.add(county);
        map.put("+61",county);

        county=new CountyModel();
        county.setName("Austria");
        county.setAbb("AT");
        county.setCode("+43");
        county.setLogo(R.mipmap.flag_at);
        county.setCurrency("€");
        list.add(county);
        map.put("+43",county);

        county=new CountyModel();
        county.setName("Azerbaijan");
        county.setAbb("AZ");
        county.setCode("+994");
        county.setLogo(R.mipmap.flag_az);
        county.setCurrency("₼");
        list.add(county);
        map.put("+994",county);

        county=new CountyModel();
        county.setName("Bahamas");
        county.setAbb("BS");
        county.setCode("+1242");
        county.setLogo(R.mipmap.flag_bs);
        county.setCurrency("$");
        list.add(county);
        map.put("+1242",county);

        county=new CountyModel();
        county.setName("Bahrain");
        county.setAbb("BH");
        county.setCode("+973");
        county.setLogo(R.mipmap.flag_bh);
        county.setCurrency(".د.ب");
        list.add(county);
        map.put("+973",county);

        county=new CountyModel();
        county.setName("Bangladesh");
        county.setAbb("BD");
        county.setCode("+880");
        county.setLogo(R.mipmap.flag_bd);
        county.setCurrency("৳");
        list.add(county);
        map.put("+880",county);

        county=new CountyModel();
        county.setName("Barbados");
        county.setAbb("BB");
        county.setCode("+1246");
        county.setLogo(R.mipmap.flag_bb);
        county.setCurrency("$");
        list.add(county);
        map.put("+1246",county);

        county=new CountyModel();
        county.setName("Belarus");
        county.setAbb("BY");
        county.setCode("+375");
        county.setLogo(R.mipmap.flag_by);
        county.setCurrency("Br");
        list.add(county);
        map.put("+375",county);

        county=new CountyModel();
        county.setName("Belgium");
        county.setAbb("BE");
        county.setCode("+32");
        county.setLogo(R.mipmap.flag_be);
        county.setCurrency("€");
        list.add(county);
        map.put("+32",county);

        county=new CountyModel();
        county.setName("Belize");
        county.setAbb("BZ");
        county.setCode("+501");
        county.setLogo(R.mipmap.flag_bz);
        county.setCurrency("$");
        list.add(county);
        map.put("+501",county);

        county=new CountyModel();
        county.setName("Benin");
        county.setAbb("BJ");
        county.setCode("+229");
        county.setLogo(R.mipmap.flag_bj);
        county.setCurrency("Fr");
        list.add(county);
        map.put("+229",county);

        county=new CountyModel();
        county.setName("Bermuda");
        county.setAbb("BM");
        county.setCode("+1441");
        county.setLogo(R.mipmap.flag_bm);
        county.setCurrency("$");
        list.add(county);
        map.put("+1441",county);

        county=new CountyModel();
        county.setName("Bhutan");
        county.setAbb("BT");
        county.setCode("+975");
        county.setLogo(R.mipmap.flag_bt);
        county.setCurrency("Nu.");
        list.add(county);
        map.put("+975",county);

        county=new CountyModel();
        county.setName("Bolivia");
        county.setAbb("BO");
        county.setCode("+591");
        county.setLogo(R.mipmap.flag_bo);
        county.setCurrency("Bs.");
        list.add(county);
        map.put("+591",county);

        county=new CountyModel();
        county.setName("Bonaire, Sint Eustatius and Saba");
        county.setAbb("BQ");
        county.setCode("+599");
        county.setLogo(R.mipmap.flag_bq);
        county.setCurrency("$");
        list.add(county);
        // First entry under "+599". Curaçao and Sint Maarten are put under the same key later and
        // replace it in the map.
        map.put("+599",county);

        county=new CountyModel();
        county.setName("Bosnia-Herzegovina");
        county.setAbb("BA");
        county.setCode("+387");
        county.setLogo(R.mipmap.flag_ba);
        county.setCurrency("KM");
        list.add(county);
        map.put("+387",county);

        county=new CountyModel();
        county.setName("Botswana");
        county.setAbb("BW");
        county.setCode("+267");
        county.setLogo(R.mipmap.flag_bw);
        county.setCurrency("P");
        list.add(county);
        map.put("+267",county);

        county=new CountyModel();
        county.setName("Bouvet Island");
        county.setAbb("BV");
        county.setCode("+55");
        county.setLogo(R.mipmap.flag_bv);
        county.setCurrency("R$");
        list.add(county);
        // First entry under "+55". Brazil is put under the same key next and replaces it, so
        // map.get("+55") gives Brazil while list keeps both.
        map.put("+55",county);

        county=new CountyModel();
        county.setName("Brazil");
        county.setAbb("BR");
        county.setCode("+55");
        county.setLogo(R.mipmap.flag_br);
        county.setCurrency("$");
        list.add(county);
        // Replaces the Bouvet Island entry under "+55". The prefilled country for a stored "+55"
        // is therefore Brazil's flag and currency.
        map.put("+55",county);

        county=new CountyModel();
        county.setName("British Indian Ocean Territory");
        county.setAbb("IO");
        county.setCode("+246");
        county.setLogo(R.mipmap.flag_io);
        county.setCurrency("$");
        list.add(county);
        map.put("+246",county);

        county=new CountyModel();
        county.setName("Brunei Darussalam");
        county.setAbb("BN");
        county.setCode("+673");
        county.setLogo(R.mipmap.flag_bn);
        county.setCurrency("$");
        list.add(county);
        map.put("+673",county);

        county=new CountyModel();
        county.setName("Bulgaria");
        county.setAbb("BG");
        county.setCode("+359");
        county.setLogo(R.mipmap.flag_bg);
        county.setCurrency("лв.");
        list.add(county);
        map.put("+359",county);

        county=new CountyModel();
        county.setName("Burkina Faso");
        county.setAbb("BF");
        county.setCode("+226");
        county.setLogo(R.mipmap.flag_bf);
        county.setCurrency("Fr");
        list.add(county);
        map.put("+226",county);

        county=new CountyModel();
        county.setName("Burundi");
        county.setAbb("BI");
        county.setCode("+257");
        county.setLogo(R.mipmap.flag_bi);
        county.setCurrency("Fr");
        list.add(county);
        map.put("+257",county);

        county=new CountyModel();
        county.setName("Cambodia");
        county.setAbb("KH");
        county.setCode("+855");
        county.setLogo(R.mipmap.flag_kh);
        county.setCurrency("៛");
        list.add(county);
        map.put("+855",county);

        county=new CountyModel();
        county.setName("Cameroon");
        county.setAbb("CM");
        county.setCode("+237");
        county.setLogo(R.mipmap.flag_cm);
        county.setCurrency("Fr");
        list.add(county);
        map.put("+237",county);

        county=new CountyModel();
        county.setName("Canada");
        county.setAbb("CA");
        county.setCode("+1");
        county.setLogo(R.mipmap.flag_ca);
        county.setCurrency("$");
        list.add(county);
        // First entry under "+1". The United States entry near the end of the table replaces it,
        // so a stored "+1" shows the US flag.
        map.put("+1",county);

        county=new CountyModel();
        county.setName("Cape Verde");
        county.setAbb("CV");
        county.setCode("+238");
        county.setLogo(R.mipmap.flag_cv);
        county.setCurrency("$");
        list.add(county);
        map.put("+238",county);

        county=new CountyModel();
        county.setName("Cayman Islands");
        county.setAbb("KY");
        county.setCode("+1345");
        county.setLogo(R.mipmap.flag_ky);
        county.setCurrency("$");
        list.add(county);
        map.put("+1345",county);

        county=new CountyModel();
        county.setName("Central African Republic");
        county.setAbb("CF");
        county.setCode("+236");
        county.setLogo(R.mipmap.flag_cf);
        county.setCurrency("Fr");
        list.add(county);
        map.put("+236",county);

        county=new CountyModel();
        county.setName("Chad");
        county.setAbb("TD");
        county.setCode("+235");
        county.setLogo(R.mipmap.flag_td);
        county.setCurrency("Fr");
        list.add(county);
        map.put("+235",county);

        county=new CountyModel();
        county.setName("Chile");
        county.setAbb("CL");
        county.setCode("+56");
        county.setLogo(R.mipmap.flag_cl);
        county.setCurrency("$");
        list.add(county);
        map.put("+56",county);

        county=new CountyModel();
        county.setName("China");
        county.setAbb("CN");
        county.setCode("+86");
        county.setLogo(R.mipmap.flag_cn);
        county.setCurrency("¥");
        list.add(county);
        map.put("+86",county);

        county=new CountyModel();
        county.setName("Christmas Island");
        county.setAbb("CX");
        county.setCode("+61");
        county.setLogo(R.mipmap.flag_cx);
        county.setCurrency("$");
        list.add(county);
        // Replaces Australia under "+61". Cocos (Keeling) Islands then replaces this entry in
        // turn, so of the three "+61" entries only the last one is reachable through the map.
        map.put("+61",county);

        county=new CountyModel();
        county.setName("Cocos (Keeling) Islands");
        county.setAbb("CC");
        county.setCode("+61");
        county.setLogo(R.mipmap.flag_cc);
        county.setCurrency("$");
        list.add(county);
        // The final "+61" entry, so map.get("+61") returns Cocos (Keeling) Islands even though
        // Australia was added first.
        map.put("+61",county);

        county=new CountyModel();
        county.setName("Colombia");
        county.setAbb("CO");
        county.setCode("+57");
        county.setLogo(R.mipmap.flag_co);
        county.setCurrency("$");
        list.add(county);
        map.put("+57",county);

        county=new CountyModel();
        county.setName("Comoros");
        county.setAbb("KM");
        county.setCode("+269");
        county.setLogo(R.mipmap.flag_km);
        county.setCurrency("Fr");
        list.add(county);
        map.put("+269",county);

        county=new CountyModel();
        county.setName("Congo");
        county.setAbb("CG");
        county.setCode("+242");
        county.setLogo(R.mipmap.flag_cg);
        county.setCurrency("Fr");
        list.add(county);
        map.put("+242",county);

        county=new CountyModel();
        county.setName("Congo, Dem. Republic");
        county.setAbb("CD");
        county.setCode("+243");
        county.setLogo(R.mipmap.flag_cd);
        county.setCurrency("Fr");
        list.add(county);
        map.put("+243",county);

        county=new CountyModel();
        county.setName("Cook Islands");
        county.setAbb("CK");
        county.setCode("+682");
        county.setLogo(R.mipmap.flag_ck);
        county.setCurrency("$");
        list.add(county);
        map.put("+682",county);

        county=new CountyModel();
        county.setName("Costa Rica");
        county.setAbb("CR");
        county.setCode("+506");
        county.setLogo(R.mipmap.flag_cr);
        county.setCurrency("₡");
        list.add(county);
        map.put("+506",county);

        county=new CountyModel();
        county.setName("Côte DIvoire (Ivory Coast)");
        county.setAbb("CI");
        county.setCode("+225");
        county.setLogo(R.mipmap.flag_ci);
        county.setCurrency("Fr");
        list.add(county);
        map.put("+225",county);

        county=new CountyModel();
        county.setName("Croatia");
        county.setAbb("HR");
        county.setCode("+385");
        county.setLogo(R.mipmap.flag_hr);
        county.setCurrency("kn");
        list.add(county);
        map.put("+385",county);

        county=new CountyModel();
        county.setName("Cuba");
        county.setAbb("CU");
        county.setCode("+53");
        county.setLogo(R.mipmap.flag_cu);
        county.setCurrency("$");
        list.add(county);
        map.put("+53",county);

        county=new CountyModel();
        county.setName("Curaçao");
        county.setAbb("CW");
        county.setCode("+599");
        county.setLogo(R.mipmap.flag_cw);
        county.setCurrency("ƒ");
        list.add(county);
        // Replaces the Bonaire entry under "+599". It is itself replaced by Sint Maarten further
        // down.
        map.put("+599",county);

        county=new CountyModel();
        county.setName("Cyprus");
        county.setAbb("CY");
        county.setCode("+357");
        county.setLogo(R.mipmap.flag_cy);
        county.setCurrency("€");
        list.add(county);
        map.put("+357",county);

        county=new CountyModel();
        county.setName("Czechia");
        county.setAbb("CZ");
        county.setCode("+420");
        county.setLogo(R.mipmap.flag_cz);
        county.setCurrency("Kč");
        list.add(county);
        map.put("+420",county);

        county=new CountyModel();
        county.setName("Denmark");
        county.setAbb("DK");
        county.setCode("+45");
        county.setLogo(R.mipmap.flag_dk);
        county.setCurrency("kr");
        list.add(county);
        map.put("+45",county);

        county=new CountyModel();
        county.setName("Djibouti");
        county.setAbb("DJ");
        county.setCode("+253");
        county.setLogo(R.mipmap.flag_dj);
        county.setCurrency("Fr");
        list.add(county);
        map.put("+253",county);

        county=new CountyModel();
        county.setName("Dominica");
        county.setAbb("DM");
        county.setCode("+1767");
        county.setLogo(R.mipmap.flag_dm);
        county.setCurrency("$");
        list.add(county);
        map.put("+1767",county);

        county=new CountyModel();
        county.setName("Dominican Republic");
        county.setAbb("DO");
        // Stored under "+1849" as its own key, so it does not clash with the "+1" entries.
        county.setCode("+1849");
        county.setLogo(R.mipmap.flag_do);
        county.setCurrency("RD$");
        list.add(county);
        map.put("+1849",county);

        county=new CountyModel();
        county.setName("Ecuador");
        county.setAbb("EC");
        county.setCode("+593");
        county.setLogo(R.mipmap.flag_ec);
        county.setCurrency("$");
        list.add(county);
        map.put("+593",county);

        county=new CountyModel();
        county.setName("Egypt");
        county.setAbb("EG");
        county.setCode("+20");
        county.setLogo(R.mipmap.flag_eg);
        county.setCurrency("£");
        list.add(county);
        map.put("+20",county);

        county=new CountyModel();
        county.setName("El Salvador");
        county.setAbb("SV");
        county.setCode("+503");
        county.setLogo(R.mipmap.flag_sv);
        county.setCurrency("$");
        list.add(county);
        map.put("+503",county);

        county=new CountyModel();
        county.setName("Equatorial Guinea");
        county.setAbb("GQ");
        county.setCode("+240");
        county.setLogo(R.mipmap.flag_gq);
        county.setCurrency("Fr");
        list.add(county);
        map.put("+240",county);

        county=new CountyModel();
        county.setName("Eritrea");
        county.setAbb("ER");
        county.setCode("+291");
        county.setLogo(R.mipmap.flag_er);
        county.setCurrency("Nfk");
        list.add(county);
        map.put("+291",county);

        county=new CountyModel();
        county.setName("Estonia");
        county.setAbb("EE");
        county.setCode("+372");
        county.setLogo(R.mipmap.flag_ee);
        county.setCurrency("€");
        list.add(county);
        map.put("+372",county);

        county=new CountyModel();
        county.setName("Eswatini");
        county.setAbb("SZ");
        county.setCode("+268");
        county.setLogo(R.mipmap.flag_sz);
        county.setCurrency("L");
        list.add(county);
        map.put("+268",county);

        county=new CountyModel();
        county.setName("Ethiopia");
        county.setAbb("ET");
        county.setCode("+251");
        county.setLogo(R.mipmap.flag_et);
        county.setCurrency("Br");
        list.add(county);
        map.put("+251",county);

        county=new CountyModel();
        county.setName("Falkland Islands (Malvinas)");
        county.setAbb("FK");
        county.setCode("+500");
        county.setLogo(R.mipmap.flag_fk);
        county.setCurrency("£");
        list.add(county);
        map.put("+500",county);

        county=new CountyModel();
        county.setName("Faroe Islands");
        county.setAbb("FO");
        county.setCode("+298");
        county.setLogo(R.mipmap.flag_fo);
        county.setCurrency("kr");
        list.add(county);
        map.put("+298",county);

        county=new CountyModel();
        county.setName("Fiji");
        county.setAbb("FJ");
        county.setCode("+679");
        county.setLogo(R.mipmap.flag_fj);
        county.setCurrency("$");
        list.add(county);
        map.put("+679",county);

        county=new CountyModel();
        county.setName("Finland");
        county.setAbb("FI");
        county.setCode("+358");
        county.setLogo(R.mipmap.flag_fi);
        county.setCurrency("€");
        list.add(county);
        map.put("+358",county);

        county=new CountyModel();
        county.setName("France");
        county.setAbb("FR");
        county.setCode("+33");
        county.setLogo(R.mipmap.flag_fr);
        county.setCurrency("€");
        list.add(county);
        map.put("+33",county);

        county=new CountyModel();
        county.setName("French Guiana");
        county.setAbb("GF");
        county.setCode("+594");
        county.setLogo(R.mipmap.flag_gf);
        county.setCurrency("€");
        list.add(county);
        map.put("+594",county);

        county=new CountyModel();
        county.setName("French Polynesia");
        county.setAbb("PF");
        county.setCode("+689");
        county.setLogo(R.mipmap.flag_pf);
        county.setCurrency("₣");
        list.add(county);
        map.put("+689",county);

        county=new CountyModel();
        county.setName("Gabon");
        county.setAbb("GA");
        county.setCode("+241");
        county.setLogo(R.mipmap.flag_ga);
        county.setCurrency("Fr");
        list.add(county);
        map.put("+241",county);

        county=new CountyModel();
        county.setName("Gambia");
        county.setAbb("GM");
        county.setCode("+220");
        county.setLogo(R.mipmap.flag_gm);
        county.setCurrency("D");
        list.add(county);
        map.put("+220",county);

        county=new CountyModel();
        county.setName("Georgia");
        county.setAbb("GE");
        county.setCode("+995");
        county.setLogo(R.mipmap.flag_ge);
        county.setCurrency("₾");
        list.add(county);
        map.put("+995",county);

        county=new CountyModel();
        county.setName("Germany");
        county.setAbb("DE");
        county.setCode("+49");
        county.setLogo(R.mipmap.flag_de);
        county.setCurrency("€");
        list.add(county);
        map.put("+49",county);

        county=new CountyModel();
        county.setName("Ghana");
        county.setAbb("GH");
        county.setCode("+233");
        county.setLogo(R.mipmap.flag_gh);
        county.setCurrency("₵");
        list.add(county);
        map.put("+233",county);

        county=new CountyModel();
        county.setName("Gibraltar");
        county.setAbb("GI");
        county.setCode("+350");
        county.setLogo(R.mipmap.flag_gi);
        county.setCurrency("£");
        list.add(county);
        map.put("+350",county);

        county=new CountyModel();
        county.setName("Greece");
        county.setAbb("GR");
        county.setCode("+30");
        county.setLogo(R.mipmap.flag_gr);
        county.setCurrency("€");
        list.add(county);
        map.put("+30",county);

        county=new CountyModel();
        county.setName("Greenland");
        county.setAbb("GL");
        county.setCode("+299");
        county.setLogo(R.mipmap.flag_gl);
        county.setCurrency("kr");
        list.add(county);
        map.put("+299",county);

        county=new CountyModel();
        county.setName("Grenada");
        county.setAbb("GD");
        county.setCode("+1473");
        county.setLogo(R.mipmap.flag_gd);
        county.setCurrency("$");
        list.add(county);
        map.put("+1473",county);

        county=new CountyModel();
        county.setName("Guadeloupe (French)");
        county.setAbb("GP");
        county.setCode("+590");
        county.setLogo(R.mipmap.flag_gp);
        county.setCurrency("€");
        list.add(county);
        map.put("+590",county);

        county=new CountyModel();
        county.setName("Guam (USA)");
        county.setAbb("GU");
        county.setCode("+1671");
        county.setLogo(R.mipmap.flag_gu);
        county.setCurrency("$");
        list.add(county);
        map.put("+1671",county);

        county=new CountyModel();
        county.setName("Guatemala");
        county.setAbb("GT");
        county.setCode("+502");
        county.setLogo(R.mipmap.flag_gt);
        county.setCurrency("Q");
        list.add(county);
        map.put("+502",county);

        county=new CountyModel();
        county.setName("Guernsey");
        county.setAbb("GG");
        county.setCode("+44");
        county.setLogo(R.mipmap.flag_gg);
        county.setCurrency("£");
        list.add(county);
        // First entry under "+44". Isle of Man, Jersey and the United Kingdom are all put under
        // the same key later, and the United Kingdom, added last, is the one the map keeps.
        map.put("+44",county);

        county=new CountyModel();
        county.setName("Guinea");
        county.setAbb("GN");
        county.setCode("+224");
        county.setLogo(R.mipmap.flag_gn);
        county.setCurrency("Fr");
        list.add(county);
        map.put("+224",county);

        county=new CountyModel();
        county.setName("Guinea Bissau");
        county.setAbb("GW");
        county.setCode("+245");
        county.setLogo(R.mipmap.flag_gw);
        county.setCurrency("Fr");
        list.add(county);
        map.put("+245",county);

        county=new CountyModel();
        county.setName("Guyana");
        county.setAbb("GY");
        county.setCode("+592");
        county.setLogo(R.mipmap.flag_gy);
        county.setCurrency("$");
        list.add(county);
        map.put("+592",county);

        county=new CountyModel();
        county.setName("Haiti");
        county.setAbb("HT");
        county.setCode("+509");
        county.setLogo(R.mipmap.flag_ht);
        county.setCurrency("G");
        list.add(county);
        map.put("+509",county);

        county=new CountyModel();
        county.setName("Holy See, Vatican City");
        county.setAbb("VA");
        county.setCode("+379");
        county.setLogo(R.mipmap.flag_va);
        county.setCurrency("€");
        list.add(county);
        map.put("+379",county);

        county=new CountyModel();
        county.setName("Honduras");
        county.setAbb("HN");
        county.setCode("+504");
        county.setLogo(R.mipmap.flag_hn);
        county.setCurrency("L");
        list.add(county);
        map.put("+504",county);

        county=new CountyModel();
        county.setName("Hong Kong");
        county.setAbb("HK");
        county.setCode("+852");
        county.setLogo(R.mipmap.flag_hk);
        county.setCurrency("$");
        list.add(county);
        map.put("+852",county);

        county=new CountyModel();
        county.setName("Hungary");
        county.setAbb("HU");
        county.setCode("+36");
        county.setLogo(R.mipmap.flag_hu);
        county.setCurrency("Ft");
        list.add(county);
        map.put("+36",county);

        county=new CountyModel();
        county.setName("Iceland");
        county.setAbb("IS");
        county.setCode("+354");
        county.setLogo(R.mipmap.flag_is);
        county.setCurrency("kr");
        list.add(county);
        map.put("+354",county);

        county=new CountyModel();
        county.setName("India");
        county.setAbb("IN");
        county.setCode("+91");
        county.setLogo(R.mipmap.flag_in);
        county.setCurrency("₹");
        list.add(county);
        map.put("+91",county);

        county=new CountyModel();
        county.setName("Indonesia");
        county.setAbb("ID");
        county.setCode("+62");
        county.setLogo(R.mipmap.flag_id);
        county.setCurrency("Rp");
        list.add(county);
        map.put("+62",county);

        county=new CountyModel();
        county.setName("Iran");
        county.setAbb("IR");
        county.setCode("+98");
        county.setLogo(R.mipmap.flag_ir);
        county.setCurrency("﷼");
        list.add(county);
        map.put("+98",county);

        county=new CountyModel();
        county.setName("Iraq");
        county.setAbb("IQ");
        county.setCode("+964");
        county.setLogo(R.mipmap.flag_iq);
        county.setCurrency("ع.د");
        list.add(county);
        map.put("+964",county);

        county=new CountyModel();
        county.setName("Ireland");
        county.setAbb("IE");
        county.setCode("+353");
        county.setLogo(R.mipmap.flag_ie);
        county.setCurrency("€");
        list.add(county);
        map.put("+353",county);

        county=new CountyModel();
        county.setName("Isle of Man");
        county.setAbb("IM");
        county.setCode("+44");
        county.setLogo(R.mipmap.flag_im);
        county.setCurrency("£");
        list.add(county);
        // Replaces Guernsey under "+44". This entry is replaced again by Jersey and then by the
        // United Kingdom.
        map.put("+44",county);

        county=new CountyModel();
        county.setName("Israel");
        county.setAbb("IL");
        county.setCode("+972");
        county.setLogo(R.mipmap.flag_il);
        county.setCurrency("₪");
        list.add(county);
        map.put("+972",county);

        county=new CountyModel();
        county.setName("Italy");
        county.setAbb("IT");
        county.setCode("+39");
        county.setLogo(R.mipmap.flag_it);
        county.setCurrency("€");
        list.add(county);
        map.put("+39",county);

        county=new CountyModel();
        county.setName("Jamaica");
        county.setAbb("JM");
        county.setCode("+1876");
        county.setLogo(R.mipmap.flag_jm);
        county.setCurrency("$");
        list.add(county);
        map.put("+1876",county);

        county=new CountyModel();
        county.setName("Japan");
        county.setAbb("JP");
        county.setCode("+81");
        county.setLogo(R.mipmap.flag_jp);
        county.setCurrency("¥");
        list.add(county);
        map.put("+81",county);

        county=new CountyModel();
        county.setName("Jersey");
        county.setAbb("JE");
        county.setCode("+44");
        county.setLogo(R.mipmap.flag_je);
        county.setCurrency("£");
        list.add(county);
        // Replaces Isle of Man under "+44". It will itself be replaced by the United Kingdom
        // entry.
        map.put("+44",county);

        county=new CountyModel();
        county.setName("Jordan");
        county.setAbb("JO");
        county.setCode("+962");
        county.setLogo(R.mipmap.flag_jo);
        county.setCurrency("د.ا");
        list.add(county);
        map.put("+962",county);

        county=new CountyModel();
        county.setName("Kazakhstan");
        county.setAbb("KZ");
        county.setCode("+7");
        county.setLogo(R.mipmap.flag_kz);
        county.setCurrency("₸");
        list.add(county);
        // First entry under "+7". Russia is put under the same key later and replaces it in the
        // map.
        map.put("+7",county);

        county=new CountyModel();
        county.setName("Kenya");
        county.setAbb("KE");
        county.setCode("+254");
        county.setLogo(R.mipmap.flag_ke);
        county.setCurrency("Sh");
        list.add(county);
        map.put("+254",county);

        county=new CountyModel();
        county.setName("Kiribati");
        county.setAbb("KI");
        county.setCode("+686");
        county.setLogo(R.mipmap.flag_ki);
        county.setCurrency("$");
        list.add(county);
        map.put("+686",county);

        county=new CountyModel();
        county.setName("Korea-North");
        county.setAbb("KP");
        county.setCode("+850");
        county.setLogo(R.mipmap.flag_kp);
        county.setCurrency("₩");
        list.add(county);
        map.put("+850",county);

        county=new CountyModel();
        county.setName("Korea-South");
        county.setAbb("KR");
        county.setCode("+82");
        county.setLogo(R.mipmap.flag_kr);
        county.setCurrency("₩");
        list.add(county);
        map.put("+82",county);

        county=new CountyModel();
        county.setName("Kosovo");
        county.setAbb("XK");
        county.setCode("+383");
        county.setLogo(R.mipmap.flag_xk);
        county.setCurrency("€");
        list.add(county);
        map.put("+383",county);

        county=new CountyModel();
        county.setName("Kuwait");
        county.setAbb("KW");
        county.setCode("+965");
        county.setLogo(R.mipmap.flag_kw);
        county.setCurrency("د.ك");
        list.add(county);
        map.put("+965",county);

        county=new CountyModel();
        county.setName("Kyrgyzstan");
        county.setAbb("KG");
        county.setCode("+996");
        county.setLogo(R.mipmap.flag_kg);
        county.setCurrency("с");
        list.add(county);
        map.put("+996",county);

        county=new CountyModel();
        county.setName("Laos");
        county.setAbb("LA");
        county.setCode("+856");
        county.setLogo(R.mipmap.flag_la);
        county.setCurrency("₭");
        list.add(county);
        map.put("+856",county);

        county=new CountyModel();
        county.setName("Latvia");
        county.setAbb("LV");
        county.setCode("+371");
        county.setLogo(R.mipmap.flag_lv);
        county.setCurrency("€");
        list.add(county);
        map.put("+371",county);

        county=new CountyModel();
        county.setName("Lebanon");
        county.setAbb("LB");
        county.setCode("+961");
        county.setLogo(R.mipmap.flag_lb);
        county.setCurrency("ل.ل");
        list.add(county);
        map.put("+961",county);

        county=new CountyModel();
        county.setName("Lesotho");
        county.setAbb("LS");
        county.setCode("+266");
        county.setLogo(R.mipmap.flag_ls);
        county.setCurrency("L");
        list.add(county);
        map.put("+266",county);

        county=new CountyModel();
        county.setName("Liberia");
        county.setAbb("LR");
        county.setCode("+231");
        county.setLogo(R.mipmap.flag_lr);
        county.setCurrency("$");
        list.add(county);
        map.put("+231",county);

        county=new CountyModel();
        county.setName("Libya");
        county.setAbb("LY");
        county.setCode("+218");
        county.setLogo(R.mipmap.flag_ly);
        county.setCurrency("ل.د");
        list.add(county);
        map.put("+218",county);

        county=new CountyModel();
        county.setName("Liechtenstein");
        county.setAbb("LI");
        county.setCode("+423");
        county.setLogo(R.mipmap.flag_li);
        county.setCurrency("Fr.");
        list.add(county);
        map.put("+423",county);

        county=new CountyModel();
        county.setName("Lithuania");
        county.setAbb("LT");
        county.setCode("+370");
        county.setLogo(R.mipmap.flag_lt);
        county.setCurrency("€");
        list.add(county);
        map.put("+370",county);

        county=new CountyModel();
        county.setName("Luxembourg");
        county.setAbb("LU");
        county.setCode("+352");
        county.setLogo(R.mipmap.flag_lu);
        county.setCurrency("€");
        list.add(county);
        map.put("+352",county);

        county=new CountyModel();
        county.setName("Macao");
        county.setAbb("MO");
        county.setCode("+853");
        county.setLogo(R.mipmap.flag_mo);
        county.setCurrency("$");
        list.add(county);
        map.put("+853",county);

        county=new CountyModel();
        county.setName("Madagascar");
        county.setAbb("MG");
        county.setCode("+261");
        county.setLogo(R.mipmap.flag_mg);
        county.setCurrency("Ar");
        list.add(county);
        map.put("+261",county);

        county=new CountyModel();
        county.setName("Malawi");
        county.setAbb("MW");
        county.setCode("+265");
        county.setLogo(R.mipmap.flag_mw);
        county.setCurrency("MK");
        list.add(county);
        map.put("+265",county);

        county=new CountyModel();
        county.setName("Malaysia");
        county.setAbb("MY");
        county.setCode("+60");
        county.setLogo(R.mipmap.flag_my);
        county.setCurrency("RM");
        list.add(county);
        map.put("+60",county);

        county=new CountyModel();
        county.setName("Maldives");
        county.setAbb("MV");
        county.setCode("+960");
        county.setLogo(R.mipmap.flag_mv);
        county.setCurrency(".ރ");
        list.add(county);
        map.put("+960",county);

        county=new CountyModel();
        county.setName("Mali");
        county.setAbb("ML");
        county.setCode("+223");
        county.setLogo(R.mipmap.flag_ml);
        county.setCurrency("Fr");
        list.add(county);
        map.put("+223",county);

        county=new CountyModel();
        county.setName("Malta");
        county.setAbb("MT");
        county.setCode("+356");
        county.setLogo(R.mipmap.flag_mt);
        county.setCurrency("€");
        list.add(county);
        map.put("+356",county);

        county=new CountyModel();
        county.setName("Marshall Islands");
        county.setAbb("MH");
        county.setCode("+692");
        county.setLogo(R.mipmap.flag_mh);
        county.setCurrency("$");
        list.add(county);
        map.put("+692",county);

        county=new CountyModel();
        county.setName("Martinique (French)");
        county.setAbb("MQ");
        county.setCode("+596");
        county.setLogo(R.mipmap.flag_mq);
        county.setCurrency("€");
        list.add(county);
        map.put("+596",county);

        county=new CountyModel();
        county.setName("Mauritania");
        county.setAbb("MR");
        county.setCode("+222");
        county.setLogo(R.mipmap.flag_mr);
        county.setCurrency("UM");
        list.add(county);
        map.put("+222",county);

        county=new CountyModel();
        county.setName("Mauritius");
        county.setAbb("MU");
        county.setCode("+230");
        county.setLogo(R.mipmap.flag_mu);
        county.setCurrency("₨");
        list.add(county);
        map.put("+230",county);

        county=new CountyModel();
        county.setName("Mayotte");
        county.setAbb("YT");
        county.setCode("+262");
        county.setLogo(R.mipmap.flag_yt);
        county.setCurrency("€");
        list.add(county);
        // First entry under "+262". Reunion replaces it later, so a stored "+262" prefills
        // Reunion.
        map.put("+262",county);

        county=new CountyModel();
        county.setName("Mexico");
        county.setAbb("MX");
        county.setCode("+52");
        county.setLogo(R.mipmap.flag_mx);
        county.setCurrency("$");
        list.add(county);
        map.put("+52",county);

        county=new CountyModel();
        county.setName("Micronesia");
        county.setAbb("FM");
        county.setCode("+691");
        county.setLogo(R.mipmap.flag_fm);
        county.setCurrency("$");
        list.add(county);
        map.put("+691",county);

        county=new CountyModel();
        county.setName("Moldova");
        county.setAbb("MD");
        county.setCode("+373");
        county.setLogo(R.mipmap.flag_md);
        county.setCurrency("L");
        list.add(county);
        map.put("+373",county);

        county=new CountyModel();
        county.setName("Monaco");
        county.setAbb("MC");
        county.setCode("+377");
        county.setLogo(R.mipmap.flag_mc);
        county.setCurrency("€");
        list.add(county);
        map.put("+377",county);

        county=new CountyModel();
        county.setName("Mongolia");
        county.setAbb("MN");
        county.setCode("+976");
        county.setLogo(R.mipmap.flag_mn);
        county.setCurrency("₮");
        list.add(county);
        map.put("+976",county);

        county=new CountyModel();
        county.setName("Montenegro");
        county.setAbb("ME");
        county.setCode("+382");
        county.setLogo(R.mipmap.flag_me);
        county.setCurrency("€");
        list.add(county);
        map.put("+382",county);

        county=new CountyModel();
        county.setName("Montserrat");
        county.setAbb("MS");
        county.setCode("+1664");
        county.setLogo(R.mipmap.flag_ms);
        county.setCurrency("$");
        list.add(county);
        map.put("+1664",county);

        county=new CountyModel();
        county.setName("Morocco");
        county.setAbb("MA");
        county.setCode("+212");
        county.setLogo(R.mipmap.flag_ma);
        county.setCurrency("د.م.");
        list.add(county);
        map.put("+212",county);

        county=new CountyModel();
        county.setName("Mozambique");
        county.setAbb("MZ");
        county.setCode("+258");
        county.setLogo(R.mipmap.flag_mz);
        county.setCurrency("MT");
        list.add(county);
        map.put("+258",county);

        county=new CountyModel();
        county.setName("Myanmar");
        county.setAbb("MM");
        county.setCode("+95");
        county.setLogo(R.mipmap.flag_mm);
        county.setCurrency("Ks");
        list.add(county);
        map.put("+95",county);

        county=new CountyModel();
        county.setName("Namibia");
        county.setAbb("NA");
        county.setCode("+264");
        county.setLogo(R.mipmap.flag_na);
        county.setCurrency("$");
        list.add(county);
        map.put("+264",county);

        county=new CountyModel();
        county.setName("Nauru");
        county.setAbb("NR");
        county.setCode("+674");
        county.setLogo(R.mipmap.flag_nr);
        county.setCurrency("$");
        list.add(county);
        map.put("+674",county);

        county=new CountyModel();
        county.setName("Nepal");
        county.setAbb("NP");
        county.setCode("+977");
        county.setLogo(R.mipmap.flag_np);
        county.setCurrency("रू");
        list.add(county);
        map.put("+977",county);

        county=new CountyModel();
        county.setName("Netherlands");
        county.setAbb("NL");
        county.setCode("+31");
        county.setLogo(R.mipmap.flag_nl);
        county.setCurrency("€");
        list.add(county);
        map.put("+31",county);

        county=new CountyModel();
        county.setName("New Caledonia (French)");
        county.setAbb("NC");
        county.setCode("+687");
        county.setLogo(R.mipmap.flag_nc);
        county.setCurrency("₣");
        list.add(county);
        map.put("+687",county);

        county=new CountyModel();
        county.setName("New Zealand");
        county.setAbb("NZ");
        county.setCode("+64");
        county.setLogo(R.mipmap.flag_nz);
        county.setCurrency("$");
        list.add(county);
        map.put("+64",county);

        county=new CountyModel();
        county.setName("Nicaragua");
        county.setAbb("NI");
        county.setCode("+505");
        county.setLogo(R.mipmap.flag_ni);
        county.setCurrency("C$");
        list.add(county);
        map.put("+505",county);

        county=new CountyModel();
        county.setName("Niger");
        county.setAbb("NE");
        county.setCode("+227");
        county.setLogo(R.mipmap.flag_ne);
        county.setCurrency("Fr");
        list.add(county);
        map.put("+227",county);

        county=new CountyModel();
        county.setName("Nigeria");
        county.setAbb("NG");
        county.setCode("+234");
        county.setLogo(R.mipmap.flag_ng);
        county.setCurrency("₦");
        list.add(county);
        map.put("+234",county);

        county=new CountyModel();
        county.setName("Niue");
        county.setAbb("NU");
        county.setCode("+683");
        county.setLogo(R.mipmap.flag_nu);
        county.setCurrency("$");
        list.add(county);
        map.put("+683",county);

        county=new CountyModel();
        county.setName("Norfolk Island");
        county.setAbb("NF");
        county.setCode("+672");
        county.setLogo(R.mipmap.flag_nf);
        county.setCurrency("$");
        list.add(county);
        map.put("+672",county);

        county=new CountyModel();
        county.setName("North Macedonia");
        county.setAbb("MK");
        county.setCode("+389");
        county.setLogo(R.mipmap.flag_mk);
        county.setCurrency("ден");
        list.add(county);
        map.put("+389",county);

        county=new CountyModel();
        county.setName("Northern Cyprus");
        county.setAbb("CY");
        county.setCode("+90");
        county.setLogo(R.mipmap.flag_cy);
        county.setCurrency("₺");
        list.add(county);
        // First entry under "+90". Turkey is put under the same key later and replaces it in the
        // map.
        map.put("+90",county);

        county=new CountyModel();
        county.setName("Northern Mariana Islands");
        county.setAbb("MP");
        county.setCode("+1670");
        county.setLogo(R.mipmap.flag_mp);
        county.setCurrency("$");
        list.add(county);
        map.put("+1670",county);

        county=new CountyModel();
        county.setName("Norway");
        county.setAbb("NO");
        county.setCode("+47");
        county.setLogo(R.mipmap.flag_no);
        county.setCurrency("kr");
        list.add(county);
        // First entry under "+47". Svalbard and Jan Mayen Islands replaces it later, so a stored
        // "+47" shows that entry rather than Norway.
        map.put("+47",county);

        county=new CountyModel();
        county.setName("Oman");
        county.setAbb("OM");
        county.setCode("+968");
        county.setLogo(R.mipmap.flag_om);
        county.setCurrency("ر.ع.");
        list.add(county);
        map.put("+968",county);

        county=new CountyModel();
        county.setName("Pakistan");
        county.setAbb("PK");
        county.setCode("+92");
        county.setLogo(R.mipmap.flag_pk);
        county.setCurrency("₨");
        list.add(county);
        map.put("+92",county);

        county=new CountyModel();
        county.setName("Palau");
        county.setAbb("PW");
        county.setCode("+680");
        county.setLogo(R.mipmap.flag_pw);
        county.setCurrency("$");
        list.add(county);
        map.put("+680",county);

        county=new CountyModel();
        county.setName("Palestine");
        county.setAbb("PS");
        county.setCode("+970");
        county.setLogo(R.mipmap.flag_ps);
        county.setCurrency("₪");
        list.add(county);
        map.put("+970",county);

        county=new CountyModel();
        county.setName("Panama");
        county.setAbb("PA");
        county.setCode("+507");
        county.setLogo(R.mipmap.flag_pa);
        county.setCurrency("$");
        list.add(county);
        map.put("+507",county);

        county=new CountyModel();
        county.setName("Papua New Guinea");
        county.setAbb("PG");
        county.setCode("+675");
        county.setLogo(R.mipmap.flag_pg);
        county.setCurrency("K");
        list.add(county);
        map.put("+675",county);

        county=new CountyModel();
        county.setName("Paraguay");
        county.setAbb("PY");
        county.setCode("+595");
        county.setLogo(R.mipmap.flag_py);
        county.setCurrency("₲");
        list.add(county);
        map.put("+595",county);

        county=new CountyModel();
        county.setName("Peru");
        county.setAbb("PE");
        county.setCode("+51");
        county.setLogo(R.mipmap.flag_pe);
        county.setCurrency("S/.");
        list.add(county);
        map.put("+51",county);

        county=new CountyModel();
        county.setName("Philippines");
        county.setAbb("PH");
        county.setCode("+63");
        county.setLogo(R.mipmap.flag_ph);
        county.setCurrency("₱");
        list.add(county);
        map.put("+63",county);

        county=new CountyModel();
        county.setName("Pitcairn Island");
        county.setAbb("PN");
        county.setCode("+870");
        county.setLogo(R.mipmap.flag_pn);
        county.setCurrency("$");
        list.add(county);
        map.put("+870",county);

        county=new CountyModel();
        county.setName("Poland");
        county.setAbb("PL");
        county.setCode("+48");
        county.setLogo(R.mipmap.flag_pl);
        county.setCurrency("zł");
        list.add(county);
        map.put("+48",county);

        county=new CountyModel();
        county.setName("Portugal");
        county.setAbb("PT");
        county.setCode("+351");
        county.setLogo(R.mipmap.flag_pt);
        county.setCurrency("€");
        list.add(county);
        map.put("+351",county);

        county=new CountyModel();
        county.setName("Puerto Rico");
        county.setAbb("PR");
        county.setCode("+1787");
        county.setLogo(R.mipmap.flag_pr);
        county.setCurrency("$");
        list.add(county);
        map.put("+1787",county);

        county=new CountyModel();
        county.setName("Qatar");
        county.setAbb("QA");
        county.setCode("+974");
        county.setLogo(R.mipmap.flag_qa);
        county.setCurrency("ر.ق");
        list.add(county);
        map.put("+974",county);

        county=new CountyModel();
        county.setName("Reunion (French)");
        county.setAbb("RE");
        county.setCode("+262");
        county.setLogo(R.mipmap.flag_re);
        county.setCurrency("€");
        list.add(county);
        // Replaces Mayotte under "+262", so this is the entry map.get("+262") returns.
        map.put("+262",county);

        county=new CountyModel();
        county.setName("Romania");
        county.setAbb("RO");
        county.setCode("+40");
        county.setLogo(R.mipmap.flag_ro);
        county.setCurrency("lei");
        list.add(county);
        map.put("+40",county);

        county=new CountyModel();
        county.setName("Russia");
        county.setAbb("RU");
        county.setCode("+7");
        county.setLogo(R.mipmap.flag_ru);
        county.setCurrency("₽");
        list.add(county);
        // Replaces Kazakhstan under "+7", making Russia the prefilled country for a stored "+7".
        map.put("+7",county);

        county=new CountyModel();
        county.setName("Rwanda");
        county.setAbb("RW");
        county.setCode("+250");
        county.setLogo(R.mipmap.flag_rw);
        county.setCurrency("Fr");
        list.add(county);
        map.put("+250",county);

        county=new CountyModel();
        county.setName("Saint Helena, Ascension, Tristan da Cunha");
        county.setAbb("SH");
        county.setCode("+290");
        county.setLogo(R.mipmap.flag_sh);
        county.setCurrency("£");
        list.add(county);
        map.put("+290",county);

        county=new CountyModel();
        county.setName("Saint Kitts & Nevis Anguilla");
        county.setAbb("KN");
        county.setCode("+1869");
        county.setLogo(R.mipmap.flag_kn);
        county.setCurrency("$");
        list.add(county);
        map.put("+1869",county);

        county=new CountyModel();
        county.setName("Saint Lucia");
        county.setAbb("LC");
        county.setCode("+1758");
        county.setLogo(R.mipmap.flag_lc);
        county.setCurrency("$");
        list.add(county);
        map.put("+1758",county);

        county=new CountyModel();
        county.setName("Saint Pierre and Miquelon");
        county.setAbb("PM");
        county.setCode("+508");
        county.setLogo(R.mipmap.flag_pm);
        county.setCurrency("€");
        list.add(county);
        map.put("+508",county);

        county=new CountyModel();
        county.setName("Saint Vincent & Grenadines");
        county.setAbb("VC");
        county.setCode("+1784");
        county.setLogo(R.mipmap.flag_vc);
        county.setCurrency("$");
        list.add(county);
        map.put("+1784",county);

        county=new CountyModel();
        county.setName("Samoa");
        county.setAbb("WS");
        county.setCode("+685");
        county.setLogo(R.mipmap.flag_ws);
        county.setCurrency("T");
        list.add(county);
        map.put("+685",county);

        county=new CountyModel();
        county.setName("San Marino");
        county.setAbb("SM");
        county.setCode("+378");
        county.setLogo(R.mipmap.flag_sm);
        county.setCurrency("€");
        list.add(county);
        map.put("+378",county);

        county=new CountyModel();
        county.setName("Sao Tome and Principe");
        county.setAbb("ST");
        county.setCode("+239");
        county.setLogo(R.mipmap.flag_st);
        county.setCurrency("Db");
        list.add(county);
        map.put("+239",county);

        county=new CountyModel();
        county.setName("Saudi Arabia");
        county.setAbb("SA");
        county.setCode("+966");
        county.setLogo(R.mipmap.flag_sa);
        county.setCurrency("﷼");
        list.add(county);
        map.put("+966",county);

        county=new CountyModel();
        county.setName("Senegal");
        county.setAbb("SN");
        county.setCode("+221");
        county.setLogo(R.mipmap.flag_sn);
        county.setCurrency("Fr");
        list.add(county);
        map.put("+221",county);

        county=new CountyModel();
        county.setName("Serbia");
        county.setAbb("RS");
        county.setCode("+381");
        county.setLogo(R.mipmap.flag_rs);
        county.setCurrency("дин.");
        list.add(county);
        map.put("+381",county);

        county=new CountyModel();
        county.setName("Seychelles");
        county.setAbb("SC");
        county.setCode("+248");
        county.setLogo(R.mipmap.flag_sc);
        county.setCurrency("₨");
        list.add(county);
        map.put("+248",county);

        county=new CountyModel();
        county.setName("Sierra Leone");
        county.setAbb("SL");
        county.setCode("+232");
        county.setLogo(R.mipmap.flag_sl);
        county.setCurrency("Le");
        list.add(county);
        map.put("+232",county);

        county=new CountyModel();
        county.setName("Singapore");
        county.setAbb("SG");
        county.setCode("+65");
        county.setLogo(R.mipmap.flag_sg);
        county.setCurrency("$");
        list.add(county);
        map.put("+65",county);

        county=new CountyModel();
        county.setName("Sint Maarten");
        county.setAbb("SX");
        county.setCode("+599");
        county.setLogo(R.mipmap.flag_sx);
        county.setCurrency("ƒ");
        list.add(county);
        // The last "+599" entry, so map.get("+599") returns Sint Maarten after Bonaire and
        // Curaçao.
        map.put("+599",county);

        county=new CountyModel();
        county.setName("Slovakia");
        county.setAbb("SK");
        county.setCode("+421");
        county.setLogo(R.mipmap.flag_sk);
        county.setCurrency("€");
        list.add(county);
        map.put("+421",county);

        county=new CountyModel();
        county.setName("Slovenia");
        county.setAbb("SI");
        county.setCode("+386");
        county.setLogo(R.mipmap.flag_si);
        county.setCurrency("€");
        list.add(county);
        map.put("+386",county);

        county=new CountyModel();
        county.setName("Solomon Islands");
        county.setAbb("SB");
        county.setCode("+677");
        county.setLogo(R.mipmap.flag_sb);
        county.setCurrency("$");
        list.add(county);
        map.put("+677",county);

        county=new CountyModel();
        county.setName("Somalia");
        county.setAbb("SO");
        county.setCode("+252");
        county.setLogo(R.mipmap.flag_so);
        county.setCurrency("Sh");
        list.add(county);
        map.put("+252",county);

        county=new CountyModel();
        county.setName("South Africa");
        county.setAbb("ZA");
        county.setCode("+27");
        county.setLogo(R.mipmap.flag_za);
        county.setCurrency("R");
        list.add(county);
        map.put("+27",county);

        county=new CountyModel();
        county.setName("South Ossetia");
        county.setAbb("OS");
        county.setCode("+995");
        county.setLogo(R.mipmap.flag_os);
        county.setCurrency("₽");
        list.add(county);
        // Replaces Georgia under "+995", so a stored "+995" prefills South Ossetia.
        map.put("+995",county);

        county=new CountyModel();
        county.setName("South Sudan");
        county.setAbb("SS");
        county.setCode("+211");
        county.setLogo(R.mipmap.flag_ss);
        county.setCurrency("€");
        list.add(county);
        map.put("+211",county);

        county=new CountyModel();
        county.setName("Spain");
        county.setAbb("ES");
        county.setCode("+34");
        county.setLogo(R.mipmap.flag_es);
        county.setCurrency("€");
        list.add(county);
        map.put("+34",county);

        county=new CountyModel();
        county.setName("Sri Lanka");
        county.setAbb("LK");
        county.setCode("+94");
        county.setLogo(R.mipmap.flag_lk);
        county.setCurrency("ரூ");
        list.add(county);
        map.put("+94",county);

        county=new CountyModel();
        county.setName("Sudan");
        county.setAbb("SD");
        county.setCode("+249");
        county.setLogo(R.mipmap.flag_sd);
        county.setCurrency("ج.س.");
        list.add(county);
        map.put("+249",county);

        county=new CountyModel();
        county.setName("Suriname");
        county.setAbb("SR");
        county.setCode("+597");
        county.setLogo(R.mipmap.flag_sr);
        county.setCurrency("$");
        list.add(county);
        map.put("+597",county);

        county=new CountyModel();
        county.setName("Svalbard and Jan Mayen Islands");
        county.setAbb("SJ");
        county.setCode("+47");
        county.setLogo(R.mipmap.flag_sj);
        county.setCurrency("kr");
        list.add(county);
        // Replaces Norway under "+47".
        map.put("+47",county);

        county=new CountyModel();
        county.setName("Sweden");
        county.setAbb("SE");
        county.setCode("+46");
        county.setLogo(R.mipmap.flag_se);
        county.setCurrency("kr");
        list.add(county);
        map.put("+46",county);

        county=new CountyModel();
        county.setName("Switzerland");
        county.setAbb("CH");
        county.setCode("+41");
        county.setLogo(R.mipmap.flag_ch);
        county.setCurrency("Fr.");
        list.add(county);
        map.put("+41",county);

        county=new CountyModel();
        county.setName("Syria");
        county.setAbb("SY");
        county.setCode("+963");
        county.setLogo(R.mipmap.flag_sy);
        county.setCurrency("£");
        list.add(county);
        map.put("+963",county);

        county=new CountyModel();
        county.setName("Taiwan");
        county.setAbb("TW");
        county.setCode("+886");
        county.setLogo(R.mipmap.flag_tw);
        county.setCurrency("$");
        list.add(county);
        map.put("+886",county);

        county=new CountyModel();
        county.setName("Tajikistan");
        county.setAbb("TJ");
        county.setCode("+992");
        county.setLogo(R.mipmap.flag_tj);
        county.setCurrency("ЅМ");
        list.add(county);
        map.put("+992",county);

        county=new CountyModel();
        county.setName("Tanzania");
        county.setAbb("TZ");
        county.setCode("+255");
        county.setLogo(R.mipmap.flag_tz);
        county.setCurrency("Sh");
        list.add(county);
        map.put("+255",county);

        county=new CountyModel();
        county.setName("Thailand");
        county.setAbb("TH");
        county.setCode("+66");
        county.setLogo(R.mipmap.flag_th);
        county.setCurrency("฿");
        list.add(county);
        map.put("+66",county);

        county=new CountyModel();
        county.setName("Timor-Leste");
        county.setAbb("TL");
        county.setCode("+670");
        county.setLogo(R.mipmap.flag_tl);
        county.setCurrency("$");
        list.add(county);
        map.put("+670",county);

        county=new CountyModel();
        county.setName("Togo");
        county.setAbb("TG");
        county.setCode("+228");
        county.setLogo(R.mipmap.flag_tg);
        county.setCurrency("Fr");
        list.add(county);
        map.put("+228",county);

        county=new CountyModel();
        county.setName("Tokelau");
        county.setAbb("TK");
        county.setCode("+690");
        county.setLogo(R.mipmap.flag_tk);
        county.setCurrency("$");
        list.add(county);
        map.put("+690",county);

        county=new CountyModel();
        county.setName("Tonga");
        county.setAbb("TO");
        county.setCode("+676");
        county.setLogo(R.mipmap.flag_to);
        county.setCurrency("T$");
        list.add(county);
        map.put("+676",county);

        county=new CountyModel();
        county.setName("Trinidad and Tobago");
        county.setAbb("TT");
        county.setCode("+1868");
        county.setLogo(R.mipmap.flag_tt);
        county.setCurrency("$");
        list.add(county);
        map.put("+1868",county);

        county=new CountyModel();
        county.setName("Tunisia");
        county.setAbb("TN");
        county.setCode("+216");
        county.setLogo(R.mipmap.flag_tn);
        county.setCurrency("د.ت");
        list.add(county);
        map.put("+216",county);

        county=new CountyModel();
        county.setName("Turkey");
        county.setAbb("TR");
        county.setCode("+90");
        county.setLogo(R.mipmap.flag_tr);
        county.setCurrency("₺");
        list.add(county);
        // Replaces Northern Cyprus under "+90", so map.get("+90") gives Turkey.
        map.put("+90",county);

        county=new CountyModel();
        county.setName("Turkmenistan");
        county.setAbb("TM");
        county.setCode("+993");
        county.setLogo(R.mipmap.flag_tm);
        county.setCurrency("m");
        list.add(county);
        map.put("+993",county);

        county=new CountyModel();
        county.setName("Turks and Caicos Islands");
        county.setAbb("TC");
        county.setCode("+1649");
        county.setLogo(R.mipmap.flag_tc);
        county.setCurrency("$");
        list.add(county);
        map.put("+1649",county);

        county=new CountyModel();
        county.setName("Tuvalu");
        county.setAbb("TV");
        county.setCode("+688");
        county.setLogo(R.mipmap.flag_tv);
        county.setCurrency("$");
        list.add(county);
        map.put("+688",county);

        county=new CountyModel();
        county.setName("Uganda");
        county.setAbb("UG");
        county.setCode("+256");
        county.setLogo(R.mipmap.flag_ug);
        county.setCurrency("Sh");
        list.add(county);
        map.put("+256",county);

        county=new CountyModel();
        county.setName("Ukraine");
        county.setAbb("UA");
        county.setCode("+380");
        county.setLogo(R.mipmap.flag_ua);
        county.setCurrency("₴");
        list.add(county);
        map.put("+380",county);

        county=new CountyModel();
        county.setName("United Arab Emirates");
        county.setAbb("AE");
        county.setCode("+971");
        county.setLogo(R.mipmap.flag_ae);
        county.setCurrency("د.إ");
        list.add(county);
        map.put("+971",county);

        county=new CountyModel();
        county.setName("United Kingdom");
        county.setAbb("GB");
        county.setCode("+44");
        county.setLogo(R.mipmap.flag_gb);
        county.setCurrency("£");
        list.add(county);
        // The last "+44" entry, replacing Jersey, Isle of Man and Guernsey in the map.
        map.put("+44",county);

        county=new CountyModel();
        county.setName("United State");
        county.setAbb("US");
        county.setCode("+1");
        county.setLogo(R.mipmap.flag_us);
        county.setCurrency("$");
        list.add(county);
        // Replaces Canada under "+1", so map.get("+1") returns this entry.
        map.put("+1",county);

        county=new CountyModel();
        county.setName("Uruguay");
        county.setAbb("UY");
        county.setCode("+598");
        county.setLogo(R.mipmap.flag_uy);
        county.setCurrency("$");
        list.add(county);
        map.put("+598",county);

        county=new CountyModel();
        county.setName("Uzbekistan");
        county.setAbb("UZ");
        county.setCode("+998");
        county.setLogo(R.mipmap.flag_uz);
        county.setCurrency("сўм");
        list.add(county);
        map.put("+998",county);

        county=new CountyModel();
        county.setName("Vanuatu");
        county.setAbb("VU");
        county.setCode("+678");
        county.setLogo(R.mipmap.flag_vu);
        county.setCurrency("Vt");
        list.add(county);
        map.put("+678",county);

        county=new CountyModel();
        county.setName("Venezuela");
        county.setAbb("VE");
        county.setCode("+58");
        county.setLogo(R.mipmap.flag_ve);
        county.setCurrency("Bs.");
        list.add(county);
        map.put("+58",county);

        county=new CountyModel();
        county.setName("Vietnam");
        county.setAbb("VN");
        county.setCode("+84");
        county.setLogo(R.mipmap.flag_vn);
        county.setCurrency("₫");
        list.add(county);
        map.put("+84",county);

        county=new CountyModel();
        county.setName("Virgin Islands (British)");
        county.setAbb("VG");
        county.setCode("+1284");
        county.setLogo(R.mipmap.flag_vg);
        county.setCurrency("$");
        list.add(county);
        map.put("+1284",county);

        county=new CountyModel();
        county.setName("Virgin Islands (USA)");
        county.setAbb("VI");
        county.setCode("+1340");
        county.setLogo(R.mipmap.flag_vi);
        county.setCurrency("$");
        list.add(county);
        map.put("+1340",county);

        county=new CountyModel();
        county.setName("Wallis and Futuna Islands");
        county.setAbb("WF");
        county.setCode("+681");
        county.setLogo(R.mipmap.flag_wf);
        county.setCurrency("₣");
        list.add(county);
        map.put("+681",county);

        county=new CountyModel();
        county.setName("Yemen");
        county.setAbb("YE");
        county.setCode("+967");
        county.setLogo(R.mipmap.flag_ye);
        county.setCurrency("﷼");
        list.add(county);
        map.put("+967",county);

        county=new CountyModel();
        county.setName("Zambia");
        county.setAbb("ZM");
        county.setCode("+260");
        county.setLogo(R.mipmap.flag_zm);
        county.setCurrency("ZK");
        list.add(county);
        map.put("+260",county);

        county=new CountyModel();
        county.setName("Zimbabwe");
        county.setAbb("ZW");
        county.setCode("+263");
        county.setLogo(R.mipmap.flag_zw);
        county.setCurrency("$");
        list.add(county);
        // The table is complete after this put. list holds every entry, while map holds one entry
        // per distinct code, the last one added.
        map.put("+263",county);

        // Opens the bundled terms page from the app's assets in WebViewActivity when the "terms
        // and services" words are tapped.
        ClickableSpan clickableSpanTerms=new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent=new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", "file:///android_asset/Terms_Conditions.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Leaves the default ClickableSpan look in place, which draws the text in the link
                // colour with an underline.
                super.updateDrawState(ds);
            }
        };

        // Opens the bundled privacy policy page from the app's assets in WebViewActivity when its
        // span is tapped.
        ClickableSpan clickableSpanPolicy=new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent=new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", "file:///android_asset/Privacy_Policy.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        // The sentence is 95 characters long. Characters 39 to 56 are "terms and services", which
        // gives the end index 57 below, and index 80 is the space just after "read".
        SpannableString termPolicy = new SpannableString("By clicking Register, you agree to our terms and services and that you have read privacy policy");
        // Link "terms and services" and the trailing "privacy policy" part of the text
        termPolicy.setSpan(clickableSpanTerms, 39, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Runs from index 80, the space before "privacy", to 95, the end of the string, so the
        // link covers " privacy policy" including its leading space.
        termPolicy.setSpan(clickableSpanPolicy, 80, 95, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textview=findViewById(R.id.term);
        textview.setText(termPolicy);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // neither link would open.
        textview.setMovementMethod(LinkMovementMethod.getInstance());

        nameInput=findViewById(R.id.name);
        nameInput.setText(name);
        mobileInput=findViewById(R.id.mobile);
        pinCodeInput=findViewById(R.id.pinCode);
        pinCodeInput.setText(pinCode);
        emailInput=findViewById(R.id.email);
        emailInput.setText(email);
        // The email is displayed but not editable, and its text is read back on submit only to
        // pass the empty check.
        emailInput.setEnabled(false);

        // Looks up the stored code. The result is null when no code was saved or the code is not
        // one of the table keys, and in that case the dialling-code view and flag keep their
        // layout defaults.
        CountyModel model=map.get(countryCode);
        dialingCodeText=findViewById(R.id.dialling_code);
        flagImage=findViewById(R.id.country_img);

        if(model!=null){
            dialingCodeText.setText(model.getCode());
            // The stored mobile number starts with the dialling code; strip it for editing
            int countryCodeLength=model.getCode().length();
            // Relies on saveProfile storing the mobile as countryCode + mobileNumber. With a
            // stored mobile of "+9112345" and code "+91" of length 3, substring(3) leaves "12345"
            // for editing.
            mobile=mobile.substring(countryCodeLength,mobile.length());

            flagImage.setBackgroundResource(model.getLogo());
        }
        // When no table entry matched, the stored number is shown as it was saved, with any prefix
        // still in it.
        mobileInput.setText(mobile);

        photoImage=findViewById(R.id.person_photo);
        signUpButton = findViewById(R.id.sign_up_update_button);

        // Downloads the current photo only when a path was saved. photoUri is only set by
        // onActivityResult, so at this point no picked photo exists yet.
        if(photoPath!=null && photoUri==null){
            // The stored value is the download URL that saveProfile wrote, and getReferenceFromUrl
            // turns such a Firebase Storage URL back into a reference.
            StorageReference storedPhotoRef= FirebaseStorage.getInstance().getReferenceFromUrl(photoPath);
            try{
                // A temporary file in the default temp directory receives the download. It is
                // deleted in both the success and the failure callbacks.
                final File tempFile=File.createTempFile("images","jpg");
                // The download runs asynchronously, and onCreate continues setting up the rest of
                // the form while it is in progress.
                StorageTask fileDownloadTask=storedPhotoRef.getFile(tempFile);
                fileDownloadTask.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        // The bitmap is decoded fully into memory before the file is deleted, so
                        // removing the file does not affect the image shown.
                        Bitmap bitmap= BitmapFactory.decodeFile(tempFile.getAbsolutePath());
                        tempFile.delete();
                        photoImage.setImageBitmap(bitmap);
                        // The photo view is made visible only once the downloaded image is in
                        // place.
                        photoImage.setVisibility(View.VISIBLE);
                    }
                });

                fileDownloadTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        // On a failed download only the temp file is removed, and the photo view
                        // keeps whatever the layout gave it.
                        tempFile.delete();
                    }
                });
            }
            catch (IOException e){
                // Creating the temp file failed, so no download is started and the error is only
                // printed.
                e.printStackTrace();
            }
        }
        else{
            // With no saved photo path, a placeholder person icon is shown instead.
            photoImage.setImageResource(R.drawable.icon_circle_person_inverse);
            photoImage.setVisibility(View.VISIBLE);
        }

        photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the photo starts the picker. The chosen image comes back through request
                // code 234.
                openImagePicker();
            }
        });

        LinearLayout country=findViewById(R.id.linearLayoutCountry);
        country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpdateProfileActivity_SSO.this, DisplayCountryListlActivity.class);
                // Request code 10 must match the country branch in onActivityResult, which fills
                // the code, flag and country fields from the returned extras.
                startActivityForResult(intent, 10);
            }
        });

        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // These locals shadow the fields of the same names, so the values passed on come
                // from the views and not from what was loaded from preferences.
                String name = nameInput.getText().toString().trim();
                String mobileNumber = mobileInput.getText().toString().trim();
                String pinCode = pinCodeInput.getText().toString().trim();
                String email = emailInput.getText().toString().trim();
                // Reading the code from the view picks up either the stored code or a fresh pick
                // from the country list.
                String countryCode = dialingCodeText.getText().toString().trim();

                // Checks run in a fixed order: name, mobile, email, pin code, then country. The
                // first empty value shows its error and stops, so only one problem is reported per
                // tap.
                if (TextUtils.isEmpty(name)) {
                    nameInput.setError("Enter Name!");
                    nameInput.requestFocus(name.length());
                    return;
                }


                if (TextUtils.isEmpty(mobileNumber)) {
                    mobileInput.setError("Enter Mobile no.!");
                    mobileInput.requestFocus(name.length());
                    return;
                }

                if (TextUtils.isEmpty(email)) {
                    emailInput.setError("Enter Email ID!");
                    emailInput.requestFocus(name.length());
                    return;
                }

                // TextUtils.isEmpty treats the trimmed text as empty, so a pin code of only spaces
                // is rejected here as well.
                if (TextUtils.isEmpty(pinCode)) {
                    pinCodeInput.setError("Enter Pin code no..!");
                    pinCodeInput.requestFocus(pinCode.length());
                    return;
                }

                // The country has no input field to attach an error to, so it is reported with the
                // custom toast instead.
                if (TextUtils.isEmpty(countryCode)) {
                    showToast("Select Country!");
                    return;
                }

                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes the soft keyboard through the button's window token before the save
                // begins.
                inputManager.hideSoftInputFromWindow
                        (signUpButton.getWindowToken(), 0
                        );

                // saveProfile may already call finish() in its no-photo branch, but finish only
                // schedules the close, so saveUsername and the preference write below still run.
                saveProfile(name, mobileNumber, pinCode, countryCode);
                saveUsername(name);
                // The country code is committed again here right after saveProfile, using the same
                // key that onCreate reads.
                SharedPreferences preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                SharedPreferences.Editor editor=preferences.edit();
                editor.putString("countryCode",countryCode);
                editor.commit();
            }
        });
    }

    /**
     * Reads the selected item's text. The two listed labels only break out of the switch, so a
     * selection here changes no state.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String text = adapterView.getItemAtPosition(i).toString();
        switch (text) {
            case "Select one Breakfast":
            case "Samsung":
                break;
        }
    }
    /**
     * Required by AdapterView.OnItemSelectedListener and has no body.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Adds nothing to the lifecycle beyond the superclass call.
     */
    @Override
    protected void onResume() {

        super.onResume();
    }


    /**
     * Writes the name twice, as "username" and "search", under Users/<uid>. This is a separate
     * tree from the USER_MASTER record, which is keyed by email. getCurrentUser() must be non-null
     * at this point.
     */
    private void saveUsername(String username) {
        DatabaseReference usersReference = FirebaseDatabase.getInstance().getReference("Users");
        usersReference.child(auth.getCurrentUser().getUid()).child("username").setValue(username);
        usersReference.child(auth.getCurrentUser().getUid()).child("search").setValue(username);
    }


    /**
     * Inflates the custom_toast layout and sets its text. The toast is then shown long, across the
     * full width near the top of the screen.
     */
    private void showToast(String text) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout));
        TextView textView = (TextView) layout.findViewById(R.id.txtvw);
        textView.setText(text);
        Toast toast = new Toast(getApplicationContext());
        // FILL_HORIZONTAL stretches the toast across the width, and the y offset of 100 moves it
        // that many pixels down from the top.
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 100);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Required by View.OnClickListener. The form's widgets use their own anonymous listeners, so
     * this method has no body.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Asks the content resolver for the URI's MIME type and maps it to a file extension. For
     * example, "image/png" gives "png", which saveProfile appends to the storage file name.
     */
    public String getFileExtension(Uri uri){

        ContentResolver contentResolver= getContentResolver();
        MimeTypeMap mime=MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(contentResolver.getType(uri));
    }

    /**
     * Writes the profile to the database and then follows one of two paths. With a picked photo,
     * it uploads the image, fetches its download URL, and updates preferences and closes only
     * after both succeed. Without one, it updates preferences and closes at once. The calls are
     * asynchronous, so this method returns before any write or upload finishes.
     */
    private void saveProfile(String name, String mobileNumber, String pinCode, String countryCode){

        final FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        storageReference = FirebaseStorage.getInstance().getReference();
        usersReference = firebaseDatabase.getReference("USER_MASTER");
        // The USER_MASTER record is keyed by the account's email rather than the uid, so
        // getCurrentUser() and its email must be present.
        userKey = auth.getCurrentUser().getEmail();
        // Database keys may not contain '.'
        userKey = userKey.replace(".","");

        // Each setValue is a separate write whose Task is not observed, so failures of these
        // database writes are not reported on this screen.
        usersReference.child(userKey).child("name").setValue(name);
        // Saved with the code in front, for example "+91" + "12345" becomes "+9112345". onCreate
        // strips the code back off using the code's length.
        usersReference.child(userKey).child("mobile").setValue(countryCode + mobileNumber);
        usersReference.child(userKey).child("pinCode").setValue(pinCode);
        usersReference.child(userKey).child("countryCode").setValue(countryCode);
        // Records the OneSignal device user id under "playerId" along with the profile.
        String playerId = OneSignal.getDeviceState().getUserId();
        usersReference.child(userKey).child("playerId").setValue(playerId);

        // currency is only non-null after a country was picked in this session, so otherwise the
        // stored currency node is left as it was.
        if(currency!=null){
            usersReference.child(userKey).child("currency").setValue(currency);
        }
        if(countryName!=null) {
            usersReference.child(userKey).child("country").setValue(countryName);
            // The abbreviation is written whenever a country name came back, using the "abv" value
            // from the same picker result.
            usersReference.child(userKey).child("abbreviation").setValue(abbreviation);
        }

        if(photoUri!=null){
            // The progress dialog stays up for the upload and the URL fetch, and it is dismissed
            // on each path that reaches the callbacks below.
            final ProgressDialog progressDialog=new ProgressDialog(this);
            progressDialog.setTitle("Uploading");
            progressDialog.show();
            // The object is named after the uid plus the picked file's extension, for example
            // "USER_MASTER/<uid>.jpg". A new upload therefore replaces any earlier object with the
            // same name.
            final StorageReference photoRef=storageReference.child("USER_MASTER/"+auth.getCurrentUser().getUid()+"."+getFileExtension(photoUri));
            // Chains the download URL request onto the upload, so the completion listener receives
            // the final URL only after the file is stored.
            photoRef.putFile(photoUri).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                @Override
                public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {

                    if(!task.isSuccessful()){
                        progressDialog.dismiss();
                        // Rethrowing the upload error makes the chained task fail, which sends
                        // control to the else branch of the completion listener.
                        throw task.getException();
                    }
                    return photoRef.getDownloadUrl();
                }
            }).addOnCompleteListener(new OnCompleteListener<Uri>() {
                @Override
                public void onComplete(@NonNull Task<Uri> task) {
                    if(task.isSuccessful()){
                        Uri downloadUri= task.getResult();
                        if(downloadUri!=null) {
                            String mUri = downloadUri.toString();
                            // The photo URL is written to the database only after the upload and
                            // URL fetch both succeed.
                            usersReference.child(userKey).child("userPhoto").setValue(mUri);
                            // Preferences are updated only on a successful upload. If the upload
                            // fails, the database fields written above keep their new values while
                            // "MyPrefs" keeps the old ones.
                            SharedPreferences pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putString("pinCode", pinCode);
                            editor.putString("mobile", countryCode + mobileNumber);
                            editor.putString("name", name);
                            editor.putString("countryCode", countryCode);
                            editor.putString("currency", currency);
                            editor.putString("country", countryName);
                            editor.putString("abbreviation", abbreviation);
                            // The new download URL replaces the saved path, and the next onCreate
                            // downloads the photo from it.
                            editor.putString("userPhoto", mUri);
                            editor.commit();
                            progressDialog.dismiss();
                            showToast("Details Successfully Updated!");
                            // Closing happens inside the callback, so the activity stays open
                            // until the upload result is known.
                            finish();
                        }
                    }
                    else{
                        // After a failed upload the activity stays open with the form intact, so
                        // the user can tap update again.
                        progressDialog.dismiss();
                        showToast("Photo upload failed!");
                    }
                }
            });
        }
        else {
            // No photo was picked, so the preferences are written right away with the same keys as
            // the upload path.
            SharedPreferences pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("pinCode", pinCode);
            editor.putString("mobile", countryCode + mobileNumber);
            editor.putString("name", name);
            editor.putString("countryCode", countryCode);
            editor.putString("currency", currency);
            editor.putString("country", countryName);
            editor.putString("abbreviation", abbreviation);
            // Keeps the photo path loaded in onCreate, so the saved photo reference is carried
            // over unchanged.
            editor.putString("userPhoto", userPhoto);
            editor.commit();
            showToast("Details Successfully Updated!");
            // Closes the activity right after the synchronous commit. The database writes above
            // may still be in progress at this point.
            finish();
        }
    }
}
