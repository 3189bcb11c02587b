/*
 * Tests sign-up and profile completion under Robolectric. The cases are a new account registering
 * with a country and photo, the country list returning the tapped entry, an empty mobile number
 * stopping sign-up, and the home screen sending a user without a country to an update form.
 * pickPhoto and pickCountry answer the startActivityForResult calls that the form makes. A photo
 * pick is answered with a file Uri, and a country pick with the result that a separately started
 * country list set, handed back by hand. Assertions read the stored USER_MASTER, Users and
 * REWARD_CONFIG_MASTER records and the shared preferences.
 */
package com.telnovo.yocinemate.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.TestSupport;
import com.telnovo.yocinemate.app.Confirm;
import com.telnovo.yocinemate.home.CatalogueHomeActivity;
import com.telnovo.yocinemate.login.LoginActivity_Single_Sign_in;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private static final String EMAIL = "ravi.nair@example.com";

    /** Picks a photo: the picker the screen started answers with a file. */
    private static void pickPhoto(Activity screen, File dir) throws Exception {
        screen.findViewById(R.id.person_photo).performClick();
        // Clicking the photo view starts a picker for result. Its request intent is answered below
        // with a small file written under the test directory.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = new File(dir, "me.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Opens the country list from the form, searches, and taps the first country found. */
    private static void pickCountry(Activity form, String search) {
        form.findViewById(R.id.linearLayoutCountry).performClick();
        Intent open = shadowOf(form).getNextStartedActivityForResult().intent;
        // The country list starts with the exact intent the form sent, so the result can later be
        // returned against that same request.
        DisplayCountryListlActivity list = TestSupport.start(DisplayCountryListlActivity.class, open);
        ((EditText) list.findViewById(R.id.search_country)).setText(search);
        TestSupport.idle();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The fixed measure and layout give the recycler view a size, and without them it creates
        // no row views to tap.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        TestSupport.tapRow(rows, 0);
        // The list's result code and intent are copied to the form to complete the round trip.
        shadowOf(form).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void registersTheNewGoogleAccountWithCountryAndPhoto() throws Exception {
        File dir = TestSupport.freshStandIns(null);
        // The account property is set before the sign-in screen starts, and the screen that
        // follows it is the sign-up form.
        System.setProperty("yocinemate.google.account", EMAIL + "|Ravi Nair|");
        TestSupport.start(LoginActivity_Single_Sign_in.class);
        Activity signup = TestSupport.next();
        pickCountry(signup, "kenya");
        pickPhoto(signup, dir);
        ((EditText) signup.findViewById(R.id.mobile)).setText("700123456");
        ((EditText) signup.findViewById(R.id.pinCode)).setText("00100");
        signup.findViewById(R.id.sign_up_button).performClick();
        TestSupport.idle();

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals(EMAIL, TestSupport.stored("REWARD_CONFIG_MASTER/" + uid + "/emailId").getAsString());
        // USER_MASTER is keyed by the email with its dots removed.
        JsonObject user = TestSupport.stored("USER_MASTER/ravinair@examplecom").getAsJsonObject();
        assertEquals("Ravi Nair", user.get("name").getAsString());
        assertEquals("+254700123456", user.get("mobile").getAsString());
        assertEquals("Kenya", user.get("country").getAsString());
        String photo = user.get("userPhoto").getAsString();
        // The stored photo is a file URI that must point at an existing file. The same string is
        // expected as the Users image URL.
        assertTrue(new File(Uri.parse(photo).getPath()).isFile());
        assertEquals(photo, TestSupport.stored("Users/" + uid + "/imageURL").getAsString());
        assertEquals("+254", TestSupport.prefs().getString("countryCode", null));
        assertEquals(Confirm.class.getName(), TestSupport.nextScreen());
    }

    @Test
    public void aCountrySharingItsDiallingCodeIsReturnedAsTheOneTapped() throws Exception {
        TestSupport.freshStandIns(null);
        DisplayCountryListlActivity list = TestSupport.start(DisplayCountryListlActivity.class);
        ((EditText) list.findViewById(R.id.search_country)).setText("canada");
        TestSupport.idle();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        TestSupport.tapRow(rows, 0);
        Intent picked = shadowOf(list).getResultIntent();
        assertEquals("+1 Canada", picked.getStringExtra("code") + " " + picked.getStringExtra("name"));
    }

    @Test
    public void anEmptyMobileNumberStopsTheRegistration() throws Exception {
        TestSupport.freshStandIns(null);
        Intent intent = new Intent().putExtra("name", "Ravi Nair").putExtra("email", EMAIL);
        // setClassName gives the extras-only intent an explicit component in the app's package.
        SignupActivity_SSO signup = TestSupport.start(SignupActivity_SSO.class, intent.setClassName("com.telnovo.yocinemate", SignupActivity_SSO.class.getName()));
        ((EditText) signup.findViewById(R.id.pinCode)).setText("00100");
        // Only the pin code is filled. The mobile check must show its toast before any record is
        // written or any account is signed in.
        signup.findViewById(R.id.sign_up_button).performClick();
        assertEquals("Enter Mobile no.!", ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.stored("USER_MASTER").isJsonNull());
        assertEquals(null, FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void homeSendsAUserWithoutCountryToUpdateTheProfileAndPhoto() throws Exception {
        // Preferences hold a name, mobile and pin code but no country. The home screen then opens
        // the update form, fetched with next().
        File dir = TestSupport.freshStandIns(EMAIL);
        TestSupport.prefs().edit().putString("email", EMAIL).putString("name", "Ravi Nair")
                .putString("mobile", "987654321").putString("pinCode", "560001").commit();
        TestSupport.start(CatalogueHomeActivity.class);
        Activity form = TestSupport.next();
        ((EditText) form.findViewById(R.id.name)).setText("Ravi K Nair");
        pickCountry(form, "kenya");
        pickPhoto(form, dir);
        form.findViewById(R.id.sign_up_update_button).performClick();
        TestSupport.idle();

        JsonObject user = TestSupport.stored("USER_MASTER/ravinair@examplecom").getAsJsonObject();
        assertEquals("Ravi K Nair", user.get("name").getAsString());
        // The mobile taken from preferences gains the picked country's code, so 987654321 becomes
        // +254987654321.
        assertEquals("+254987654321", user.get("mobile").getAsString());
        assertEquals("Kenya", user.get("country").getAsString());
        assertTrue(new File(Uri.parse(user.get("userPhoto").getAsString()).getPath()).isFile());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals("Ravi K Nair", TestSupport.stored("Users/" + uid + "/username").getAsString());
        assertEquals("+254", TestSupport.prefs().getString("countryCode", null));
        // The new photo URI is also saved in preferences, and the form finishes after the update.
        assertEquals(user.get("userPhoto").getAsString(), TestSupport.prefs().getString("userPhoto", null));
        assertTrue(form.isFinishing());
    }
}
