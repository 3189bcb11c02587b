/*
 * Runs the single-sign-in login screen under Robolectric and checks which screen it opens and what
 * it writes to preferences and stored paths. Each test sets system properties that describe the
 * Google account and the app accounts, and may write the database file directly. knownUser must
 * run before startsAndOpens, because the login reads that setup when it starts. The cases are a
 * member, a user with no membership, a Google account with no app account, the home tiles' sign-in
 * check, and an account with no user record.
 */
package com.telnovo.yocinemate.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.TestSupport;
import com.telnovo.yocinemate.home.CatalogueHomeActivity;
import com.telnovo.yocinemate.membership.MembershipModel;
import com.telnovo.yocinemate.organizerAccount.MainOrganizerAccountFragmentActivity;
import com.telnovo.yocinemate.registration.SignupActivity_SSO;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The address used throughout; knownUser's USER_MASTER key is this same address with its dots
     * removed.
     */
    private static final String EMAIL = "maya.rao@example.com";

    /** A Google account whose Firebase account exists, with its USER_MASTER record in the database file. */
    private static void knownUser() throws Exception {
        TestSupport.freshStandIns(null);
        // Pipe-separated Google account with email and display name; the sign-up test reads both
        // back from the intent extras.
        System.setProperty("yocinemate.google.account", EMAIL + "|Maya Rao|");
        // Lists the email as an existing app account; without this property the login takes the
        // sign-up path, as aGoogleAccountWithoutAppAccountGoesToSignUp shows.
        System.setProperty("yocinemate.auth.accounts", EMAIL);
        Files.write(Paths.get(System.getProperty("yocinemate.database")), ("{\"USER_MASTER\":{\"mayarao@examplecom\":"
                + "{\"email\":\"" + EMAIL + "\",\"name\":\"Maya Rao\",\"countryCode\":\"+91\"}}}").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Starts the login, calls TestSupport.idle so pending work runs, then drains every
     * started-activity intent and returns the class name of the last one, or null when none was
     * started.
     */
    private static String startsAndOpens() {
        TestSupport.start(LoginActivity_Single_Sign_in.class);
        TestSupport.idle();
        Intent opened = null;
        // Draining the whole queue means only the final destination counts, and no earlier intent
        // is left over for later reads.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            opened = next;
        }
        return opened == null ? null : opened.getComponent().getClassName();
    }

    @Test
    public void signsInSilentlyLoadsTheUserAndOpensHome() throws Exception {
        knownUser();
        // An active (A) membership created by the signed-in email; the login must copy this status
        // into the memberShip preference.
        MembershipModel membership = new MembershipModel();
        membership.setCreatedBy(EMAIL);
        membership.setStatus("A");
        TestSupport.put("MEMBERSHIP/m1", membership);

        assertEquals(CatalogueHomeActivity.class.getName(), startsAndOpens());
        assertEquals("A", TestSupport.prefs().getString("memberShip", null));
        assertEquals("+91", TestSupport.prefs().getString("countryCode", null));
        // The reward settings are keyed by the signed-in user's uid, so the uid is read only after
        // the login has run.
        String uid = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals(EMAIL, TestSupport.stored("REWARD_CONFIG_MASTER/" + uid + "/emailId").getAsString());
    }

    @Test
    public void aUserWithoutMembershipIsMarkedN() throws Exception {
        knownUser();
        // With no MEMBERSHIP record, home still opens, but memberShip is stored as N.
        assertEquals(CatalogueHomeActivity.class.getName(), startsAndOpens());
        assertEquals("N", TestSupport.prefs().getString("memberShip", null));
    }

    @Test
    public void aGoogleAccountWithoutAppAccountGoesToSignUp() throws Exception {
        TestSupport.freshStandIns(null);
        System.setProperty("yocinemate.google.account", EMAIL + "|Maya Rao|");
        TestSupport.start(LoginActivity_Single_Sign_in.class);
        // Only the first started intent is read, with no idle before it; it must target sign-up
        // and carry the Google name and email as extras.
        Intent signup = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignupActivity_SSO.class.getName(), signup.getComponent().getClassName());
        assertEquals("Maya Rao", signup.getStringExtra("name"));
        assertEquals(EMAIL, signup.getStringExtra("email"));
    }

    @Test
    public void homeTilesOpenTheirHubOnlyWhenSignedIn() throws Exception {
        // Passing an email here makes the user signed in, so the tile opens the organizer hub.
        TestSupport.freshStandIns(EMAIL);
        CatalogueHomeActivity home = TestSupport.start(CatalogueHomeActivity.class);
        home.findViewById(R.id.btn_create_festival).performClick();
        assertEquals(MainOrganizerAccountFragmentActivity.class.getName(), TestSupport.nextScreen());
        // Calling TestSupport.next here means the intent read after the second click comes from
        // that click.
        TestSupport.next();

        // With the auth email property emptied, the same tile click on the same home activity must
        // go to the login screen, which is checked by the class-name suffix.
        System.setProperty("yocinemate.auth.email", "");
        home.findViewById(R.id.btn_create_festival).performClick();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(back.getComponent().getClassName().endsWith("LoginActivity_Single_Sign_in"));
    }

    @Test
    public void anAccountWithoutAUserRecordDoesNotCrashTheLogin() throws Exception {
        // The account exists but no USER_MASTER record is written, so the login must finish
        // without throwing and without starting any screen.
        TestSupport.freshStandIns(null);
        System.setProperty("yocinemate.google.account", EMAIL + "|Maya Rao|");
        System.setProperty("yocinemate.auth.accounts", EMAIL);
        assertNull(startsAndOpens());
    }
}
