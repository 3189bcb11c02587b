/*
 * Checks three index entries under Robolectric: the user manual list and its web page, the
 * share-app chooser, and adding a profession lookup that then appears in the portfolio form's
 * spinner. fromIndex clicks an index row by position and returns the screen it started. laidOut
 * gives the recycler view a fixed size so its rows exist to tap or read. Manuals are seeded with
 * TestSupport.put under USER_MANUAL, either before the list opens or while it is open.
 */
package com.telnovo.yocinemate.userguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.TestSupport;
import com.telnovo.yocinemate.artistcornerportfolio.CreatePortfolioFormActivity;
import com.telnovo.yocinemate.model.UserManual;
import com.telnovo.yocinemate.welcome.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideShareLookupTest {

    private static final String EMAIL = "admin.desk@example.com";

    private static Activity fromIndex(int entry) {
        ListView index = TestSupport.start(IndexActivity.class).findViewById(R.id.index_list);
        // No row view is passed, and the position and the id are both the entry number.
        index.performItemClick(null, entry, entry);
        return TestSupport.next();
    }

    private static RecyclerView laidOut(Activity screen) {
        RecyclerView rows = screen.findViewById(R.id.note_recycler_view);
        rows.measure(0, 0);
        // Without a measured size and a layout pass, the recycler view has no child views to tap
        // or inspect.
        rows.layout(0, 0, 480, 800);
        return rows;
    }

    private static void manual(String key, String name, String url) {
        UserManual manual = new UserManual();
        manual.setName(name);
        manual.setManualURL(url);
        TestSupport.put("USER_MANUAL/" + key, manual);
    }

    @Test
    public void aUserManualRowOpensItsPageInTheWebView() throws Exception {
        TestSupport.freshStandIns(EMAIL);
        manual("a", "Getting started", "file:///android_asset/getting_started.html");
        manual("b", "Festivals", "file:///android_asset/festivals.html");
        // Entry 10 lists the manuals. Row 0 opens b, so the manual seeded later comes first.
        RecyclerView rows = laidOut(fromIndex(10));
        assertEquals(2, rows.getAdapter().getItemCount());
        TestSupport.tapRow(rows, 0);
        WebView page = TestSupport.next().findViewById(R.id.web_view);
        assertEquals("file:///android_asset/festivals.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aManualAddedWhileTheListIsOpenIsListedOnceAndFirst() throws Exception {
        TestSupport.freshStandIns(EMAIL);
        manual("a", "Getting started", "file:///android_asset/getting_started.html");
        manual("b", "Festivals", "file:///android_asset/festivals.html");
        Activity screen = fromIndex(10);
        // Adding c after the list has opened must give three rows rather than repeating the
        // earlier two, and c must be row 0.
        manual("c", "Voting", "file:///android_asset/voting.html");
        TestSupport.idle();
        RecyclerView rows = laidOut(screen);
        assertEquals(3, rows.getAdapter().getItemCount());
        TestSupport.tapRow(rows, 0);
        WebView page = TestSupport.next().findViewById(R.id.web_view);
        assertEquals("file:///android_asset/voting.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void shareAppOffersTheStoreLinkToShare() throws Exception {
        TestSupport.freshStandIns(EMAIL);
        // Entry 11 starts a chooser straight away. The chooser wraps an ACTION_SEND whose text
        // ends with the app's store page link.
        fromIndex(11);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.telnovo.yocinemate"));
    }

    @Test
    public void anAddedProfessionLookupIsListedAndOfferedByTheProfessionSpinner() throws Exception {
        TestSupport.freshStandIns(EMAIL);
        Activity list = fromIndex(12);
        // The add menu item opens the create form with ProfessionType already selected.
        shadowOf(list).clickMenuItem(R.id.add);
        Activity create = TestSupport.next();
        assertEquals("ProfessionType", ((Spinner) create.findViewById(R.id.lookup_type)).getSelectedItem());
        ((EditText) create.findViewById(R.id.txt_lookup_name)).setText("Cinematographer");
        ((EditText) create.findViewById(R.id.txt_lookup_description)).setText("Camera and light");
        create.findViewById(R.id.sign_up_button).performClick();
        TestSupport.idle();

        // The lookup is stored with its name as the key and the signed-in email as its creator.
        assertEquals(EMAIL, TestSupport.stored("LOOKUP_MASTER/Cinematographer/createdBy").getAsString());
        // The lookup list shown next has the new entry in its first row.
        RecyclerView rows = laidOut(TestSupport.next());
        assertEquals("Cinematographer", ((TextView) rows.getChildAt(0).findViewById(R.id.text_view_city_name)).getText().toString());
        Spinner professions = TestSupport.start(CreatePortfolioFormActivity.class).findViewById(R.id.artist_profession_type);
        // Index 1 of the portfolio form's profession adapter must be the new lookup.
        assertEquals("Cinematographer", professions.getAdapter().getItem(1));
    }
}
