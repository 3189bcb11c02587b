/*
 * Covers posting, editing and applying to media requirements. Helpers sign in through both
 * freshStandIns and preference fields, store LOOKUP_MASTER entries that feed the form's spinners,
 * and fill the create form. The tests check validation, that a picked picture is stored with the
 * MEDIA record, and that a post is saved pending and then edited in place. They also cover an
 * artist filtering requirements, applying with a portfolio, and being refused a second
 * application. Results are read back through TestSupport.stored paths and TestSupport.pushes.
 */
package com.telnovo.yocinemate.mediaproject;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.TestSupport;
import com.telnovo.yocinemate.app.Confirm;
import com.telnovo.yocinemate.artistcornerportfolio.PortfolioModel;
import com.telnovo.yocinemate.home.CatalogueHomeActivity;
import com.telnovo.yocinemate.lookup.LookUpModel;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MediaRequirementTest {

    private static void signIn(String email) throws Exception {
        TestSupport.freshStandIns(email);
        // The name Ravi is later expected as contactPerson on the saved requirement, so the form
        // reads it from these preferences.
        TestSupport.prefs().edit().putString("email", email).putString("name", "Ravi")
                .putString("mobile", "9000000001").putString("countryCode", "IN").commit();
    }

    /**
     * Stores one LOOKUP_MASTER entry; ProfessionType and ProjectType entries fill the matching
     * spinners after an unchosen first position.
     */
    private static void lookup(String id, String type, String name) {
        LookUpModel l = new LookUpModel();
        l.setLookupId(id);
        l.setLookupType(type);
        l.setLookupName(name);
        TestSupport.put("LOOKUP_MASTER/" + id, l);
    }

    /**
     * Starts a fresh home screen, clicks the given tile and returns the activity that the click
     * opened.
     */
    private static Activity fromHome(int tile) {
        CatalogueHomeActivity home = TestSupport.start(CatalogueHomeActivity.class);
        home.findViewById(tile).performClick();
        return TestSupport.next();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Sets every required field; selection 1 on each spinner picks the only lookup (Actor, Movie),
     * because position 0 counts as unchosen.
     */
    private static void fill(Activity form) {
        type(form, R.id.project_title, "Lead for a feature");
        ((Spinner) form.findViewById(R.id.project_profession_type)).setSelection(1);
        ((Spinner) form.findViewById(R.id.project_type)).setSelection(1);
        type(form, R.id.media_project_language, "Tamil");
        type(form, R.id.media_shooting_location, "Chennai");
        type(form, R.id.media_production_house, "Telnovo Films");
    }

    private static void producer() throws Exception {
        signIn("producer@example.com");
        lookup("l1", "ProfessionType", "Actor");
        lookup("l2", "ProjectType", "Movie");
    }

    private static CreateMediaProjectActivity form() throws Exception {
        producer();
        return TestSupport.start(CreateMediaProjectActivity.class);
    }

    @Test
    public void anUnchosenFieldStopsTheRequirement() throws Exception {
        CreateMediaProjectActivity form = form();
        // An empty submit reports the title error first; after filling the form, resetting the
        // profession to position 0 gives a toast, and MEDIA stays null, so nothing was written.
        form.findViewById(R.id.submit_button).performClick();
        assertEquals("Enter Project Requirement Title!", ((EditText) form.findViewById(R.id.project_title)).getError().toString());
        fill(form);
        ((Spinner) form.findViewById(R.id.project_profession_type)).setSelection(0);
        form.findViewById(R.id.submit_button).performClick();
        assertEquals("Select Profession Type!", ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.stored("MEDIA").isJsonNull());
    }

    @Test
    public void aPictureIsStoredBeforeTheRequirement() throws Exception {
        CreateMediaProjectActivity form = form();
        fill(form);
        // The image click starts a picker for a result; the test answers that same request with a
        // temporary file holding three bytes.
        form.findViewById(R.id.imgView).performClick();
        File picture = File.createTempFile("picture", ".jpg");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        form.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        assertEquals(Confirm.class.getName(), TestSupport.nextScreen());
        // The imagePath of the one saved MEDIA record must point to a file holding those same
        // three bytes.
        JsonObject media = TestSupport.stored("MEDIA").getAsJsonObject().entrySet().iterator().next().getValue().getAsJsonObject();
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(Uri.parse(media.get("imagePath").getAsString()).getPath()).toPath()));
    }

    @Test
    public void producerPostsARequirementAndEditsIt() throws Exception {
        producer();
        fromHome(R.id.btn_create_requirement);
        // The hub that the tile opened starts the create form itself, so a second next() is needed
        // to reach it.
        Activity form = TestSupport.next();
        assertEquals(CreateMediaProjectActivity.class, form.getClass());
        fill(form);
        form.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        assertEquals(Confirm.class.getName(), TestSupport.nextScreen());
        Map.Entry<String, JsonElement> saved = TestSupport.stored("MEDIA").getAsJsonObject().entrySet().iterator().next();
        JsonObject media = saved.getValue().getAsJsonObject();
        // A new post is saved pending (P); the spinner choices are stored as lookup names, and
        // createdBy and contactPerson come from the signed-in preferences.
        assertEquals("P", media.get("status").getAsString());
        assertEquals("Actor", media.get("profession").getAsString());
        assertEquals("Movie", media.get("projectType").getAsString());
        assertEquals("producer@example.com", media.get("createdBy").getAsString());
        assertEquals("Ravi", media.get("contactPerson").getAsString());

        // Tab two in the hub lists the producer's own posts; row 0 opens the edit form, filled
        // with the saved title.
        Activity hub = fromHome(R.id.btn_create_requirement);
        ((BottomNavigationView) hub.findViewById(R.id.navigation)).setSelectedItemId(R.id.two);
        TestSupport.idle();
        TestSupport.tapRow(hub.findViewById(R.id.note_recycler_view), 0);
        Activity edit = TestSupport.next();
        assertEquals("Lead for a feature", ((EditText) edit.findViewById(R.id.project_title)).getText().toString());
        type(edit, R.id.project_title, "Hero for a feature");
        edit.findViewById(R.id.submit_button).performClick();
        assertEquals(Confirm.class.getName(), TestSupport.nextScreen());
        // The edit rewrites the record under the same key, keeping its profession, and MEDIA still
        // holds one entry rather than two.
        JsonObject edited = TestSupport.stored("MEDIA/" + saved.getKey()).getAsJsonObject();
        assertEquals("Hero for a feature", edited.get("projectTitle").getAsString());
        assertEquals("Actor", edited.get("profession").getAsString());
        assertEquals(1, TestSupport.stored("MEDIA").getAsJsonObject().size());
    }

    /**
     * Stores a MEDIA record with the given id, status and profession; its jobPlayerId is the
     * target that an application push must name.
     */
    private static MediaModel media(String id, String status, String profession) {
        MediaModel m = new MediaModel();
        m.setMediaId(id);
        m.setStatus(status);
        m.setProfession(profession);
        m.setProjectTitle("Film " + id);
        m.setProjectType("Movie");
        m.setCreatedBy("producer@example.com");
        m.setJobPlayerId("producer-player");
        TestSupport.put("MEDIA/" + id, m);
        return m;
    }

    @Test
    public void artistAppliesWithAPortfolio() throws Exception {
        signIn("artist@example.com");
        // The four requirements differ in status and profession; the list shows 3 unfiltered, and
        // 2 after filtering by Actor.
        media("m1", "A", "Actor");
        media("m2", "P", "Actor");
        media("m3", "D", "Actor");
        media("m4", "A", "Singer");
        PortfolioModel p = new PortfolioModel();
        p.setPortfolioId("p1");
        p.setPortfolioTitle("Lead roles");
        p.setCreatedBy("artist@example.com");
        p.setArtistName("Asha");
        p.setArtistProfession("Actor");
        TestSupport.put("PORTFOLIO/p1", p);
        lookup("l1", "ProfessionType", "Actor");

        Activity list = fromHome(R.id.btn_view_requirement);
        RecyclerView rows = list.findViewById(R.id.note_recycler_view);
        assertEquals(3, rows.getAdapter().getItemCount());
        ((Spinner) list.findViewById(R.id.project_profession_type)).setSelection(1);
        list.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        assertEquals(2, rows.getAdapter().getItemCount());
        TestSupport.tapRow(rows, 0);
        // Only the second filtered row opens a detail screen, and the response saved from it
        // belongs to m1.
        assertEquals(null, TestSupport.nextScreen());
        TestSupport.tapRow(rows, 1);
        Activity view = TestSupport.next();
        ((Spinner) view.findViewById(R.id.portfolio_title)).setSelection(1);
        view.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        assertEquals(ConfirmAndMoreMedia.class.getName(), TestSupport.nextScreen());
        // The one saved response is pending, submitted by the artist, and links m1 to p1; the push
        // goes to m1's producer-player.
        JsonObject response = TestSupport.stored("MEDIA_RESPONSE").getAsJsonObject().entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("P", response.get("responseStatus").getAsString());
        assertEquals("artist@example.com", response.get("submittedBy").getAsString());
        assertEquals("m1", response.get("mediaId").getAsString());
        assertEquals("p1", response.get("mediaPortfolioId").getAsString());
        assertTrue(TestSupport.pushes().contains("producer-player"));

        // Restarting the detail screen with the same intent and submitting again gives a toast and
        // leaves the response count at 1.
        view = TestSupport.start(ViewMediaProjectActivity.class, view.getIntent());
        view.findViewById(R.id.submit_button).performClick();
        assertEquals("Portfolio Already Submitted!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, TestSupport.stored("MEDIA_RESPONSE").getAsJsonObject().size());

        // The portfolio button opens the artist's corner, whose tab two lists the one requirement
        // applied to.
        view.findViewById(R.id.create_portfolio).performClick();
        Activity corner = TestSupport.next();
        ((BottomNavigationView) corner.findViewById(R.id.navigation)).setSelectedItemId(R.id.two);
        TestSupport.idle();
        RecyclerView applied = corner.findViewById(R.id.note_recycler_view);
        assertEquals(1, applied.getAdapter().getItemCount());
    }
}
