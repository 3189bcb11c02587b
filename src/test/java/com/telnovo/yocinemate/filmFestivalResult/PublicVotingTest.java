/*
 * Robolectric tests of public voting from a fan's side. A fan opens voting from the catalogue
 * home, picks a festival, a category and a shortlisted entry, then rates or only views it,
 * depending on the festival's voting dates. The static helpers festival, category, entry, fromHome
 * and list write FESTIVAL_FORM, FESTIVAL_CATEGORY and APPLICATIONS records and open the first
 * screen; ResultsAndWinnersTest reuses them. The rating tests preset the stored serviceRating
 * total, noOfUsers and per-fan RATING records, some while a screen is already open, and check the
 * totals written back.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.TestSupport;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;
import com.telnovo.yocinemate.home.CatalogueHomeActivity;
import com.telnovo.yocinemate.organizerAccount.CategoryFilterModel;
import com.telnovo.yocinemate.youTube.YouTubeVotingEndActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PublicVotingTest {

    /**
     * Writes an active festival that needs voting; eventDate is set to the voting end date, which
     * ResultsAndWinnersTest uses to make one festival's event date past and another's future. The
     * dates are passed through unchanged, null included.
     */
    public static FestivalModel festival(String id, String votingDate, String votingEndDate) {
        FestivalModel f = new FestivalModel();
        f.setFestivalId(id);
        f.setFestivalName("Fest " + id);
        f.setStatus("A");
        f.setNeedVoting("Y");
        f.setVotingDate(votingDate);
        f.setVotingEndDate(votingEndDate);
        f.setEventDate(votingEndDate);
        f.setCreatedBy("org@example.com");
        TestSupport.put("FESTIVAL_FORM/" + id, f);
        return f;
    }

    /**
     * Writes a category of the given festival with three fixed prize amounts and empty other
     * details.
     */
    public static void category(String id, String festivalId) {
        CategoryFilterModel c = new CategoryFilterModel();
        c.setCategoryId(id);
        c.setFestivalId(festivalId);
        c.setCategoryName("Short " + id);
        c.setPrize1Amount("1000");
        c.setPrize2Amount("500");
        c.setPrize3Amount("100");
        c.setOtherDetails("");
        TestSupport.put("FESTIVAL_CATEGORY/" + id, c);
    }

    /**
     * Shorthand for a script entry in text format, the kind that opens the in-app reader.
     */
    public static void entry(String id, String categoryId, String status) {
        entry(id, categoryId, status, "Script", "text");
    }

    /**
     * Title and submitter derive from the id, e.g. E1 gives Title E1 and Writer E1, which the
     * winner tests match; FADE IN is the script text the reader lists.
     */
    public static void entry(String id, String categoryId, String status, String type, String format) {
        ApplicationsModel a = new ApplicationsModel();
        a.setApplicationId(id);
        a.setCategoryId(categoryId);
        a.setResponseStatus(status);
        a.setProjectTitle("Title " + id);
        a.setSubmitter("Writer " + id);
        a.setProjectType(type);
        a.setProjectFormat(format);
        a.setProjectScriptText("FADE IN");
        TestSupport.put("APPLICATIONS/" + id, a);
    }

    public static Activity fromHome() {
        // The email and country code are saved before home starts; commit writes them
        // synchronously, so they are in place when the screens read them.
        TestSupport.prefs().edit().putString("email", "fan@example.com").putString("countryCode", "IN").commit();
        CatalogueHomeActivity home = TestSupport.start(CatalogueHomeActivity.class);
        home.findViewById(R.id.btn_public_voting).performClick();
        return TestSupport.next();
    }

    /**
     * The voting, category and entry screens all keep their list under this same view id.
     */
    public static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.note_recycler_view);
    }

    /**
     * Rates through the reader's menu: the add item opens a dialog with stars and feedback, and OK
     * saves; idle runs before the caller reads stored data.
     */
    private void rate(Activity reader, float stars) {
        shadowOf(reader).clickMenuItem(R.id.add);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        ((TextView) dialog.findViewById(R.id.feedback)).setText("Good");
        dialog.findViewById(R.id.buttonOk).performClick();
        TestSupport.idle();
    }

    @Test
    public void aFanRatesAShortlistedScriptOnceAndThenUpdatesTheRating() throws Exception {
        TestSupport.freshStandIns("fan@example.com");
        festival("F1", "01-01-2020", "01-01-2099");
        category("C1", "F1");
        entry("E1", "C1", "S");
        // E2 has status A and is left out of the entry list, which therefore shows one row.
        entry("E2", "C1", "A");

        Activity poll = fromHome();
        TestSupport.tapRow(list(poll), 0);
        Activity categories = TestSupport.next();
        TestSupport.tapRow(list(categories), 0);
        Activity entries = TestSupport.next();
        RecyclerView rows = list(entries);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.button_dialog).performClick();
        Activity reader = TestSupport.next();
        assertTrue(reader instanceof VotingScriptReadActivity);

        // A fan's rating lives under RATING/ followed by the user id and the entry id, joined with
        // no separator.
        String key = "RATING/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "E1";
        // First rating: noOfUsers becomes 1 and serviceRating, the running total, becomes 4.
        rate(reader, 4);
        assertEquals(4, TestSupport.stored(key + "/rating").getAsFloat(), 0);
        JsonObject app = TestSupport.stored("APPLICATIONS/E1").getAsJsonObject();
        assertEquals(1, app.get("noOfUsers").getAsInt());
        assertEquals(4, app.get("serviceRating").getAsFloat(), 0);
        assertEquals("Thanks for your Review", ShadowToast.getTextOfLatestToast());

        // A second rating by the same fan replaces the first: the total is 4 - 4 + 2 = 2, users
        // stay at 1, and the average is 2 / 1 = 2.
        rate(reader, 2);
        app = TestSupport.stored("APPLICATIONS/E1").getAsJsonObject();
        assertEquals(1, app.get("noOfUsers").getAsInt());
        assertEquals(2, app.get("serviceRating").getAsFloat(), 0);
        assertEquals(2, app.get("avgRating").getAsFloat(), 0);
        assertEquals(2, TestSupport.stored(key + "/rating").getAsFloat(), 0);
        assertEquals("Review Updated", ShadowToast.getTextOfLatestToast());
    }

    /**
     * h1000dp gives a screen tall enough that all three rows are laid out, since
     * findViewByPosition returns null for rows that are not.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void afterTheVotingEndDateTheEntriesOpenWithoutVoting() throws Exception {
        TestSupport.freshStandIns("fan@example.com");
        // Voting ended in 2021, so the entries list uses the vote-end adapter.
        festival("F1", "01-01-2020", "01-01-2021");
        category("C1", "F1");
        entry("E1", "C1", "S");
        entry("E2", "C1", "S", "Script", "pdf");
        // Three formats lead to three vote-end screens: a text script, a pdf script and a youtube
        // film, at rows 0, 1 and 2.
        entry("E3", "C1", "S", "Film", "youtube");

        Activity poll = fromHome();
        TestSupport.tapRow(list(poll), 0);
        TestSupport.tapRow(list(TestSupport.next()), 0);
        RecyclerView rows = list(TestSupport.next());
        assertTrue(rows.getAdapter() instanceof ApplicationVoteEndListAdapter);
        // The film's YouTube screen is only checked through the started intent.
        rows.getLayoutManager().findViewByPosition(2).findViewById(R.id.button_dialog).performClick();
        assertEquals(YouTubeVotingEndActivity.class.getName(),
                shadowOf(poll.getApplication()).getNextStartedActivity().getComponent().getClassName());
        rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.button_dialog).performClick();
        assertTrue(TestSupport.next() instanceof VotingdownloadVoteEndActivity);
        rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.button_dialog).performClick();
        Activity reader = TestSupport.next();
        assertTrue(reader instanceof VotingEndScriptReadActivity);
        ListView lines = reader.findViewById(R.id.mobile_list);
        // The text script's FADE IN is the first line of the reader's list.
        assertEquals("FADE IN", lines.getAdapter().getItem(0));
    }

    @Test
    public void beforeTheVotingDateATapOnlyTellsWhenVotingStarts() throws Exception {
        TestSupport.freshStandIns("fan@example.com");
        // F1's voting starts in 2099; F2's window is open, but needVoting is overwritten to N
        // after it is written, so F2 is not listed.
        festival("F1", "01-01-2099", "02-01-2099");
        festival("F2", "01-01-2020", "01-01-2099");
        TestSupport.put("FESTIVAL_FORM/F2/needVoting", "N");

        Activity poll = fromHome();
        assertEquals(1, list(poll).getAdapter().getItemCount());
        TestSupport.tapRow(list(poll), 0);
        // The toast quotes the stored voting date string as written.
        assertEquals("Voting Start Date: 01-01-2099", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.nextScreen());
    }

    @Test
    public void aRatingSavedByAnotherFanWhileTheEntryIsOpenIsKept() throws Exception {
        TestSupport.freshStandIns("fan@example.com");
        festival("F1", "01-01-2020", "01-01-2099");
        category("C1", "F1");
        entry("E1", "C1", "S");

        Activity poll = fromHome();
        TestSupport.tapRow(list(poll), 0);
        TestSupport.tapRow(list(TestSupport.next()), 0);
        list(TestSupport.next()).getLayoutManager().findViewByPosition(0).findViewById(R.id.button_dialog).performClick();
        Activity reader = TestSupport.next();
        // Another fan's 5 lands after the reader has opened; the saved result shows the totals are
        // read at save time: 5 + 3 = 8 over 2 users, average 4.
        TestSupport.put("APPLICATIONS/E1/serviceRating", 5);
        TestSupport.put("APPLICATIONS/E1/noOfUsers", 1);

        rate(reader, 3);
        JsonObject app = TestSupport.stored("APPLICATIONS/E1").getAsJsonObject();
        assertEquals(2, app.get("noOfUsers").getAsInt());
        assertEquals(8, app.get("serviceRating").getAsFloat(), 0);
        assertEquals(4, app.get("avgRating").getAsFloat(), 0);
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void anotherFanRatingFromTheDownloadOrMusicScreenJoinsTheAverage() throws Exception {
        // This fan has no RATING record, so each entry starts from one earlier rating of 4 by
        // someone else.
        TestSupport.freshStandIns("second@example.com");
        festival("F1", "01-01-2020", "01-01-2099");
        category("C1", "F1");
        entry("E1", "C1", "S", "Script", "pdf");
        entry("E2", "C1", "S", "Music", "audio");
        for (String id : new String[] {"E1", "E2"}) {
            TestSupport.put("APPLICATIONS/" + id + "/serviceRating", 4);
            TestSupport.put("APPLICATIONS/" + id + "/noOfUsers", 1);
        }
        // The music entry gets an audio path that points at no file.
        TestSupport.put("APPLICATIONS/E2/externalPath", "file:///nowhere/song.mp3");

        Activity poll = fromHome();
        TestSupport.tapRow(list(poll), 0);
        TestSupport.tapRow(list(TestSupport.next()), 0);
        RecyclerView rows = list(TestSupport.next());
        // Rows 0 and 1 open the download screen and the music player, each with its own rating bar
        // and OK button rather than a dialog: 4 + 2 = 6 over 2 users gives an average of 3, and
        // the screen finishes after saving.
        for (int i = 0; i < 2; i++) {
            rows.getLayoutManager().findViewByPosition(i).findViewById(R.id.button_dialog).performClick();
            Activity screen = TestSupport.next();
            ((RatingBar) screen.findViewById(R.id.ratingBar)).setRating(2);
            screen.findViewById(R.id.buttonOk).performClick();
            TestSupport.idle();
            JsonObject app = TestSupport.stored("APPLICATIONS/E" + (i + 1)).getAsJsonObject();
            assertEquals(2, app.get("noOfUsers").getAsInt());
            assertEquals(3, app.get("avgRating").getAsFloat(), 0);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void anUpdatedRatingReplacesTheFansOwnEarlierRatingAndKeepsOneSentMeanwhile() throws Exception {
        TestSupport.freshStandIns("fan@example.com");
        festival("F1", "01-01-2020", "01-01-2099");
        category("C1", "F1");
        entry("E1", "C1", "S");
        entry("E2", "C1", "S", "Script", "pdf");
        entry("E3", "C1", "S", "Music", "audio");
        TestSupport.put("APPLICATIONS/E3/externalPath", "file:///nowhere/song.mp3");
        // uid builds the fan's own RATING key, in the same form the first test checks.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        for (String id : new String[] {"E1", "E2", "E3"}) {
            // this fan rated 4 earlier, another fan's 3 was saved last
            TestSupport.put("APPLICATIONS/" + id + "/serviceRating", 7);
            TestSupport.put("APPLICATIONS/" + id + "/noOfUsers", 2);
            // previousRating 3 is the other fan's value saved last; the expected totals show the
            // update does not subtract it.
            TestSupport.put("APPLICATIONS/" + id + "/previousRating", 3);
            TestSupport.put("RATING/" + uid + id + "/count", 1);
            TestSupport.put("RATING/" + uid + id + "/rating", 4);
        }

        Activity poll = fromHome();
        TestSupport.tapRow(list(poll), 0);
        TestSupport.tapRow(list(TestSupport.next()), 0);
        RecyclerView rows = list(TestSupport.next());
        // On all three screens the update gives 12 - 4 + 2 = 10: the fan's own 4 from RATING is
        // taken out rather than previousRating 3, users stay at 3, and the average is 10 / 3,
        // about 3.333.
        for (int i = 0; i < 3; i++) {
            rows.getLayoutManager().findViewByPosition(i).findViewById(R.id.button_dialog).performClick();
            Activity screen = TestSupport.next();
            // a third fan rates 5 while the screen is open
            TestSupport.put("APPLICATIONS/E" + (i + 1) + "/serviceRating", 12);
            TestSupport.put("APPLICATIONS/E" + (i + 1) + "/noOfUsers", 3);
            // The text script rates through the reader's menu dialog; the pdf and music screens
            // have the rating bar on the screen itself.
            if (i == 0) {
                rate(screen, 2);
            } else {
                ((RatingBar) screen.findViewById(R.id.ratingBar)).setRating(2);
                screen.findViewById(R.id.buttonOk).performClick();
                TestSupport.idle();
            }
            JsonObject app = TestSupport.stored("APPLICATIONS/E" + (i + 1)).getAsJsonObject();
            assertEquals(3, app.get("noOfUsers").getAsInt());
            assertEquals(10, app.get("serviceRating").getAsFloat(), 0);
            assertEquals(10f / 3, app.get("avgRating").getAsFloat(), 0.001f);
        }
    }

    @Test
    public void aVotingFestivalWithoutAVotingDateIgnoresTheTap() throws Exception {
        TestSupport.freshStandIns("fan@example.com");
        // A null voting date still lists the festival, but a tap on it starts nothing.
        festival("F1", null, "01-01-2099");
        Activity poll = fromHome();
        assertEquals(1, list(poll).getAdapter().getItemCount());
        TestSupport.tapRow(list(poll), 0);
        assertNull(TestSupport.nextScreen());
    }

    /** Opens the player of festival F1's only entry, a music entry whose audio is at path. */
    private static Activity openMusicEntry(String votingEndDate, String path) throws Exception {
        TestSupport.freshStandIns("fan@example.com");
        festival("F1", "01-01-2020", votingEndDate);
        category("C1", "F1");
        entry("E1", "C1", "S", "Music", "audio");
        TestSupport.put("APPLICATIONS/E1/externalPath", path);

        Activity poll = fromHome();
        TestSupport.tapRow(list(poll), 0);
        TestSupport.tapRow(list(TestSupport.next()), 0);
        list(TestSupport.next()).getLayoutManager().findViewByPosition(0).findViewById(R.id.button_dialog).performClick();
        return TestSupport.next();
    }

    @Test
    public void theMusicEntryKeepsPlayingAfterItStartsByItself() throws Exception {
        // Registers a 60-second clip with no preparation delay for this source, so the player can
        // prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://example.com/e1.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        VotingMusicAudioPlayActivity player = (VotingMusicAudioPlayActivity) openMusicEntry("01-01-2099", "https://example.com/e1.mp3");
        // as a real MediaPlayer does, calls in the wrong state throw
        shadowOf(player.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Three seconds of main-looper time let the player start by itself; it must still be
        // playing afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(player.mediaPlayer.isPlaying());
    }

    @Test
    public void afterTheVotingEndDateAMusicEntryThatCannotLoadSaysSo() throws Exception {
        // Setting this source throws IOException, so loading fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource("https://example.com/gone.mp3"), new IOException("not found"));
        Activity player = openMusicEntry("01-01-2021", "https://example.com/gone.mp3");
        // With voting over, a music entry opens the vote-end player.
        assertTrue(player instanceof MusicAudioPlayVotingEndActivity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Unable to load audio", ((TextView) player.findViewById(R.id.loading_dialog)).getText().toString());
    }
}
