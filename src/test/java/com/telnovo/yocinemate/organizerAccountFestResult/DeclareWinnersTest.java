/*
 * Tests the organizer's winner declaration for a festival category, using festival, category,
 * entry and application records that the shared helpers of the festival and voting tests put into
 * the store. The organizer hub's third tab lists festivals, a festival row lists its categories,
 * and a category row opens a form whose spinners choose the first, second and third places.
 * Submitting stores one FESTIVAL_WINNERS record, sends pushes to the winners' devices and leads to
 * a confirm screen. The second test checks that the second-place spinner offers every candidate
 * except the current first pick.
 */
package com.telnovo.yocinemate.organizerAccountFestResult;

import static com.telnovo.yocinemate.filmFestival.ApplyToFestivalTest.applies;
import static com.telnovo.yocinemate.filmFestivalResult.PublicVotingTest.category;
import static com.telnovo.yocinemate.filmFestivalResult.PublicVotingTest.entry;
import static com.telnovo.yocinemate.filmFestivalResult.PublicVotingTest.festival;
import static com.telnovo.yocinemate.filmFestivalResult.PublicVotingTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.TestSupport;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.organizerAccount.MainOrganizerAccountFragmentActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeclareWinnersTest {

    /**
     * Selects a spinner position and then runs pending work, so the selection listener has updated
     * the other spinners before the next step.
     */
    private static void pick(Activity form, int spinner, int position) {
        ((Spinner) form.findViewById(spinner)).setSelection(position);
        TestSupport.idle();
    }

    /** Opens the organizer hub's Announcement tab and taps its first festival: the category list. */
    private static Activity categoriesOfFirstFestival() {
        // Tab three lists the festivals, and idle lets the fragment load before its first row is
        // tapped.
        MainOrganizerAccountFragmentActivity hub = TestSupport.start(MainOrganizerAccountFragmentActivity.class);
        ((BottomNavigationView) hub.findViewById(R.id.navigation)).setSelectedItemId(R.id.three);
        TestSupport.idle();
        TestSupport.tapRow(hub.findViewById(R.id.frame_container).findViewById(R.id.note_recycler_view), 0);
        return TestSupport.next();
    }

    @Test
    public void theOrganizerDeclaresTwoPlacesFromTheShortlist() throws Exception {
        TestSupport.freshStandIns("org@example.com");
        FestivalModel f1 = festival("F1", "01-01-2020", "01-01-2021");
        category("C1", "F1");
        applies("ann@example.com", "ann-device", "Title E1", f1);
        applies("bob@example.com", "bob-device", "Title E2", f1);
        // Every stored application is marked with responseStatus "S", so both Ann's and Bob's
        // entries appear as candidates.
        for (String id : TestSupport.stored("APPLICATIONS").getAsJsonObject().keySet()) {
            TestSupport.put("APPLICATIONS/" + id + "/responseStatus", "S");
        }
        // E3 has status "A", and the spinner counts below show that it is not offered.
        entry("E3", "C1", "A");
        System.setProperty("yocinemate.auth.email", "org@example.com");

        Activity categories = categoriesOfFirstFestival();
        View row = list(categories).getLayoutManager().findViewByPosition(0);
        // The category row shows 2 members, the two applications marked "S".
        assertEquals("2", ((TextView) row.findViewById(R.id.total_member)).getText().toString());
        TestSupport.tapRow(list(categories), 0);
        Activity form = TestSupport.next();
        Spinner first = form.findViewById(R.id.first_winner);
        // 3 items: one at position 0 and the two marked applications; E3 is left out.
        assertEquals(3, first.getAdapter().getCount());
        pick(form, R.id.first_winner, 1);
        // Position 1 of the second spinner is Title E2, because the first pick, Title E1, is not
        // offered there.
        pick(form, R.id.second_winner, 1);
        form.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();

        Map.Entry<String, JsonElement> only =
                TestSupport.stored("FESTIVAL_WINNERS").getAsJsonObject().entrySet().iterator().next();
        JsonObject winner = only.getValue().getAsJsonObject();
        assertEquals(only.getKey(), winner.get("winnerId").getAsString());
        assertEquals("Title E1", TestSupport.stored("APPLICATIONS/" + winner.get("winnerFirstProjectId").getAsString() + "/projectTitle").getAsString());
        assertEquals("Title E2", TestSupport.stored("APPLICATIONS/" + winner.get("winnerSecondProjectId").getAsString() + "/projectTitle").getAsString());
        // The third place was never picked, and it is stored as "NA".
        assertEquals("NA", winner.get("winnerThirdProjectId").getAsString());
        String pushes = TestSupport.pushes();
        assertTrue(pushes.contains("ann-device") && pushes.contains("won first prize in Fest F1"));
        // Both winners' devices receive a push, and none mentions a third prize.
        assertTrue(pushes.contains("bob-device") && !pushes.contains("third prize"));
        Activity confirm = TestSupport.next();
        assertEquals("Results Successfully Submitted!", ((TextView) confirm.findViewById(R.id.confirm)).getText().toString());

        // Returning through the confirm button and the festival and category lists reopens the
        // form, which now shows the already-submitted notice and a disabled first spinner.
        confirm.findViewById(R.id.whatsapp_button).performClick();
        TestSupport.tapRow(list(TestSupport.next()), 0);
        TestSupport.tapRow(list(TestSupport.next()), 0);
        Activity again = TestSupport.next();
        assertEquals(View.VISIBLE, again.findViewById(R.id.text_already_submit).getVisibility());
        assertFalse(again.findViewById(R.id.first_winner).isEnabled());
    }

    @Test
    public void aChangedFirstPlaceLeavesTheEarlierPickOpenForSecondPlace() throws Exception {
        TestSupport.freshStandIns("org@example.com");
        festival("F1", "01-01-2020", "01-01-2021");
        category("C1", "F1");
        entry("E1", "C1", "S");
        entry("E2", "C1", "S");
        System.setProperty("yocinemate.auth.email", "org@example.com");

        TestSupport.tapRow(list(categoriesOfFirstFestival()), 0);
        Activity form = TestSupport.next();
        pick(form, R.id.first_winner, 1);
        // Changing the first pick from E1 to E2 must put E1 back into the second spinner: with
        // candidates E1 and E2, the second spinner then holds position 0 and Title E1 only.
        pick(form, R.id.first_winner, 2);
        Spinner second = form.findViewById(R.id.second_winner);
        assertEquals(2, second.getAdapter().getCount());
        assertEquals("Title E1", second.getAdapter().getItem(1));
    }
}
