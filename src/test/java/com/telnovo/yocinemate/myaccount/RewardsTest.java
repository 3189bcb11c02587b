/*
 * Tests watch-and-earn rewards. signedIn stores reward settings under the user's uid with a chosen
 * clickPoint; watchAndEarn opens the index, picks entry 6 and lays out the list so its rows can be
 * tapped. The tests check that watching an approved video spends one click point and records a
 * pending watch keyed by uid plus video key, and that unlocking adds points. They also check that
 * a new video is saved pending with its own key as creator id, that approved watches turn into a
 * rupee redeem request, and the guards for unloaded settings and re-watches.
 */
package com.telnovo.yocinemate.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.TestSupport;
import com.telnovo.yocinemate.welcome.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    private static final String EMAIL = "arun.das@example.com";
    /**
     * Set by signedIn and used to build the config and REWARD_MASTER paths; the test that skips
     * signedIn never reads it.
     */
    private String uid;

    /** Signed in, with the reward settings the sign-up writes. */
    private void signedIn(int clickPoints) throws Exception {
        // Passing the email signs the user in, so a current Firebase user exists when the uid is
        // read on the next line.
        TestSupport.freshStandIns(EMAIL);
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        RewardConfigModel config = new RewardConfigModel();
        config.setEmailId(EMAIL);
        config.setUid(uid);
        config.setClickCount(0);
        config.setClickPoint(clickPoints);
        config.setRedeemPoints(0);
        TestSupport.put("REWARD_CONFIG_MASTER/" + uid, config);
    }

    private static WatchMovieActivity watchAndEarn() {
        ListView index = TestSupport.start(IndexActivity.class).findViewById(R.id.index_list);
        // Index position 6 is the entry that opens the watch screen; no row view is passed.
        index.performItemClick(null, 6, 6);
        WatchMovieActivity screen = (WatchMovieActivity) TestSupport.next();
        // Measuring and laying out at 480 by 800 lets the RecyclerView create its child rows,
        // which tapRow needs.
        screen.recyclerView.measure(0, 0);
        screen.recyclerView.layout(0, 0, 480, 800);
        return screen;
    }

    private static void video(String key, String status) {
        RewardVideoModel video = new RewardVideoModel();
        video.setTitle("Short film " + key);
        video.setLink("https://video.example/" + key);
        video.setStatus(status);
        video.setRewardCreatorId(key);
        TestSupport.put("REWARD_VIDEO/" + key, video);
    }

    @Test
    public void watchingSpendsAClickAdsUnlockMoreAndAVideoCanBeAdded() throws Exception {
        signedIn(1);
        video("v1", "A");
        video("v2", "P");
        WatchMovieActivity screen = watchAndEarn();
        RecyclerView rows = screen.recyclerView;
        // Of v1 (A) and v2 (P), only the approved v1 is listed.
        assertEquals(1, rows.getAdapter().getItemCount());

        // Tapping opens the video link, writes REWARD_MASTER/{uid}v1 as P and lowers clickPoint
        // from 1 to 0; a second tap with 0 points only gives a toast.
        TestSupport.tapRow(rows, 0);
        Intent watch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://video.example/v1", watch.getDataString());
        assertEquals("P", TestSupport.stored("REWARD_MASTER/" + uid + "v1/status").getAsString());
        assertEquals(0, TestSupport.stored("REWARD_CONFIG_MASTER/" + uid + "/clickPoint").getAsInt());
        TestSupport.tapRow(rows, 0);
        assertEquals("Insufficient Click Points. Unlock Now!", ShadowToast.getTextOfLatestToast());

        // Unlocking raises clickPoint from 0 to 4 and clickCount from 0 to 1.
        screen.findViewById(R.id.unlock_clicks).performClick();
        TestSupport.idle();
        assertEquals(4, TestSupport.stored("REWARD_CONFIG_MASTER/" + uid + "/clickPoint").getAsInt());
        assertEquals(1, TestSupport.stored("REWARD_CONFIG_MASTER/" + uid + "/clickCount").getAsInt());

        screen.findViewById(R.id.fab).performClick();
        Activity entry = TestSupport.next();
        ((EditText) entry.findViewById(R.id.reward_title)).setText("My trailer");
        ((EditText) entry.findViewById(R.id.youtube_link)).setText("https://video.example/mine");
        ((EditText) entry.findViewById(R.id.video_type)).setText("Trailer");
        ((EditText) entry.findViewById(R.id.contact_number)).setText("9800000000");
        entry.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        assertEquals(Confirm.class.getName(), TestSupport.nextScreen());
        // Counts the saved videos whose createdBy is this email; v1 and v2 have no createdBy, so
        // the has check skips them, and exactly one must be pending with rewardCreatorId equal to
        // its own key.
        int mine = 0;
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : TestSupport.stored("REWARD_VIDEO").getAsJsonObject().entrySet()) {
            JsonObject v = e.getValue().getAsJsonObject();
            if (EMAIL.equals(v.has("createdBy") ? v.get("createdBy").getAsString() : null)) {
                mine++;
                assertEquals("P", v.get("status").getAsString());
                assertEquals(e.getKey(), v.get("rewardCreatorId").getAsString());
            }
        }
        assertEquals(1, mine);
    }

    @Test
    public void approvedPointsOverNinetyNineAreRedeemedInRupees() throws Exception {
        signedIn(4);
        // w0 and w1 are pending and w2 to w11 are approved, so ten of the twelve watches are
        // approved.
        for (int i = 0; i < 12; i++) {
            RewardMasterModel watched = new RewardMasterModel();
            watched.setCreatedBy(EMAIL);
            watched.setVideoId("v" + i);
            watched.setStatus(i < 2 ? "P" : "A");
            TestSupport.put("REWARD_MASTER/w" + i, watched);
        }
        WatchMovieActivity screen = watchAndEarn();
        screen.findViewById(R.id.my_reward).performClick();
        Activity redeem = TestSupport.next();
        // With no PayTm number typed, redeeming only gives a toast.
        redeem.findViewById(R.id.redeem_now).performClick();
        assertEquals("Enter PayTm Number!", ShadowToast.getTextOfLatestToast());
        ((EditText) redeem.findViewById(R.id.redeem_paytm)).setText("9811111111");
        redeem.findViewById(R.id.redeem_now).performClick();

        // After the number is entered, the request is saved with amount 10 and that number, and
        // redeemPoints becomes 100.
        JsonObject request = TestSupport.stored("REDEEM_REQUEST").getAsJsonObject().entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("10", request.get("amount").getAsString());
        assertEquals("9811111111", request.get("payTm").getAsString());
        assertEquals(100, TestSupport.stored("REWARD_CONFIG_MASTER/" + uid + "/redeemPoints").getAsInt());
        // OK in the confirmation dialog returns to the watch screen.
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        assertEquals(WatchMovieActivity.class.getName(), TestSupport.nextScreen());
    }

    @Test
    public void myRewardBeforeTheRewardSettingsLoadOpensNoRedeemScreen() throws Exception {
        // No reward settings are stored, so My Reward gives a toast and opens no screen.
        TestSupport.freshStandIns(EMAIL);
        watchAndEarn().findViewById(R.id.my_reward).performClick();
        assertEquals("Rewards not loaded, please try again!", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.nextScreen());
    }

    @Test
    public void reTappingAnApprovedVideoKeepsItApprovedAndSpendsNoClick() throws Exception {
        signedIn(2);
        video("v1", "A");
        RewardMasterModel watched = new RewardMasterModel();
        watched.setCreatedBy(EMAIL);
        watched.setVideoId("v1");
        watched.setStatus("A");
        // Stores an approved watch under the same uid-plus-v1 key that a tap writes, with 2 click
        // points available.
        TestSupport.put("REWARD_MASTER/" + uid + "v1", watched);
        TestSupport.tapRow(watchAndEarn().recyclerView, 0);
        // The tap keeps the status A, leaves clickPoint at 2, shows a toast and starts no viewer.
        assertEquals("A", TestSupport.stored("REWARD_MASTER/" + uid + "v1/status").getAsString());
        assertEquals(2, TestSupport.stored("REWARD_CONFIG_MASTER/" + uid + "/clickPoint").getAsInt());
        assertEquals("Video already viewed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
