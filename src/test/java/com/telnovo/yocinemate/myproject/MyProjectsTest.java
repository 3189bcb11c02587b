/*
 * Drives the creator's project screens for music, script and film through Robolectric and checks
 * the JSON records they store under PROJECT_MUSIC, PROJECT_SCRIPT and PROJECT_FILM. Each test
 * first resets state with TestSupport.freshStandIns for the creator's email, then seeds records
 * with TestSupport.put or builds them through the forms. It then moves between screens by clicking
 * views and taking the following screen from TestSupport. Results are read back either from stored
 * node paths or from the rows of freshly started list screens, so each assertion reflects what was
 * actually persisted rather than what a screen still holds in memory.
 */
package com.telnovo.yocinemate.myproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.TestSupport;
import com.telnovo.yocinemate.app.Confirm;
import com.telnovo.yocinemate.home.CatalogueHomeActivity;
import com.telnovo.yocinemate.pagination.ShowFullImagesActivity;
import com.telnovo.yocinemate.youTube.YouTubeMainFestivalMusicActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MyProjectsTest {

    private static final String ME = "maker@example.com";

    /**
     * Returns the value of the first child of a stored node, whose children are keyed by record
     * id; it is used where exactly one record exists, and an empty node makes iterator().next()
     * throw NoSuchElementException.
     */
    private static JsonObject only(String node) throws Exception {
        return TestSupport.stored(node).getAsJsonObject().entrySet().iterator().next().getValue().getAsJsonObject();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Reads the title of one laid-out row; findViewByPosition returns null for a row that is not
     * laid out, so an out-of-range position fails with a NullPointerException rather than an
     * assertion.
     */
    private static String rowTitle(Activity list, int pos) {
        RecyclerView rows = list.findViewById(R.id.note_recycler_view);
        return ((TextView) rows.getLayoutManager().findViewByPosition(pos).findViewById(R.id.text_view_project_title)).getText().toString();
    }

    /**
     * Builds a record from alternating key and value arguments, e.g. rec("status", "A",
     * "projectTitle", "Song") gives {status=A, projectTitle=Song}; a repeated key keeps its last
     * value, and an odd count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, Object> rec(String... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * Starts a new instance of the list each time, so the tapped row reflects the currently stored
     * records.
     */
    private static Activity openRow(Class<? extends Activity> listScreen, int pos) {
        Activity list = TestSupport.start(listScreen);
        TestSupport.tapRow(list.findViewById(R.id.note_recycler_view), pos);
        return TestSupport.next();
    }

    /** Picks "Upload Video" and hands the upload screen a 1:02:05 video from the chooser. */
    private static void chooseFilmFile(Activity upload) throws Exception {
        // The option must be chosen before the load button is clicked so that the screen is in
        // video mode when the chooser result arrives.
        upload.findViewById(R.id.single_option_two).performClick();
        upload.findViewById(R.id.buttonLoadPicture).performClick();
        Uri video = Uri.fromFile(File.createTempFile("film", ".mp4"));
        // Registers a 3725000 ms duration for the temp file before the result is delivered: 3725 s
        // is 1 h, 125 s left, i.e. 2 min 5 s, which is the "1:2:05" the film test asserts; the
        // second argument is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(upload, video), new ShadowMediaPlayer.MediaInfo(3725000, 0));
        // Takes the chooser intent the screen started and answers it as if the user had picked the
        // temp video.
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(video));
    }

    /**
     * Counts the adapter items of a newly started list, i.e. the records the list shows after a
     * change.
     */
    private static int rows(Class<? extends Activity> listScreen) {
        return ((RecyclerView) TestSupport.start(listScreen).findViewById(R.id.note_recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void creatorKeepsMusicScriptAndFilmProjects() throws Exception {
        TestSupport.freshStandIns(ME);
        // The creator's email and country code are put into preferences before the home screen
        // starts, so the screen reads them on launch.
        TestSupport.prefs().edit().putString("email", ME).putString("countryCode", "+1").commit();
        // The device id set here is what each created record is asserted to carry as its
        // musicPlayerId, scriptPlayerId or filmPlayerId.
        System.setProperty("yocinemate.onesignal.userid", "maker-device");
        CatalogueHomeActivity home = TestSupport.start(CatalogueHomeActivity.class);
        home.findViewById(R.id.btn_create_project).performClick();
        ListMyProjectsFragmentActivity hub = (ListMyProjectsFragmentActivity) TestSupport.next();

        BottomNavigationView tabs = hub.findViewById(R.id.navigation);
        // Tab two leads to the music list; the hub's tabs stay usable for the script and film
        // steps further down.
        tabs.setSelectedItemId(R.id.two);
        Activity list = TestSupport.next();
        list.findViewById(R.id.fab).performClick();
        Activity form = TestSupport.next();
        type(form, R.id.project_title, "Night Song");
        form.findViewById(R.id.submit_button).performClick();
        // Pending work is run before checking which screen was opened, since the confirm screen is
        // asserted only by its class name.
        TestSupport.idle();
        assertEquals(Confirm.class.getName(), TestSupport.nextScreen());
        JsonObject music = only("PROJECT_MUSIC");
        assertEquals(ME, music.get("createdBy").getAsString());
        // Status and player id are compared as one string so that a failure shows both values
        // together.
        assertEquals("A maker-device", music.get("status").getAsString() + " " + music.get("musicPlayerId").getAsString());
        assertEquals("Night Song", rowTitle(TestSupport.start(DisplayMyProjectMusicListActivity.class), 0));

        tabs.setSelectedItemId(R.id.three);
        TestSupport.next().findViewById(R.id.fab).performClick();
        form = TestSupport.next();
        type(form, R.id.project_title, "Letters");
        type(form, R.id.project_content, "Dear reader");
        form.findViewById(R.id.submit_button).performClick();
        JsonObject script = only("PROJECT_SCRIPT");
        // The script's typed content is stored as otherDetails, and selectedUpload is "text" for a
        // script made through this form.
        assertEquals(ME + " A text Dear reader maker-device", script.get("createdBy").getAsString() + " " + script.get("status").getAsString()
                + " " + script.get("selectedUpload").getAsString() + " " + script.get("otherDetails").getAsString()
                + " " + script.get("scriptPlayerId").getAsString());
        assertEquals("Letters", rowTitle(TestSupport.start(DisplayMyProjectScriptListActivity.class), 0));

        tabs.setSelectedItemId(R.id.one);
        TestSupport.next().findViewById(R.id.fab).performClick();
        form = TestSupport.next();
        type(form, R.id.project_title, "Rain");
        form.findViewById(R.id.submit_button).performClick();
        // The film record already exists, with status "I", right after the title form and before
        // any video is uploaded.
        assertEquals("I", only("PROJECT_FILM").get("status").getAsString());
        Activity upload = TestSupport.next();
        chooseFilmFile(upload);
        upload.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        JsonObject film = only("PROJECT_FILM");
        // After the upload the status becomes "A" and the duration is stored as "1:2:05", with
        // hours and minutes unpadded and seconds padded to two digits.
        assertEquals(ME + " A 1:2:05 maker-device", film.get("createdBy").getAsString() + " " + film.get("status").getAsString()
                + " " + film.get("duration").getAsString() + " " + film.get("filmPlayerId").getAsString());
        // The stored upload path must name an existing local file, so the picked video was copied
        // into storage.
        assertTrue(new File(Uri.parse(film.get("videoUploadPath").getAsString()).getPath()).isFile());
        assertEquals("Rain", rowTitle(TestSupport.start(DisplayMyProjectFilmListActivity.class), 0));

        // the film's "Video Uploaded" status plays it in the creator's player
        upload = openRow(DisplayMyProjectFilmListActivity.class, 0);
        // Reopening the film from its list shows this status text, and clicking it opens the
        // full-screen player.
        TextView status = upload.findViewById(R.id.upload_path);
        assertEquals("Video Uploaded", status.getText().toString());
        status.performClick();
        Player player = ((PlayerView) TestSupport.next().findViewById(R.id.videoFullScreenPlayer)).getPlayer();
        // The player must be loaded with exactly the stored upload path.
        assertEquals(film.get("videoUploadPath").getAsString(), player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void creatorOpensEditsAndDeletesAMusicProject() throws Exception {
        TestSupport.freshStandIns(ME);
        // m1 carries only an audio path and m2 only a video link, so each reaches a different
        // display button.
        TestSupport.put("PROJECT_MUSIC/m1", rec("myProjectMusicId", "m1", "createdBy", ME, "status", "A",
                "projectTitle", "Song", "audioPath", "file:///tmp/song.mp3"));
        TestSupport.put("PROJECT_MUSIC/m2", rec("myProjectMusicId", "m2", "createdBy", ME, "status", "A",
                "projectTitle", "Clip", "video", "https://youtu.be/abc"));
        // Row 0 is the video record m2, as the YouTube screen it opens shows; row 1 is the audio
        // record m1.
        Activity display = openRow(DisplayMyProjectMusicListActivity.class, 0);
        display.findViewById(R.id.button_dialog).performClick();
        assertEquals(YouTubeMainFestivalMusicActivity.class.getName(), TestSupport.nextScreen());

        display = openRow(DisplayMyProjectMusicListActivity.class, 1);
        display.findViewById(R.id.button_audio_dialog).performClick();
        assertEquals(MyProjectMusicAudioPlayActivity.class.getName(), TestSupport.nextScreen());
        // The home menu item opens the edit form, and saving keeps status "A" while changing the
        // title.
        shadowOf(display).clickMenuItem(R.id.home);
        Activity edit = TestSupport.next();
        type(edit, R.id.project_title, "Song Two");
        edit.findViewById(R.id.submit_button).performClick();
        assertEquals("Song Two A", TestSupport.stored("PROJECT_MUSIC/m1/projectTitle").getAsString() + " "
                + TestSupport.stored("PROJECT_MUSIC/m1/status").getAsString());

        display = openRow(DisplayMyProjectMusicListActivity.class, 1);
        // The add menu item opens the delete dialog; deleting sets status "D" instead of removing
        // the record, and the list then shows 1 of the 2 seeded rows.
        shadowOf(display).clickMenuItem(R.id.add);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_delete).performClick();
        assertEquals("D", TestSupport.stored("PROJECT_MUSIC/m1/status").getAsString());
        assertEquals(1, rows(DisplayMyProjectMusicListActivity.class));
    }

    @Test
    public void creatorOpensEditsAndDeletesAScriptProject() throws Exception {
        File storage = new File(TestSupport.freshStandIns(ME), "storage/PROJECT_SCRIPT");
        storage.mkdirs();
        File photo = new File(storage, "p.png");
        Files.write(photo.toPath(), new byte[]{1});
        String url = Uri.fromFile(photo).toString();
        // s1 is a text script with two lines of details, s2 a photo and s3 a pdf; each
        // selectedUpload value leads the download button to a different result.
        TestSupport.put("PROJECT_SCRIPT/s1", rec("myProjectScriptId", "s1", "createdBy", ME, "status", "A",
                "projectTitle", "Poem", "selectedUpload", "text", "otherDetails", "one\ntwo", "imagePath", url));
        TestSupport.put("PROJECT_SCRIPT/s2", rec("myProjectScriptId", "s2", "createdBy", ME, "status", "A",
                "selectedUpload", "photo", "pdfPath", url));
        TestSupport.put("PROJECT_SCRIPT/s3", rec("myProjectScriptId", "s3", "createdBy", ME, "status", "A",
                "selectedUpload", "pdf", "pdfPath", "http://localhost:9/s.pdf"));
        // Row 0 is the pdf record s3, and its download button queues exactly one DownloadManager
        // request; only the request count is checked.
        Activity display = openRow(DisplayMyProjectScriptListActivity.class, 0);
        display.findViewById(R.id.download_profile_btn).performClick();
        DownloadManager downloads = (DownloadManager) display.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // Row 1 is the photo record s2, and its download button opens the full-image viewer.
        openRow(DisplayMyProjectScriptListActivity.class, 1).findViewById(R.id.download_profile_btn).performClick();
        assertEquals(ShowFullImagesActivity.class.getName(), TestSupport.nextScreen());

        // Row 2 is the text record s1: its image opens the full-image viewer, and its download
        // button opens a list of its details.
        display = openRow(DisplayMyProjectScriptListActivity.class, 2);
        display.findViewById(R.id.imgView).performClick();
        assertEquals(ShowFullImagesActivity.class.getName(), TestSupport.nextScreen());
        // The viewer screen is taken before the next click so that the next screen read is the
        // text list.
        TestSupport.next();
        display.findViewById(R.id.download_profile_btn).performClick();
        ListView text = TestSupport.next().findViewById(R.id.mobile_list);
        // "one\ntwo" is shown as 2 list items, one for each line.
        assertEquals(2, text.getAdapter().getCount());
        shadowOf(display).clickMenuItem(R.id.home);
        Activity edit = TestSupport.next();
        type(edit, R.id.project_title, "Poem Two");
        edit.findViewById(R.id.submit_button).performClick();
        assertEquals("Poem Two", TestSupport.stored("PROJECT_SCRIPT/s1/projectTitle").getAsString());

        shadowOf(openRow(DisplayMyProjectScriptListActivity.class, 2)).clickMenuItem(R.id.add);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_delete).performClick();
        assertEquals("D", TestSupport.stored("PROJECT_SCRIPT/s1/status").getAsString());
        // Deleting s1 leaves 2 of the 3 seeded scripts listed.
        assertEquals(2, rows(DisplayMyProjectScriptListActivity.class));
    }

    @Test
    public void theHubShowsOthersNoScriptsButADemoThatCannotBeDeleted() throws Exception {
        TestSupport.freshStandIns(ME);
        // A script created by another user, which the creator's hub is expected not to list.
        TestSupport.put("PROJECT_SCRIPT/x", rec("myProjectScriptId", "x", "createdBy", "other@example.com", "status", "A",
                "projectTitle", "Theirs"));
        Activity hub = TestSupport.start(ListMyProjectsFragmentActivity.class);
        // The first hub row is a demo script rather than the other user's "Theirs".
        assertEquals("Demo Script Title", rowTitle(hub, 0));
        TestSupport.tapRow(hub.findViewById(R.id.note_recycler_view), 0);
        shadowOf(TestSupport.next()).clickMenuItem(R.id.add);
        // Trying to delete the demo through the add menu item only shows this toast.
        assertEquals("Demo Project can't be deleted!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyLinkKeepsTheStoredFilmLink() throws Exception {
        TestSupport.freshStandIns(ME);
        // A text-mode film with a stored link, opened from its list row straight into the upload
        // screen.
        TestSupport.put("PROJECT_FILM/f1", rec("myProjectFilmId", "f1", "createdBy", ME, "status", "A",
                "projectTitle", "Rain", "selectedUpload", "text", "video", "https://youtu.be/old"));
        Activity upload = openRow(DisplayMyProjectFilmListActivity.class, 0);
        // Only the duration is typed and the link field is left empty.
        type(upload, R.id.duration_hour, "0");
        type(upload, R.id.duration_min, "5");
        type(upload, R.id.duration_sec, "9");
        upload.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        assertEquals(Confirm.class.getName(), TestSupport.nextScreen());
        // The old link survives the empty field, and 0 h 5 min 9 s is stored as "05:09", with the
        // hour dropped and minutes and seconds padded to two digits.
        assertEquals("https://youtu.be/old 05:09", TestSupport.stored("PROJECT_FILM/f1/video").getAsString() + " "
                + TestSupport.stored("PROJECT_FILM/f1/duration").getAsString());
    }

    @Test
    public void textModeAfterPickingAVideoSavesTheTypedDurationAndNoUpload() throws Exception {
        File dir = TestSupport.freshStandIns(ME);
        TestSupport.put("PROJECT_FILM/f1", rec("myProjectFilmId", "f1", "createdBy", ME, "status", "A",
                "projectTitle", "Rain", "selectedUpload", "text", "video", "https://youtu.be/old"));
        Activity upload = openRow(DisplayMyProjectFilmListActivity.class, 0);
        // A video is picked first, and then text mode is chosen again before submitting.
        chooseFilmFile(upload);
        upload.findViewById(R.id.single_option_one).performClick();
        type(upload, R.id.duration_hour, "0");
        type(upload, R.id.duration_min, "5");
        type(upload, R.id.duration_sec, "9");
        upload.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        // The trailing space shows the stored videoUploadPath is an empty string, while the typed
        // duration and text mode are saved.
        assertEquals("05:09 text ", TestSupport.stored("PROJECT_FILM/f1/duration").getAsString() + " "
                + TestSupport.stored("PROJECT_FILM/f1/selectedUpload").getAsString() + " "
                + TestSupport.stored("PROJECT_FILM/f1/videoUploadPath").getAsString());
        // No PROJECT_FILM storage folder exists, so the picked video was not copied after
        // switching back to text mode.
        assertFalse(new File(dir, "storage/PROJECT_FILM").exists());
    }
}
