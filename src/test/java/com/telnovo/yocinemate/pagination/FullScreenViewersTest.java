/*
 * Drives two full-screen viewers under Robolectric. The first test opens a festival winner's
 * certificate from the winners list and downloads it through the DownloadManager. The second opens
 * a portfolio sample video from the portfolio details and closes it again. Each test calls
 * TestSupport.freshStandIns first, seeds records with TestSupport.put, starts the first screen,
 * and reaches the screen it launched with TestSupport.next. Those calls must run in that order.
 */
package com.telnovo.yocinemate.pagination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.TestSupport;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.artistcornerportfolio.PortfolioModel;
import com.telnovo.yocinemate.artistcornerportfolio.ViewPersonalPortfolioDetailsActivity;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.filmFestivalWinner.ListWinnerFragmentActivity;
import com.telnovo.yocinemate.organizerAccount.ProductPhotoModel;
import com.telnovo.yocinemate.ott.PortfolioFullScreenVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class FullScreenViewersTest {

    @Test
    public void downloadsAFestivalCertificate() throws Exception {
        TestSupport.freshStandIns("winner@example.com");
        ProductPhotoModel photo = new ProductPhotoModel();
        photo.setPhotoDesc("F1");
        // The photo's description and the festival id set below are both F1. Row 0 of the winners
        // list must be this photo, because the viewer's download URI is checked against this full
        // image URL.
        photo.setFullImageUrl("http://localhost:9/certificates/c1.png");
        TestSupport.put("EVENT_PHOTO/P1", photo);
        FestivalModel festival = new FestivalModel();
        festival.setFestivalId("F1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListWinnerFragmentActivity.class).putExtra("festivalModel", festival);
        Activity winners = TestSupport.start(ListWinnerFragmentActivity.class, intent);
        ((BottomNavigationView) winners.findViewById(R.id.navigation)).setSelectedItemId(R.id.two);
        TestSupport.idle();
        TestSupport.tapRow((RecyclerView) winners.findViewById(R.id.note_recycler_view), 0);

        Activity viewer = TestSupport.next();
        assertTrue(viewer instanceof ShowFullImagesDownloadActivity);
        // Clicking the download menu item must queue exactly one request on the shadowed
        // DownloadManager, carrying the image URL and a dated title.
        shadowOf(viewer).clickMenuItem(R.id.download);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) viewer.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals("http://localhost:9/certificates/c1.png", shadowOf(request).getUri().toString());
        // The expected title is built when the assertion runs, so a run that crosses midnight
        // between the click and this line would compare against a different date.
        assertEquals("Certificate-" + CommonActivity.getCurrentDate(), shadowOf(request).getTitle().toString());
    }

    @Test
    public void playsAPortfolioSampleVideo() throws Exception {
        TestSupport.freshStandIns("fan@example.com");
        PortfolioModel portfolio = new PortfolioModel();
        portfolio.setArtistName("Asha");
        portfolio.setSelectedUpload("video");
        // The upload kind is video and the sample path is a file URI, so the player below must
        // show exactly this URI.
        portfolio.setSamplePath("file:/samples/reel.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPersonalPortfolioDetailsActivity.class).putExtra("portfolioModel", portfolio);
        Activity details = TestSupport.start(ViewPersonalPortfolioDetailsActivity.class, intent);
        details.findViewById(R.id.portfolio_sample).performClick();

        Activity player = TestSupport.next();
        assertTrue(player instanceof PortfolioFullScreenVideoActivity);
        assertEquals("file:/samples/reel.mp4", shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
        // Close has to finish the player, and isFinishing confirms that without driving the rest
        // of the activity lifecycle.
        player.findViewById(R.id.close).performClick();
        assertTrue(player.isFinishing());
    }
}
