/*
 * Drives a producer's review of artists' responses through the real screens. seed stores one
 * requirement, m1, with two pending responses, each tied to a portfolio. The test then walks home,
 * requirement hub, response list and details, and uses bottom-navigation tabs to shortlist or
 * reject. Assertions read responseStatus from stored MEDIA_RESPONSE records, check the push text,
 * and count rows as responses leave the pending list. The second test starts the shortlisted and
 * rejected screens directly to show they list only the responses whose mediaId matches.
 */
package com.telnovo.yocinemate.mediacreatoraccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.TestSupport;
import com.telnovo.yocinemate.artistcornerportfolio.PortfolioModel;
import com.telnovo.yocinemate.home.CatalogueHomeActivity;
import com.telnovo.yocinemate.mediaproject.MediaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponsePickTest {

    private static void seed() throws Exception {
        // The producer address is both the signed-in email and m1's createdBy, so m1 appears in
        // this producer's hub.
        TestSupport.freshStandIns("producer@example.com");
        TestSupport.prefs().edit().putString("email", "producer@example.com").putString("countryCode", "IN").commit();
        MediaModel m = new MediaModel();
        m.setMediaId("m1");
        m.setStatus("A");
        m.setProjectTitle("Film m1");
        m.setCreatedBy("producer@example.com");
        TestSupport.put("MEDIA/m1", m);
        // Builds portfolios p1 and p2 and responses r1 and r2, all with status P for m1; p1's
        // player id is the target the shortlist push must name.
        for (String n : new String[] {"1", "2"}) {
            PortfolioModel p = new PortfolioModel();
            p.setPortfolioId("p" + n);
            p.setArtistName("Artist " + n);
            p.setArtistplayerId("artist-player-" + n);
            TestSupport.put("PORTFOLIO/p" + n, p);
            MediaResponseModel r = new MediaResponseModel();
            r.setMediaResponseId("r" + n);
            r.setMediaId("m1");
            r.setMediaPortfolioId("p" + n);
            r.setResponseStatus("P");
            r.setSubmittedBy("artist" + n + "@example.com");
            TestSupport.put("MEDIA_RESPONSE/r" + n, r);
        }
    }

    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.note_recycler_view);
    }

    /**
     * Selects a bottom-navigation item and idles so any screen it starts is already queued for
     * TestSupport.next; it returns the same activity so calls can be chained.
     */
    private static Activity tab(Activity a, int id) {
        ((BottomNavigationView) a.findViewById(R.id.navigation)).setSelectedItemId(id);
        TestSupport.idle();
        return a;
    }

    @Test
    public void producerShortlistsOneAndRejectsTheOther() throws Exception {
        seed();
        CatalogueHomeActivity home = TestSupport.start(CatalogueHomeActivity.class);
        home.findViewById(R.id.btn_create_requirement).performClick();
        Activity hub = TestSupport.next();
        TestSupport.tapRow(rows(hub), 0);
        Activity responses = TestSupport.next();
        // Both pending responses are listed before any decision.
        assertEquals(2, rows(responses).getAdapter().getItemCount());
        TestSupport.tapRow(rows(responses), 0);
        Activity details = TestSupport.next();
        // Tab two on the details screen shortlists r1: its status becomes A, and one push names
        // artist-player-1 and the title Film m1.
        tab(details, R.id.two);
        assertEquals("A", TestSupport.stored("MEDIA_RESPONSE/r1/responseStatus").getAsString());
        assertTrue(TestSupport.pushes().contains("artist-player-1"));
        assertTrue(TestSupport.pushes().contains("shortlisted for the project Film m1"));

        responses = TestSupport.next();
        // Only r2 is still pending, so the list drops from 2 rows to 1.
        assertEquals(1, rows(responses).getAdapter().getItemCount());
        TestSupport.tapRow(rows(responses), 0);
        details = TestSupport.next();
        // Tab one leads to another screen, whose tab three rejects r2; pushes still hold one line,
        // so rejecting adds no push.
        tab(details, R.id.one);
        details = TestSupport.next();
        tab(details, R.id.three);
        assertEquals("R", TestSupport.stored("MEDIA_RESPONSE/r2/responseStatus").getAsString());
        assertEquals(1, TestSupport.pushes().split("\n").length);

        // Tab two on the next screen lists the one shortlisted response; opening it gives the
        // sorted portfolio screen, whose tab three rejects r1 too, so the rejected tab then shows
        // 2 rows.
        responses = tab(TestSupport.next(), R.id.two);
        assertEquals(1, rows(responses).getAdapter().getItemCount());
        TestSupport.tapRow(rows(responses), 0);
        Activity sorted = TestSupport.next();
        assertEquals(ViewResponsePortfolioSortedActivity.class, sorted.getClass());
        tab(sorted, R.id.three);
        assertEquals("R", TestSupport.stored("MEDIA_RESPONSE/r1/responseStatus").getAsString());
        assertEquals(2, rows(tab(TestSupport.next(), R.id.three)).getAdapter().getItemCount());
    }

    @Test
    public void theShortlistedAndRejectedScreensListOnlyTheirRequirement() throws Exception {
        seed();
        // Sets the statuses directly, so r1 is shortlisted (A) and r2 rejected (R); the two m2
        // responses added below must be left out of m1's lists.
        TestSupport.put("MEDIA_RESPONSE/r1/responseStatus", "A");
        TestSupport.put("MEDIA_RESPONSE/r2/responseStatus", "R");
        for (String status : new String[] {"A", "R"}) {
            MediaResponseModel r = new MediaResponseModel();
            r.setMediaResponseId("other" + status);
            r.setMediaId("m2");
            r.setResponseStatus(status);
            TestSupport.put("MEDIA_RESPONSE/other" + status, r);
        }
        MediaModel m = new MediaModel();
        m.setMediaId("m1");
        // Only mediaId is set on the model passed as the mediaModel extra; each screen shows 1
        // row, its own status for m1.
        Intent forM1 = new Intent().putExtra("mediaModel", m);
        assertEquals(1, rows(TestSupport.start(ListResponseEntrySelectedActivity.class, forM1)).getAdapter().getItemCount());
        assertEquals(1, rows(TestSupport.start(ListResponseEntryRejectedActivity.class, forM1)).getAdapter().getItemCount());
    }
}
