/*
 * Covers applying to a film festival under Robolectric, from the home festival tile through the
 * festival page to the category list. The apply screen lists only the festival's categories and
 * the applicant's active projects. A submit writes an APPLICATIONS record and shows the
 * confirmation screen. A past closing date blocks applying, and a missing one hides the date.
 * applies is a public helper that scripts a whole application for other tests by setting the
 * signed-in email and device id through system properties.
 */
package com.telnovo.yocinemate.filmFestival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.TestSupport;
import com.telnovo.yocinemate.app.Confirm;
import com.telnovo.yocinemate.home.CatalogueHomeActivity;
import com.telnovo.yocinemate.myproject.CreateMyProjectScriptActivity;
import com.telnovo.yocinemate.organizerAccount.CategoryFilterModel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplyToFestivalTest {

    private static final String APPLICANT = "ann@example.com";

    /**
     * memberShip "N" makes the applicant a non-member: organizer links then show a dialog and the
     * fee is the standard one.
     */
    private static void signIn() throws Exception {
        TestSupport.freshStandIns(APPLICANT);
        TestSupport.prefs().edit().putString("email", APPLICANT).putString("name", "Ann").putString("countryCode", "IN").putString("memberShip", "N").commit();
    }

    /**
     * 2099 keeps submission open, 2000 closes it and null leaves no closing date.
     */
    private static void seedFestival(String closingDate) {
        FestivalModel festival = new FestivalModel();
        festival.setFestivalId("f1");
        festival.setFestivalName("Short Film Fest");
        festival.setClosingDate(closingDate);
        festival.setStatus("A");
        festival.setCreatedBy("org@example.com");
        festival.setOrganizerFacebook("fb.example/fest");
        TestSupport.put("FESTIVAL_FORM/f1", festival);
    }

    /**
     * Standard fee 500 and member fee 300 tell which fee applied; festivalId limits each category
     * to its festival.
     */
    private static void seedCategory(String id, String festivalId) {
        CategoryFilterModel category = new CategoryFilterModel();
        category.setCategoryId(id);
        category.setFestivalId(festivalId);
        category.setCategoryName("Short " + id);
        category.setStandardFees("500");
        category.setMemberFees("300");
        TestSupport.put("FESTIVAL_CATEGORY/" + id, category);
    }

    /**
     * Only an "A" film made by the applicant is offered; the seeds cover another creator, "D" and
     * "I".
     */
    private static void seedFilm(String id, String createdBy, String status) {
        Map<String, Object> film = new HashMap<>();
        film.put("myProjectFilmId", id);
        film.put("projectTitle", "Film " + id);
        film.put("createdBy", createdBy);
        film.put("status", status);
        TestSupport.put("PROJECT_FILM/" + id, film);
    }

    /** applicant, on device, makes a script project of that title and applies with it to festival's first category. */
    public static void applies(String applicant, String device, String title, FestivalModel festival) {
        // The signed-in email and the device id recorded on the application come from these two
        // properties.
        System.setProperty("yocinemate.auth.email", applicant);
        System.setProperty("yocinemate.onesignal.userid", device);
        Activity form = TestSupport.start(CreateMyProjectScriptActivity.class);
        ((EditText) form.findViewById(R.id.project_title)).setText(title);
        form.findViewById(R.id.submit_button).performClick();
        Activity apply = TestSupport.start(ViewListApplyCategoryFilterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ViewListApplyCategoryFilterActivity.class).putExtra("festivalModel", festival));
        ((RecyclerView) apply.findViewById(R.id.note_recycler_view)).getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.category_select_radio_button).performClick();
        apply.findViewById(R.id.submit_button).performClick();
        // Clears started activities so a later TestSupport.next or nextScreen doesn't get a screen
        // this helper opened.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Home's festival tile, then the first festival of the list. */
    private static Activity openFestival() {
        CatalogueHomeActivity home = TestSupport.start(CatalogueHomeActivity.class);
        home.findViewById(R.id.btn_view_festivals).performClick();
        Activity list = TestSupport.next();
        TestSupport.tapRow((RecyclerView) list.findViewById(R.id.note_recycler_view), 0);
        return TestSupport.next();
    }

    @Test
    public void applicantAppliesWithOneOfTheirProjectsToACategory() throws Exception {
        signIn();
        seedFestival("1-3-2099");
        seedCategory("c1", "f1");
        seedCategory("c2", "f2");
        seedFilm("p1", APPLICANT, "A");
        seedFilm("p2", "bob@example.com", "A");
        seedFilm("p3", APPLICANT, "D");
        seedFilm("p4", APPLICANT, "I");
        System.setProperty("yocinemate.onesignal.userid", "ann-device");
        Activity festival = openFestival();
        // organizer links are for members only
        festival.findViewById(R.id.organizer_facebook).performClick();
        // A dialog is the member prompt instead of the organizer link.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        festival.findViewById(R.id.button_apply).performClick();
        ViewListApplyCategoryFilterActivity apply = (ViewListApplyCategoryFilterActivity) TestSupport.next();
        RecyclerView categories = apply.findViewById(R.id.note_recycler_view);
        // c2 belongs to f2, so only c1 is listed; p1 is the one film offered.
        assertEquals(1, categories.getAdapter().getItemCount());
        assertEquals(1, ((Spinner) apply.findViewById(R.id.project_spinner)).getCount());
        apply.findViewById(R.id.submit_button).performClick();
        // Submitting with no category only shows a toast.
        assertEquals("Select Category!", ShadowToast.getTextOfLatestToast());

        categories.getLayoutManager().findViewByPosition(0).findViewById(R.id.category_select_radio_button).performClick();
        apply.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        // First and only entry under APPLICATIONS.
        JsonObject application = TestSupport.stored("APPLICATIONS").getAsJsonObject().entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("A", application.get("responseStatus").getAsString());
        assertEquals("f1", application.get("festivalId").getAsString());
        assertEquals("c1", application.get("categoryId").getAsString());
        assertEquals("p1", application.get("projectId").getAsString());
        // Standard fee 500, not member fee 300, since memberShip is "N".
        assertEquals("500", application.get("totalAmount").getAsString());
        assertEquals("Ann", application.get("submitter").getAsString());
        // Device id from the property set before the festival opened.
        assertEquals("ann-device", application.get("entryPlayerId").getAsString());
        assertEquals(Confirm.class.getName(), TestSupport.nextScreen());
    }

    @Test
    public void applyAfterTheClosingDateSaysSubmissionClosed() throws Exception {
        signIn();
        seedFestival("1-3-2000");
        Activity festival = openFestival();
        festival.findViewById(R.id.button_apply).performClick();
        assertEquals("Submission Closed!", ShadowToast.getTextOfLatestToast());
        // nextScreen is null: no screen opened after the toast.
        assertNull(TestSupport.nextScreen());
    }

    @Test
    public void aFestivalWithoutAClosingDateOpens() throws Exception {
        signIn();
        seedFestival(null);
        Activity festival = openFestival();
        assertEquals("Short Film Fest", ((TextView) festival.findViewById(R.id.film_title)).getText().toString());
        // A festival without a closing date still opens, and the date view is gone.
        assertEquals(View.GONE, festival.findViewById(R.id.closing_date).getVisibility());
    }
}
