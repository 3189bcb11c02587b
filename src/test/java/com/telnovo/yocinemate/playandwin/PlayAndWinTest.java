/*
 * Covers the play-and-win flow under Robolectric: the approved-video list with per-device likes
 * and sharing, playback through ExoPlayer, uploading a clip for review with a two-minute limit,
 * and the my-videos and voucher redemption screens. Records are seeded as maps under database
 * paths with TestSupport.put and read back as JSON with TestSupport.stored. openList signs in as
 * ME on device dev1 and walks from the index screen to the list, and each test calls it only after
 * freshStandIns and any seeding. fillUpload answers the clip picker with a file whose duration and
 * frame come from Robolectric's media shadows.
 */
package com.telnovo.yocinemate.playandwin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.JsonObject;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.TestSupport;
import com.telnovo.yocinemate.exo.ExoPlayerPlayRewardActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayAndWinTest {

    /**
     * Account used by every test. openList writes it to the preferences as the email, and the
     * REDEEM_POINTS key is this address with its dots removed.
     */
    static final String ME = "player@example.com";

    /**
     * Builds one PLAY_REWARD record. audioPath is null wherever a test never plays the video.
     * Status A records are listed and the status P record is not, as the first test shows.
     */
    static Map<String, Object> reward(String id, String by, String status, String audioPath) {
        Map<String, Object> m = new HashMap<>();
        m.put("rewardId", id);
        m.put("createdBy", by);
        m.put("creatorName", "Ann");
        m.put("videoTitle", "Video " + id);
        m.put("status", status);
        m.put("audioPath", audioPath);
        return m;
    }

    /**
     * Builds one VIDEO_LIKE record whose likeId joins the reward and device ids. For example, r1
     * and dev2 give r1dev2, the same string the tests use as the record's path key. The first test
     * expects the app to store ME's like of r1 from dev1 under r1dev1.
     */
    static Map<String, Object> like(String rewardId, String deviceId, String by) {
        Map<String, Object> m = new HashMap<>();
        m.put("likeId", rewardId + deviceId);
        m.put("rewardId", rewardId);
        m.put("deviceId", deviceId);
        m.put("createdBy", by);
        m.put("status", "A");
        return m;
    }

    /** Index "Play and Win" -> PlayRewardMainActivity -> its button -> the video list. */
    static DisplayListPlayRewardVideoActivity openList() {
        // commit() writes synchronously, so the screens started next already see the email and
        // device id dev1.
        TestSupport.prefs().edit().putString("email", ME).putString("deviceID", "dev1").commit();
        IndexActivity index = TestSupport.start(IndexActivity.class);
        ListView entries = index.findViewById(R.id.index_list);
        // Index entry 5 is clicked with a real row view built by its adapter. The hops to the main
        // screen and then to the list are each picked up with TestSupport.next.
        entries.performItemClick(entries.getAdapter().getView(5, null, entries), 5, 5);
        Activity main = TestSupport.next();
        main.findViewById(R.id.showVideoBtn).performClick();
        return (DisplayListPlayRewardVideoActivity) TestSupport.next();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out. That is why
     * callers scroll and idle before asking for a later position.
     */
    static RecyclerView.ViewHolder row(Activity screen, int position) {
        return ((RecyclerView) screen.findViewById(R.id.note_recycler_view)).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listsApprovedVideosWithLikeCountsAndTakesOneLikePerDevice() throws Exception {
        TestSupport.freshStandIns(ME);
        TestSupport.put("PLAY_REWARD/r1", reward("r1", "a@example.com", "A", null));
        TestSupport.put("PLAY_REWARD/r2", reward("r2", "b@example.com", "A", null));
        TestSupport.put("PLAY_REWARD/r3", reward("r3", "c@example.com", "P", null));
        TestSupport.put("VIDEO_LIKE/r1dev2", like("r1", "dev2", "x@example.com"));
        TestSupport.put("VIDEO_LIKE/r1dev3", like("r1", "dev3", "y@example.com"));
        TestSupport.put("VIDEO_LIKE/r2dev1", like("r2", "dev1", ME));
        DisplayListPlayRewardVideoActivity list = openList();

        // r3 has status P, so only r1 and r2 are listed.
        assertEquals(2, list.rewards.size());
        // Row 0 is r2, which dev1 has already liked, so its like button is disabled.
        PlayRewardHolder liked = (PlayRewardHolder) row(list, 0);
        assertEquals("Video r2", liked.videoTitle.getText().toString());
        assertFalse(liked.btnLike.isEnabled());
        ((RecyclerView) list.findViewById(R.id.note_recycler_view)).scrollToPosition(1);
        TestSupport.idle();
        PlayRewardHolder other = (PlayRewardHolder) row(list, 1);
        // r1 starts with two likes, one from dev2 and one from dev3.
        assertEquals("2", other.noOfUsers.getText().toString());

        // Liking asks for confirmation. After OK and idle, the like is stored under r1dev1 as ME,
        // the count rises from 2 to 3, and the button is disabled, so a device likes a video only
        // once.
        other.btnLike.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        TestSupport.idle();
        assertEquals(ME, TestSupport.stored("VIDEO_LIKE/r1dev1/createdBy").getAsString());
        assertEquals("3", other.noOfUsers.getText().toString());
        assertFalse(other.btnLike.isEnabled());

        // the shared picture goes as a content Uri that the receiving app can read
        other.btnShare.performClick();
        Uri image = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        // A read() result other than -1 proves the Uri opens and holds at least one byte.
        assertTrue(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(image).read() != -1);
    }

    @Test
    public void playsTheVideoFromStorageAndTheExitIconClosesThePlayer() throws Exception {
        File dir = TestSupport.freshStandIns(ME);
        // The WAV is written under the returned directory at storage/PLAY_REWARD/r1.wav, a path
        // that mirrors the storage reference read below.
        File video = new File(dir, "storage/PLAY_REWARD/r1.wav");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), wav());
        // getResult() is read without waiting, so the download URL task must already be complete
        // here. The URL then becomes the reward's audioPath.
        String url = FirebaseStorage.getInstance().getReference("PLAY_REWARD/r1.wav").getDownloadUrl().getResult().toString();
        TestSupport.put("PLAY_REWARD/r1", reward("r1", "a@example.com", "A", url));
        DisplayListPlayRewardVideoActivity list = openList();

        ((PlayRewardHolder) row(list, 0)).attachmentImage.performClick();
        ExoPlayerPlayRewardActivity play = (ExoPlayerPlayRewardActivity) TestSupport.next();
        Player player = ((com.google.android.exoplayer2.ui.PlayerView) play.findViewById(R.id.videoFullScreenPlayer)).getPlayer();
        // The player must have loaded the stored URL, left the idle state, and be set to play as
        // soon as it is ready.
        assertEquals(url, player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertNotEquals(Player.STATE_IDLE, player.getPlaybackState());
        assertTrue(player.getPlayWhenReady());

        play.findViewById(R.id.imageViewExit).performClick();
        assertTrue(play.isFinishing());
    }

    /** A silent 8 kHz mono 16-bit WAV of 0.1 s. */
    static byte[] wav() {
        // The header has 44 bytes plus 1600 data bytes, where 1600 = 8000 samples/s × 2 bytes ×
        // 0.1 s. The RIFF size 36 + 1600 is the file length minus 8. The byte rate is 16000 = 8000
        // × 2, and the block align of 2 fits one 16-bit channel.
        int data = 1600;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(data);
        // The data bytes are never written, so they stay zero from allocate, which is silence in
        // 16-bit PCM.
        return b.array();
    }

    /** Opens the upload dialog, fills it and picks a video of the given length; returns the dialog. */
    static Dialog fillUpload(DisplayListPlayRewardVideoActivity list, File dir, int millis) throws Exception {
        list.findViewById(R.id.buttonUpload).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.audio_title)).setText("My clip");
        ((EditText) dialog.findViewById(R.id.name)).setText("Ann");
        dialog.findViewById(R.id.upload_button).performClick();
        // The upload button starts a picker for result, and the test answers that request itself
        // below.
        Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;

        File clip = new File(dir, "clip.mp4");
        // Three bytes are enough, because the duration and the frame are registered on the shadows
        // for this Uri's data source. The upload test later checks that the stored clip is 3 bytes
        // long.
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        Uri uri = Uri.fromFile(clip);
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri);
        // MediaInfo(millis, 0) makes the media player report millis as the duration. For example,
        // 120000 shows as 2:00, while 120001 is refused.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(millis, 0));
        // Registers a 4×4 frame at time 2000 for this source. The upload test expects the stored
        // image to be more than 3 bytes and separate from the clip.
        ShadowMediaMetadataRetriever.addFrame(source, 2000, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // RESULT_OK with the clip Uri completes the pick. The dialog is returned still open, so
        // the caller decides whether to submit.
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        return dialog;
    }

    @Test
    public void uploadsAVideoOfAtMostTwoMinutesForReviewAndKeepsTheUsedPoints() throws Exception {
        File dir = TestSupport.freshStandIns(ME);
        Map<String, Object> redeemed = new HashMap<>();
        redeemed.put("usedPoint", 500);
        redeemed.put("createdBy", ME);
        // The key is ME with its dots removed. The usedPoint of 500 must survive the upload
        // unchanged.
        TestSupport.put("REDEEM_POINTS/player@examplecom", redeemed);
        DisplayListPlayRewardVideoActivity list = openList();

        // 120000 ms is exactly the two-minute limit, and it is accepted.
        Dialog dialog = fillUpload(list, dir, 120000);
        assertEquals("Duration: 2:00", ((TextView) dialog.findViewById(R.id.video_text_duration)).getText().toString());
        dialog.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        // A second idle runs any work queued while the first one was running.
        TestSupport.idle();

        JsonObject rewards = TestSupport.stored("PLAY_REWARD").getAsJsonObject();
        assertEquals(1, rewards.size());
        // The record key is generated, so it is read back from the only child, and the stored
        // rewardId must equal it.
        String id = rewards.keySet().iterator().next();
        JsonObject stored = rewards.getAsJsonObject(id);
        assertEquals("P", stored.get("status").getAsString());
        assertEquals(id, stored.get("rewardId").getAsString());
        assertEquals("2:00", stored.get("videoDuration").getAsString());
        // Both paths are file URIs. The audio keeps the clip's 3 bytes, while the image is a
        // different file of more than 3 bytes.
        File audio = new File(Uri.parse(stored.get("audioPath").getAsString()).getPath());
        File image = new File(Uri.parse(stored.get("imagePath").getAsString()).getPath());
        assertEquals(3, audio.length());
        assertNotEquals(audio, image);
        assertTrue(image.length() > 3);
        assertEquals(500, TestSupport.stored("REDEEM_POINTS/player@examplecom/usedPoint").getAsInt());

        // Submitting leads to the confirmation screen, whose login button returns to the video
        // list.
        PlayVideoConfirm confirm = (PlayVideoConfirm) TestSupport.next();
        assertTrue(((TextView) confirm.findViewById(R.id.confirm)).getText().toString().startsWith("Video Successfully Submitted"));
        confirm.findViewById(R.id.login).performClick();
        assertEquals(DisplayListPlayRewardVideoActivity.class.getName(), TestSupport.nextScreen());
    }

    @Test
    public void refusesAVideoLongerThanTwoMinutes() throws Exception {
        File dir = TestSupport.freshStandIns(ME);
        DisplayListPlayRewardVideoActivity list = openList();

        // One millisecond over the limit must show the toast and leave PLAY_REWARD empty.
        fillUpload(list, dir, 120001).findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        assertEquals("Video Length is greater than 2 mins!", ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.stored("PLAY_REWARD").isJsonNull());
        // The chooser from picking the clip is still what is reported next, so no confirmation
        // screen followed the refusal.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getAction());
    }

    @Test
    public void myVideosTotalPointsAndRedeemingAVoucher() throws Exception {
        TestSupport.freshStandIns(ME);
        // m1 is ME's approved video, m2 is ME's pending one and o1 belongs to someone else. Only
        // m1 is expected in ME's list.
        TestSupport.put("PLAY_REWARD/m1", reward("m1", ME, "A", null));
        TestSupport.put("PLAY_REWARD/m2", reward("m2", ME, "P", null));
        TestSupport.put("PLAY_REWARD/o1", reward("o1", "a@example.com", "A", null));
        Map<String, Object> likes = new HashMap<>();
        // Fifty-nine devices like m1, and ME likes o1 from d0. All of these likes are written in
        // one put under VIDEO_LIKE.
        for (int i = 0; i < 59; i++) {
            likes.put("m1d" + i, like("m1", "d" + i, "fan" + i + "@example.com"));
        }
        likes.put("o1d0", like("o1", "d0", ME));
        TestSupport.put("VIDEO_LIKE", likes);
        Map<String, Object> voucher = new HashMap<>();
        voucher.put("voucherId", "v1");
        TestSupport.put("VOUCHER/v1", voucher);
        DisplayListPlayRewardVideoActivity list = openList();

        list.findViewById(R.id.button_my_video).performClick();
        DisplayListMyRewardVideoActivity mine = (DisplayListMyRewardVideoActivity) TestSupport.next();
        // ME's total is 600 while m1's row shows 590. The only other like involving ME is the one
        // given to o1.
        assertEquals("Total Points: 600", ((TextView) mine.findViewById(R.id.total)).getText().toString());
        assertEquals(1, mine.rewardList.size());
        assertEquals("590", ((PlayMyRewardHolder) row(mine, 0)).pendingPoints.getText().toString());
        ((PlayMyRewardHolder) row(mine, 0)).btnShare.performClick();
        Uri image = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());

        // The redeem screen starts from the same 600 points and lists the single seeded voucher.
        mine.findViewById(R.id.txt_redeem).performClick();
        redeemRewardVideoActivity redeem = (redeemRewardVideoActivity) TestSupport.next();
        TextView points = redeem.findViewById(R.id.total);
        TextView message = redeem.findViewById(R.id.insufficient_points);
        Button submit = redeem.findViewById(R.id.btn_submit);
        assertEquals("Your Points: 600", points.getText().toString());
        assertEquals(1, redeem.vouchers.size());

        ((CheckBox) redeem.findViewById(R.id.chk_imgView2)).setChecked(true);
        submit.performClick();
        TestSupport.idle();
        assertEquals("Insufficient points", message.getText().toString());
        assertEquals(0, TestSupport.stored("REDEEM_POINTS/player@examplecom/usedPoint").getAsInt());

        ((CheckBox) redeem.findViewById(R.id.chk_imgView2)).setChecked(false);
        ((CheckBox) redeem.findViewById(R.id.chk_imgView1)).setChecked(true);
        submit.performClick();
        TestSupport.idle();
        assertEquals("Voucher will be sent to your Email ID", message.getText().toString());
        assertEquals("Your Points: 100", points.getText().toString());
        assertEquals(500, TestSupport.stored("REDEEM_POINTS/player@examplecom/usedPoint").getAsInt());
    }
}
