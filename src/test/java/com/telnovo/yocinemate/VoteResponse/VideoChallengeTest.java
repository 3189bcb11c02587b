/*
 * Robolectric tests that reach the video challenge the way a user does: from the dashboard's
 * "Video Challenge" row, after seeding a question, two entries and one review into an empty
 * database. They check four things. The screen shows the question, picture and entries. A
 * participation with a picked video is stored with its title, duration, thumbnail and submitter.
 * An empty title or a video over two minutes is refused. Rating an entry updates its user count
 * and average. openChallenge builds the shared starting state, and participate drives the entry
 * dialog up to the picked video.
 */
package com.telnovo.yocinemate.VoteResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.TestSupport;
import com.telnovo.yocinemate.app.Confirm;
import com.telnovo.yocinemate.ott.FullScreenVideoActivity;
import com.telnovo.yocinemate.ott.ReviewModel;
import com.telnovo.yocinemate.pagination.ShowFullImagesActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * A screen 800dp tall; findViewByPosition returns only rows that are laid out, and several
 * assertions fetch entry rows by position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class VideoChallengeTest {

    @Test
    public void showsTheChallengeAndItsEntriesThenTakesAParticipation() throws Exception {
        ViewApplicationResponseActivity challenge = openChallenge();
        assertEquals("Shoot a chase", ((TextView) challenge.findViewById(R.id.singing_quiz_question)).getText().toString());
        ImageView picture = challenge.findViewById(R.id.imgView);
        assertNotNull(picture.getDrawable());
        RecyclerView entries = challenge.findViewById(R.id.note_recycler_view);
        // The two seeded entries are listed newest key first, so R2, "Second take", is at position
        // 0 and R1 at position 1.
        assertEquals(2, entries.getAdapter().getItemCount());
        assertEquals("Second take", ((TextView) entries.getLayoutManager().findViewByPosition(0).findViewById(R.id.audio_title)).getText().toString());
        // R1 has the one seeded review, so its review dialog lists exactly one row.
        entries.getLayoutManager().findViewByPosition(1).findViewById(R.id.txt_view_review).performClick();
        TestSupport.idle();
        RecyclerView reviews = ShadowDialog.getLatestDialog().findViewById(R.id.note_recycler_view);
        assertEquals(1, reviews.getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();

        picture.performClick();
        assertTrue(TestSupport.next() instanceof ShowFullImagesActivity);

        // 95000 ms is 95 seconds, shown as 1:35.
        Dialog dialog = participate(challenge, "My chase", "Ravi", 95000);
        assertEquals("Duration: 1:35", ((TextView) dialog.findViewById(R.id.video_text_duration)).getText().toString());
        dialog.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        JsonObject entry = null;
        // The seeded keys both start with "R", so the only other key is the new entry. The test
        // also checks that the entry stores its own key as shootingResponseId.
        for (Map.Entry<String, com.google.gson.JsonElement> e : TestSupport.stored("SHOOTING_RESPONSE").getAsJsonObject().entrySet()) {
            if (!e.getKey().startsWith("R")) {
                entry = e.getValue().getAsJsonObject();
                assertEquals(e.getKey(), entry.get("shootingResponseId").getAsString());
            }
        }
        assertEquals("My chase", entry.get("audioTitle").getAsString());
        assertEquals("Ravi", entry.get("submitterName").getAsString());
        assertEquals("fan@example.com", entry.get("respondedBy").getAsString());
        assertEquals("1:35", entry.get("duration").getAsString());
        // audioPath must point to a real file that the app copied or stored, not just a URI
        // string.
        assertTrue(new File(Uri.parse(entry.get("audioPath").getAsString()).getPath()).isFile());
        byte[] thumbnail = Files.readAllBytes(new File(Uri.parse(entry.get("imagePath").getAsString()).getPath()).toPath());
        // The thumbnail must be non-empty and differ from the four bytes of the video file, so it
        // is the extracted frame, not a copy of the video.
        assertTrue(thumbnail.length > 0 && !new String(thumbnail, "ISO-8859-1").equals("take"));
        Activity confirm = TestSupport.next();
        assertTrue(confirm instanceof Confirm);
        assertEquals("Video Successfully Submitted", ((TextView) confirm.findViewById(R.id.confirm)).getText().toString());
    }

    @Test
    public void refusesAVideoLongerThanTwoMinutesAndAMissingTitle() throws Exception {
        ViewApplicationResponseActivity challenge = openChallenge();
        // 126001 ms is 2:06.001, over the two-minute limit. The empty title is checked first, so
        // the first tap only reports the title.
        Dialog dialog = participate(challenge, "", "Ravi", 126001);
        dialog.findViewById(R.id.submit_button).performClick();
        assertEquals("Enter Audio Title!", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.audio_title)).setText("Too long");
        dialog.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        assertEquals("Video Length is greater than 2 mins!", ShadowToast.getTextOfLatestToast());
        // Still only the two seeded entries, so neither refused submission was stored.
        assertEquals(2, TestSupport.stored("SHOOTING_RESPONSE").getAsJsonObject().size());
    }

    @Test
    public void playsAnEntryAndRatesIt() throws Exception {
        RecyclerView entries = openChallenge().findViewById(R.id.note_recycler_view);
        entries.getLayoutManager().findViewByPosition(1).findViewById(R.id.button_dialog).performClick();
        FullScreenVideoActivity player = (FullScreenVideoActivity) TestSupport.next();
        // Both seeded entries share this video path; the player receives it unchanged.
        assertEquals("file:/videos/r1.mp4", shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
        player.findViewById(R.id.comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("First take", ((TextView) dialog.findViewById(R.id.line_one)).getText().toString());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(5);
        ((EditText) dialog.findViewById(R.id.feedback)).setText("Loved it");
        dialog.findViewById(R.id.buttonOk).performClick();
        TestSupport.idle();
        // Ratings are keyed by the rater's uid followed by the entry id.
        String key = FirebaseAuth.getInstance().getCurrentUser().getUid() + "R1";
        assertEquals("Loved it", TestSupport.stored("RATING/" + key + "/reviewComments").getAsString());
        JsonObject entry = TestSupport.stored("SHOOTING_RESPONSE/R1").getAsJsonObject();
        // R1 starts with rating 3 from 1 user; adding a 5 gives 2 users and an average of (3 × 1 +
        // 5) / 2 = 4.
        assertEquals(2, entry.get("noOfUsers").getAsInt());
        assertEquals(4f, entry.get("avgRating").getAsFloat(), 0.001f);
    }

    private static ViewApplicationResponseActivity openChallenge() throws Exception {
        File dir = TestSupport.freshStandIns("fan@example.com");
        // The file goes under the storage folder that freshStandIns configured, at the
        // SHOOTING/q.png path that the question's imagePath names. That is what lets the challenge
        // screen load a picture.
        File picture = new File(dir, "storage/SHOOTING/q.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShootingModel question = new ShootingModel();
        question.setShootingQuestion("Shoot a chase");
        question.setImagePath("gs://local/SHOOTING/q.png");
        TestSupport.put("SHOOTING/S1", question);
        // R1 holds a rating of 3 from one user, which the rating test builds on; R2 has no
        // ratings.
        TestSupport.put("SHOOTING_RESPONSE/R1", entry("R1", "First take", 3, 1));
        TestSupport.put("SHOOTING_RESPONSE/R2", entry("R2", "Second take", 0, 0));
        ReviewModel review = new ReviewModel();
        review.setResponseId("R1");
        review.setReviewComments("Nice");
        // The review's responseId ties it to R1; the key itself is not read back in these tests.
        TestSupport.put("RATING/u1R1", review);

        IndexActivity index = TestSupport.start(IndexActivity.class);
        ListView list = index.findViewById(R.id.index_list);
        // Row 4 of IndexActivity.NAMES is "Video Challenge"; the click opens the challenge screen,
        // which next() then starts with the same intent.
        int row = 4;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        ViewApplicationResponseActivity challenge = (ViewApplicationResponseActivity) TestSupport.next();
        TestSupport.idle();
        return challenge;
    }

    private static ShootingResponseModel entry(String id, String title, float rating, int users) {
        ShootingResponseModel entry = new ShootingResponseModel();
        entry.setShootingResponseId(id);
        entry.setAudioTitle(title);
        entry.setSubmitterName("Asha");
        // Every entry gets the same video path.
        entry.setAudioPath("file:/videos/r1.mp4");
        entry.setServiceRating(rating);
        entry.setNoOfUsers(users);
        return entry;
    }

    private static Dialog participate(Activity challenge, String title, String name, int millis) throws Exception {
        challenge.findViewById(R.id.participate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.audio_title)).setText(title);
        ((EditText) dialog.findViewById(R.id.name)).setText(name);
        // The upload button starts a picker for a result. The media info and frame are registered
        // before the result is delivered, so the dialog finds them when the picked video comes
        // back.
        dialog.findViewById(R.id.upload_button).performClick();
        File video = File.createTempFile("take", ".mp4");
        Files.write(video.toPath(), "take".getBytes("ISO-8859-1"));
        Uri uri = Uri.fromFile(video);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(challenge, uri), new ShadowMediaPlayer.MediaInfo(millis, 0));
        ShadowMediaMetadataRetriever.addFrame(challenge, uri, 2000, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The picked video URI is handed back as if the picker had returned it.
        Intent pick = shadowOf(challenge).getNextStartedActivityForResult().intent;
        shadowOf(challenge).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        return dialog;
    }

    @Test
    public void acceptsAVideoWithoutAThumbnailFrame() throws Exception {
        ViewApplicationResponseActivity challenge = openChallenge();
        challenge.findViewById(R.id.participate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.audio_title)).setText("No frame");
        ((EditText) dialog.findViewById(R.id.name)).setText("Ravi");
        dialog.findViewById(R.id.upload_button).performClick();
        File video = File.createTempFile("take", ".mp4");
        Files.write(video.toPath(), "take".getBytes("ISO-8859-1"));
        Uri uri = Uri.fromFile(video);
        // No frame is registered for this URI, unlike in participate, so the app gets no thumbnail
        // image.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(challenge, uri), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent pick = shadowOf(challenge).getNextStartedActivityForResult().intent;
        shadowOf(challenge).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        dialog.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        // Seeded R1 and R2 plus the new entry: the submission is stored even without a frame.
        assertEquals(3, TestSupport.stored("SHOOTING_RESPONSE").getAsJsonObject().size());
        assertTrue(TestSupport.next() instanceof Confirm);
    }
}
