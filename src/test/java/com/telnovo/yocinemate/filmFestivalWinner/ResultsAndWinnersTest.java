/*
 * Robolectric tests of the results and winners screens reached from IndexActivity, built on
 * PublicVotingTest's data helpers. seed writes F1, whose event date is past, and F2, whose event
 * date is in 2099. It adds two shortlisted entries and one pending entry in C1, one winner record
 * and one event photo for F1. The tests then go from an index entry through festival lists and
 * tabs, checking counts, toasts and winner fields.
 */
package com.telnovo.yocinemate.filmFestivalWinner;

import static com.telnovo.yocinemate.filmFestivalResult.PublicVotingTest.category;
import static com.telnovo.yocinemate.filmFestivalResult.PublicVotingTest.entry;
import static com.telnovo.yocinemate.filmFestivalResult.PublicVotingTest.festival;
import static com.telnovo.yocinemate.filmFestivalResult.PublicVotingTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.TestSupport;
import com.telnovo.yocinemate.filmFestivalResult.ListCategoryResultActivity;
import com.telnovo.yocinemate.organizerAccount.ProductPhotoModel;
import com.telnovo.yocinemate.organizerAccountFestResult.FestivalWinnerModel;
import com.telnovo.yocinemate.pagination.ShowFullImagesDownloadActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultsAndWinnersTest {

    /**
     * The winner record fills only first place; second and third are NA, and the winner row
     * answers that by hiding a layout.
     */
    private static void seed() {
        festival("F1", "01-01-2020", "01-01-2021");
        festival("F2", "01-01-2020", "01-01-2099");
        category("C1", "F1");
        entry("E1", "C1", "S");
        entry("E2", "C1", "S");
        entry("E3", "C1", "A");
        FestivalWinnerModel w = new FestivalWinnerModel();
        w.setWinnerId("W1");
        w.setFestivalId("F1");
        w.setCategoryId("C1");
        w.setCategoryName("Short C1");
        w.setWinnerFirstName("Writer E1");
        w.setWinnerFirstProjectTitle("Title E1");
        w.setWinnerSecondName("NA");
        w.setWinnerThirdName("NA");
        w.setOtherAwards("");
        w.setAwardOtherDetails("");
        TestSupport.put("FESTIVAL_WINNERS/W1", w);
        ProductPhotoModel p = new ProductPhotoModel();
        // photoDesc holds the festival id, which ties this photo to F1's certificates.
        p.setPhotoDesc("F1");
        p.setFullImageUrl("file:///nowhere/certificate.png");
        TestSupport.put("EVENT_PHOTO/P1", p);
    }

    private static Activity fromIndex(int entry) {
        IndexActivity index = TestSupport.start(IndexActivity.class);
        ListView entries = index.findViewById(R.id.index_list);
        // Clicks with the adapter's own row view and position, so the index's item listener gets
        // both.
        entries.performItemClick(entries.getAdapter().getView(entry, null, entries), entry, 0);
        return TestSupport.next();
    }

    private static View row(RecyclerView list, int position) {
        // Returns null for positions that are not laid out, so callers only use rows near the top.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void tab(Activity screen, int item) {
        ((BottomNavigationView) screen.findViewById(R.id.navigation)).setSelectedItemId(item);
        TestSupport.idle();
    }

    @Test
    public void resultsListTheShortlistAndWinnersOpenOnlyAfterTheEventDate() throws Exception {
        TestSupport.freshStandIns("fan@example.com");
        seed();
        // Index entry 1 leads to the results list.
        Activity results = fromIndex(1);
        TestSupport.tapRow(list(results), 0);
        Activity shortlist = TestSupport.next();
        assertTrue(shortlist instanceof ListCategoryResultActivity);
        // total_member counts C1's entries with status S: E1 and E2, not E3.
        assertEquals("2", ((TextView) row(list(shortlist), 0).findViewById(R.id.total_member)).getText().toString());

        // Tab three of the results screen opens a festival list for winners.
        tab(results, R.id.three);
        Activity festivals = TestSupport.next();
        // Row 1 is F2, whose event date is still ahead, so nothing opens.
        TestSupport.tapRow(list(festivals), 1);
        assertEquals("Wait till Result Announcement Date", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.nextScreen());
        TestSupport.tapRow(list(festivals), 0);
        View winner = row(list(TestSupport.next()), 0);
        assertEquals("Writer E1", ((TextView) winner.findViewById(R.id.winner1_name)).getText().toString());
        // With second place set to NA, the second winner layout is gone.
        assertEquals(View.GONE, winner.findViewById(R.id.linear_layout2).getVisibility());
    }

    @Test
    public void theWinnerTabsShowWinnersAndOpenACertificate() throws Exception {
        TestSupport.freshStandIns("fan@example.com");
        seed();
        // Index entry 2 opens a screen whose tabs swap fragments in frame_container.
        Activity tabs = fromIndex(2);
        tab(tabs, R.id.two);
        RecyclerView festivals = tabs.findViewById(R.id.frame_container).findViewById(R.id.note_recycler_view);
        TestSupport.tapRow(festivals, 0);
        Activity winners = TestSupport.next();
        View frame = winners.findViewById(R.id.frame_container);
        View winner = row(frame.findViewById(R.id.note_recycler_view), 0);
        assertEquals("Title E1", ((TextView) winner.findViewById(R.id.winner1_project_title)).getText().toString());

        // Switching tab replaces the fragment in the same frame, so the list is looked up again
        // under it.
        tab(winners, R.id.two);
        RecyclerView certificates = frame.findViewById(R.id.note_recycler_view);
        // One certificate: the EVENT_PHOTO record whose photoDesc is F1.
        assertEquals(1, certificates.getAdapter().getItemCount());
        TestSupport.tapRow(certificates, 0);
        // nextScreen gives the started screen's class name, or null when nothing started, as the
        // first test checks.
        assertEquals(ShowFullImagesDownloadActivity.class.getName(), TestSupport.nextScreen());
    }
}
