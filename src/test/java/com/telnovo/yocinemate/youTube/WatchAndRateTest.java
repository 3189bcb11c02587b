/*
 * Robolectric tests that open one festival entry from ListApplicationVoteActivity and check the
 * screen it leads to: a YouTube player before voting ends, a different player after it ends, or a
 * photo viewer. Each test goes through openEntry, which resets state, seeds application A1 in
 * category C1 and taps the first row; tap then clicks a view and drains posted work. Player state
 * is checked through the on-screen time labels and, by reflection, the video id the player was
 * given. Ratings are checked in the stored RATING and APPLICATIONS records and in the last toast,
 * and the expected averages follow serviceRating divided by noOfUsers.
 */
package com.telnovo.yocinemate.youTube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonElement;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.TestSupport;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;
import com.telnovo.yocinemate.filmFestivalResult.ListApplicationVoteActivity;
import com.telnovo.yocinemate.helper.TouchImageView;
import com.telnovo.yocinemate.organizerAccount.CategoryFilterModel;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WatchAndRateTest {

    @Test
    public void watchesAVotingEntryAndRatesIt() throws Exception {
        // A voting end far in the future opens the voting player; the id is cut from the v
        // parameter, and &t=5s is dropped.
        Activity player = openEntry("31-12-2999", "Film", "youtube", "https://www.youtube.com/watch?v=abcDEF123&t=5s");
        assertTrue(player instanceof YouTubeMainActivity);
        assertEquals("abcDEF123", field(field(player, "player"), "videoId"));
        // The duration comes from the yocinemate.youtube.duration property set in openEntry:
        // 300000 ms is 5 min 0 s, shown as minutes:seconds without padding, hence 5:0.
        assertEquals("5:0", text(player, R.id.total_time));
        // forward from position 0 moves 10 s, giving 0:10, so the t=5s offset in the link does not
        // show up in the displayed position.
        tap(player, R.id.forward);
        assertEquals("0:10", text(player, R.id.current_time));

        // The comment button opens a rating dialog; the latest dialog is searched for its
        // RatingBar, its feedback field and its OK button.
        tap(player, R.id.comment);
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.feedback)).setText("Great shot");
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        TestSupport.idle();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Ratings are stored per user and entry under RATING/, followed by the uid with the
        // application id A1 appended directly.
        JsonElement rating = TestSupport.stored("RATING/" + uid + "A1");
        assertEquals("Great shot", rating.getAsJsonObject().get("reviewComments").getAsString());
        assertEquals(1, rating.getAsJsonObject().get("count").getAsInt());
        JsonElement entry = TestSupport.stored("APPLICATIONS/A1");
        // A first rating from this user adds one rater: noOfUsers goes from 2 to 3, and the
        // average is (8 + 4) / 3 = 4, starting from serviceRating 8.
        assertEquals(3, entry.getAsJsonObject().get("noOfUsers").getAsInt());
        assertEquals(4f, entry.getAsJsonObject().get("avgRating").getAsFloat(), 0.001f);
        assertEquals("Thanks for your Review", ShadowToast.getTextOfLatestToast());

        tap(player, R.id.button_close);
        assertTrue(player.isFinishing());
    }

    @Test
    public void afterVotingEndsSeeksByTheRulesAndASecondRatingReplacesTheFirst() throws Exception {
        // A voting end in 2000 has passed, so the entry opens the voting-end player; the id is
        // taken from the youtu.be path, and ?t=3 is dropped.
        Activity player = openEntry("01-01-2000", "Film", "youtube", "https://youtu.be/xyz987?t=3");
        assertTrue(player instanceof YouTubeVotingEndActivity);
        assertEquals("xyz987", field(field(player, "player"), "videoId"));
        // The result is 0:0, the lower end of the range that KeptStatePlayer.seekToMillis clamps
        // to.
        tap(player, R.id.back);
        assertEquals("0:0", text(player, R.id.current_time));
        // double_forward jumps two minutes, from 0:0 to 2:0.
        tap(player, R.id.double_forward);
        assertEquals("2:0", text(player, R.id.current_time));
        // Waits just over a second of real time before double_back. After it, the test expects the
        // position to stay at 2:0, while a single back still moves 10 s, to 1:50.
        Thread.sleep(1100);
        TestSupport.idle();
        tap(player, R.id.double_back);
        assertEquals("2:0", text(player, R.id.current_time));
        tap(player, R.id.back);
        assertEquals("1:50", text(player, R.id.current_time));
        // repeat returns to the start, 0:0.
        tap(player, R.id.repeat);
        assertEquals("0:0", text(player, R.id.current_time));

        String key = "RATING/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "A1";
        // Seeding count 1 and rating 3 under this user's key makes the next rating an update of an
        // earlier review rather than a new one.
        TestSupport.put(key + "/count", 1);
        TestSupport.put(key + "/rating", 3);
        tap(player, R.id.comment);
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar)).setRating(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        TestSupport.idle();
        // The update replaces rating 3 with 2 and keeps noOfUsers at 2, so the average is (8 - 3 +
        // 2) / 2 = 3.5.
        assertEquals(2f, TestSupport.stored(key + "/rating").getAsFloat(), 0.001f);
        JsonElement entry = TestSupport.stored("APPLICATIONS/A1");
        assertEquals(2, entry.getAsJsonObject().get("noOfUsers").getAsInt());
        assertEquals(3.5f, entry.getAsJsonObject().get("avgRating").getAsFloat(), 0.001f);
        assertEquals("Review Updated", ShadowToast.getTextOfLatestToast());
        tap(player, R.id.button_close);
    }

    @Test
    public void ratesAPhotoEntryFromTheViewerMenu() throws Exception {
        // A Script entry in photo format opens the full-image voting screen instead of a player.
        Activity viewer = openEntry("31-12-2999", "Script", "photo", "file:/photos/still.png");
        assertTrue(viewer instanceof com.telnovo.yocinemate.pagination.ShowFullImagesVotingActivity);
        View fab = viewer.findViewById(R.id.fab);
        // The FAB's parent must hold a TouchImageView as its first child.
        assertTrue(((ViewGroup) fab.getParent()).getChildAt(0) instanceof TouchImageView);
        // Here the rating dialog is reached from the share menu item, not from a comment button.
        shadowOf(viewer).clickMenuItem(R.id.share);
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar)).setRating(5);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        TestSupport.idle();
        assertEquals(5f, TestSupport.stored("RATING/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "A1/rating").getAsFloat(), 0.001f);
        // This user is a new rater again, so the average is (8 + 5) / 3 = 13/3, about 4.33.
        assertEquals(13f / 3, TestSupport.stored("APPLICATIONS/A1/avgRating").getAsFloat(), 0.001f);
    }

    /**
     * Builds the starting point for every test. It stores application A1 (status S, type, format
     * and link as given, serviceRating 8 from 2 users) under APPLICATIONS/A1 and passes category
     * C1 and a festival with the given dd-MM-yyyy voting end as Intent extras. It then taps
     * button_dialog in the first row and returns the activity that the tap started.
     */
    private static Activity openEntry(String votingEnd, String type, String format, String link) throws Exception {
        TestSupport.freshStandIns("voter@example.com");
        // Read by KeptStatePlayer.getDurationMillis; without this property the duration is 0 and
        // every seek clamps to 0.
        System.setProperty("yocinemate.youtube.duration", "300000");
        // commit writes synchronously, so the value is stored before the list activity starts.
        TestSupport.prefs().edit().putString("memberShip", "N").commit();
        ApplicationsModel app = new ApplicationsModel();
        app.setApplicationId("A1");
        app.setCategoryId("C1");
        app.setResponseStatus("S");
        app.setProjectType(type);
        app.setProjectFormat(format);
        app.setLink(link);
        app.setExternalPath(link);
        app.setServiceRating(8);
        app.setNoOfUsers(2);
        app.setPreviousRating(4);
        TestSupport.put("APPLICATIONS/A1", app);
        CategoryFilterModel category = new CategoryFilterModel();
        category.setCategoryId("C1");
        category.setCategoryName("Short Film");
        FestivalModel festival = new FestivalModel();
        festival.setVotingEndDate(votingEnd);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListApplicationVoteActivity.class)
                .putExtra("categoryFilterModel", category).putExtra("festivalModel", festival);
        ListApplicationVoteActivity list = TestSupport.start(ListApplicationVoteActivity.class, intent);
        RecyclerView rows = list.findViewById(R.id.note_recycler_view);
        // findViewByPosition returns null unless row 0 has already been laid out, so this relies
        // on the list having been laid out by the time start returns.
        rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.button_dialog).performClick();
        return TestSupport.next();
    }

    /**
     * Clicks, then drains queued main-looper work through TestSupport.idle, because
     * KeptStatePlayer reports loads, seeks and play changes through posted runnables.
     */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        TestSupport.idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Reads a private field by reflection. getDeclaredField sees only the fields declared on the
     * object's own class, so a field inherited from a superclass throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
