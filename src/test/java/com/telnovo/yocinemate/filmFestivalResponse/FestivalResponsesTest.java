/*
 * Robolectric tests of how an organizer reviews festival applications. Each test writes festival,
 * category, application and project records through TestSupport. It then walks from an organizer
 * hub through the festival and category lists to one application's details screen, acts there, and
 * checks the stored responseStatus, any push text and the screen that follows. seed or made
 * prepares the project, and both finish through applied. openEntry drives the navigation and
 * leaves the chosen tab's list in the static field shown.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

import static com.telnovo.yocinemate.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.myproject.CreateMyProjectFilmActivity;
import com.telnovo.yocinemate.myproject.CreateMyProjectScriptActivity;
import com.telnovo.yocinemate.myproject.MyProjectMusicAudioPlayActivity;
import com.telnovo.yocinemate.myproject.MyProjectScriptReadActivity;
import com.telnovo.yocinemate.organizerAccount.DisplayMainActivity;
import com.telnovo.yocinemate.organizerAccount.ListResponsesServiceFragment;
import com.telnovo.yocinemate.organizerAccount.MainOrganizerAccountFragmentActivity;
import com.telnovo.yocinemate.youTube.YouTubeMainFestivalActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FestivalResponsesTest {

    /**
     * Email the tests act as; f1 names it as creator while f2 names another address, so only f1 is
     * this organizer's festival.
     */
    static final String ORG = "org@example.com";
    /**
     * List of the tab chosen in openEntry, kept so a test can count its rows after openEntry has
     * already returned the details screen; it holds the last assigned list until openEntry runs
     * again.
     */
    static RecyclerView shown;

    /** ORG's festival f1 with category c1 and application a1 of project p1. */
    private static void seed(String type, String status, Map<String, Object> project) throws Exception {
        // Called before any put, so the records written next start from a fresh setup for ORG.
        freshStandIns(ORG);
        // The key uses the upper-cased type, e.g. Music gives PROJECT_MUSIC/p1.
        put("PROJECT_" + type.toUpperCase() + "/p1", project);
        applied(type, status, "p1");
    }

    /** As seed, of a project titled Rain that its creator made on form on the device "creator-device"; returns its id. */
    private static String made(String type, String status, Class<? extends Activity> form) throws Exception {
        freshStandIns(ORG);
        // Set before the form starts, so the saved project can carry this id; the shortlist tests
        // later look for creator-device in the pushes.
        System.setProperty("yocinemate.onesignal.userid", "creator-device");
        Activity screen = start(form);
        ((EditText) screen.findViewById(R.id.project_title)).setText("Rain");
        screen.findViewById(R.id.submit_button).performClick();
        // Drops the screen the form started on submit, so opened(), which pops from this same
        // queue, only sees screens started by later taps.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Takes the first key under PROJECT_FILM or PROJECT_SCRIPT; the test relies on the form's
        // project being the only one there, so this is its generated id.
        String id = stored("PROJECT_" + type.toUpperCase()).getAsJsonObject().keySet().iterator().next();
        applied(type, status, id);
        return id;
    }

    /**
     * Writes two festivals, one category and one application: f2 belongs to another address, and
     * a1 ties category c1 of f1 to the project with the given type and status.
     */
    private static void applied(String type, String status, String projectId) {
        put("FESTIVAL_FORM/f1", Map.of("festivalId", "f1", "festivalName", "Fest One", "createdBy", ORG));
        put("FESTIVAL_FORM/f2", Map.of("festivalId", "f2", "festivalName", "Other", "createdBy", "x@example.com"));
        put("FESTIVAL_CATEGORY/c1", Map.of("categoryId", "c1", "festivalId", "f1", "categoryName", "Shorts"));
        put("APPLICATIONS/a1", Map.of("applicationId", "a1", "categoryId", "c1", "projectId", projectId,
                "projectType", type, "responseStatus", status));
    }

    private static RecyclerView list(Activity screen) {
        // Both the hub and the list screens hold their list inside a fragment in frame_container,
        // so the recycler view is looked up under it.
        return screen.findViewById(R.id.frame_container).findViewById(R.id.note_recycler_view);
    }

    private static void select(Activity screen, int item) {
        ((BottomNavigationView) screen.findViewById(R.id.navigation)).setSelectedItemId(item);
        // Runs after the selection so its effects have finished before the caller reads views or
        // stored data.
        idle();
    }

    /** Organizer hub, Responses tab, festival f1, category c1, then the first row of the given tab. */
    private static Activity openEntry(int tab) {
        MainOrganizerAccountFragmentActivity hub = start(MainOrganizerAccountFragmentActivity.class);
        select(hub, R.id.two);
        tapRow(list(hub), 0);
        Activity categories = next();
        tapRow(categories.findViewById(R.id.note_recycler_view), 0);
        Activity lists = next();
        // The tests open R.id.two on an application with status A, three on S, four on R and one
        // on S.
        select(lists, tab);
        shown = list(lists);
        tapRow(shown, 0);
        return next();
    }

    /** Pops the screen the last tap opened. */
    private static String opened() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** The pushes, once the sending task has written one (it runs on another thread). */
    private static String pushed() throws Exception {
        // Polls every 20 ms for at most 100 rounds, about two seconds, then returns whatever is
        // there, so a missing push fails the caller's assertion instead of hanging.
        for (int i = 0; i < 100 && pushes().isEmpty(); i++) {
            Thread.sleep(20);
        }
        return pushes();
    }

    private static void assertBackOnResponses() {
        // After a decision the details screen starts the hub again, which must come back showing
        // the responses fragment.
        MainOrganizerAccountFragmentActivity hub = (MainOrganizerAccountFragmentActivity) next();
        assertEquals(ListResponsesServiceFragment.class,
                hub.getSupportFragmentManager().findFragmentById(R.id.frame_container).getClass());
    }

    @Test
    public void pendingFilmIsWatchedThenShortlistedWithAPush() throws Exception {
        // made's film has no video, so a YouTube link is added under the new project before the
        // entry is opened.
        put("PROJECT_FILM/" + made("Film", "A", CreateMyProjectFilmActivity.class) + "/video", "https://youtu.be/abc");
        Activity details = openEntry(R.id.two);
        assertEquals(ViewDetailsResponseProjectFilmActivity.class, details.getClass());
        // With a video present the tap opens the YouTube screen rather than the toast seen in
        // filmWithoutVideoOnlySaysSo.
        details.findViewById(R.id.button_dialog).performClick();
        assertEquals(YouTubeMainFestivalActivity.class.getName(), opened());

        // On the details screen R.id.two shortlists: the status becomes S, and a push naming the
        // festival from FESTIVAL_FORM/f1 goes to the device stored with the project.
        select(details, R.id.two);
        assertEquals("S", stored("APPLICATIONS/a1/responseStatus").getAsString());
        assertTrue(pushed().contains("Congratulations! your project got shortlisted for the festival Fest One"));
        // pushes() is read directly here because pushed() has already waited for the send.
        assertTrue(pushes().contains("creator-device"));
        assertBackOnResponses();
    }

    @Test
    public void shortlistedMusicOpensSortedScreenAndIsRejected() throws Exception {
        seed("Music", "S", Map.of("myProjectMusicId", "p1", "projectTitle", "Song", "audioPath", "file:/tmp/a.mp3"));
        Activity details = openEntry(R.id.three);
        assertEquals(ViewDetailsResponseSortedProjectMusicActivity.class, details.getClass());
        details.findViewById(R.id.button_audio_dialog).performClick();
        assertEquals(MyProjectMusicAudioPlayActivity.class.getName(), opened());

        // R.id.three rejects: the status becomes R, and pushes() is empty right after, so
        // rejection is expected to send nothing.
        select(details, R.id.three);
        assertEquals("R", stored("APPLICATIONS/a1/responseStatus").getAsString());
        assertEquals("", pushes());
        assertBackOnResponses();
    }

    @Test
    public void rejectedScriptOpensSortedScreenAndIsShortlisted() throws Exception {
        // Status R puts a1 under tab four; the project comes from the script form, so it carries
        // the creator's device id.
        made("Script", "R", CreateMyProjectScriptActivity.class);
        Activity details = openEntry(R.id.four);
        assertEquals(ViewDetailsResponseSortedProjectScriptActivity.class, details.getClass());
        details.findViewById(R.id.download_profile_btn).performClick();
        assertEquals(MyProjectScriptReadActivity.class.getName(), opened());

        // Shortlisting works from the rejected screen too: R becomes S and the creator's device is
        // pushed.
        select(details, R.id.two);
        assertEquals("S", stored("APPLICATIONS/a1/responseStatus").getAsString());
        assertTrue(pushed().contains("creator-device"));
        assertBackOnResponses();
    }

    @Test
    public void allTabListsDecidedEntriesAndViewDetailsKeepsTheProject() throws Exception {
        // Three applications share project p1: a1 is S in c1, a2 has status X in c1, and a3 is A
        // in category c9, which f1 does not have.
        seed("Script", "S", Map.of("myProjectScriptId", "p1", "projectTitle", "Page", "selectedUpload", "text"));
        put("APPLICATIONS/a2", Map.of("applicationId", "a2", "categoryId", "c1", "projectId", "p1",
                "projectType", "Script", "responseStatus", "X"));
        put("APPLICATIONS/a3", Map.of("applicationId", "a3", "categoryId", "c9", "projectId", "p1",
                "projectType", "Script", "responseStatus", "A"));
        Activity details = openEntry(R.id.one);
        // Tab one shows only a1, so the count is 1: a3 lies outside c1 and a2's status X is not
        // listed.
        assertEquals(1, shown.getAdapter().getItemCount());
        assertEquals(ViewDetailsResponseProjectScriptActivity.class, details.getClass());

        // R.id.one on the details screen opens another screen showing the same project, titled
        // Page from the seeded record.
        select(details, R.id.one);
        Activity again = next();
        assertEquals("Page", ((TextView) again.findViewById(R.id.project_title)).getText().toString());
        select(again, R.id.three);
        // Only the opened application changes: a1 goes to R while a2, on the same project, stays
        // X.
        assertEquals("R", stored("APPLICATIONS/a1/responseStatus").getAsString());
        assertEquals("X", stored("APPLICATIONS/a2/responseStatus").getAsString());
        assertBackOnResponses();
    }

    @Test
    public void hubResponsesItemListsOwnFestivalsAndOpensTheirCategories() throws Exception {
        seed("Film", "A", Map.of("myProjectFilmId", "p1"));
        // A second way in: DisplayMainActivity's Responses item opens a festival list screen.
        DisplayMainActivity hub = start(DisplayMainActivity.class);
        select(hub, R.id.responses);
        Activity festivals = next();
        assertEquals(DisplayListFestivalResponseActivity.class, festivals.getClass());
        RecyclerView rows = festivals.findViewById(R.id.note_recycler_view);
        // One row, f1; f2 was created by another address.
        assertEquals(1, rows.getAdapter().getItemCount());
        tapRow(rows, 0);
        Activity categories = next();
        assertEquals(ListCategoryResponseActivity.class, categories.getClass());
        // f1 has the single category c1.
        assertEquals(1, ((RecyclerView) categories.findViewById(R.id.note_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void filmWithoutVideoOnlySaysSo() throws Exception {
        seed("Film", "A", Map.of("myProjectFilmId", "p1", "projectTitle", "Rain"));
        Activity details = openEntry(R.id.two);
        details.findViewById(R.id.button_dialog).performClick();
        // The seeded film has no video field, so the tap only toasts and starts nothing.
        assertEquals("Video is not available", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen());
    }
}
