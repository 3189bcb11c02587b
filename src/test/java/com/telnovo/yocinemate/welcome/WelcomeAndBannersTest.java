/*
 * Robolectric tests for the welcome screen and the advertisement banner slider. Each test resets
 * state with TestSupport.freshStandIns, seeds records through TestSupport.put, starts a screen and
 * reads back its views. The first test reaches the welcome screen from the user guide's home menu
 * item, then checks the headline and the order of the competition winners. The second seeds ten
 * advertisements and checks the page the slider shows at position 8.
 */
package com.telnovo.yocinemate.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.TestSupport;
import com.telnovo.yocinemate.model.News;
import com.telnovo.yocinemate.organizerAccount.DisplayMainActivity;
import com.telnovo.yocinemate.userguide.UserManualListActivity;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeAndBannersTest {

    /**
     * Stores a CompetitionWinnerModel with the given name and image path under
     * COMPETITION_WINNER/<key>, the path the welcome screen reads its winners from.
     */
    private static void winner(String key, String name, String image) {
        CompetitionWinnerModel winner = new CompetitionWinnerModel();
        winner.setCompetitionWinnerName(name);
        winner.setImagePath(image);
        TestSupport.put("COMPETITION_WINNER/" + key, winner);
    }

    @Test
    public void welcomeShowsTheHeadlineAndTheWinnersNewestFirst() throws Exception {
        TestSupport.freshStandIns("guest@example.com");
        News headline = new News();
        headline.setDesc("Short film festival opens on Friday");
        TestSupport.put("HEAD_LINE/h1", headline);
        winner("w1", "Asha", "file:///winners/asha.png");
        winner("w2", "Dev", "file:///winners/dev.png");
        // The welcome screen is reached through the home item of the user guide's menu, and
        // TestSupport.next() returns the activity that this click started.
        UserManualListActivity guide = TestSupport.start(UserManualListActivity.class);
        shadowOf(guide).clickMenuItem(R.id.home);
        Activity welcome = TestSupport.next();

        assertEquals("Short film festival opens on Friday", ((TextView) welcome.findViewById(R.id.headline_text)).getText().toString());
        RecyclerView grid = welcome.findViewById(R.id.recycler_view);
        // Measuring and laying out at 480x800 makes the RecyclerView create its row views, which
        // it does not do before a layout pass and which tapRow needs.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        assertEquals(2, grid.getAdapter().getItemCount());
        // w2 was stored after w1, yet row 0 opens Dev's image, so the grid lists winners newest
        // first; the tap starts an activity that carries the image path as its url extra.
        TestSupport.tapRow(grid, 0);
        Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("file:///winners/dev.png", full.getStringExtra("url"));
    }

    @Test
    public void theBannerSliderShowsEachAdvertisementOnItsPage() throws Exception {
        TestSupport.freshStandIns("guest@example.com");
        // A real drawable file on disk, turned into a file URI so the slider has an image it can
        // decode; the ?ad=i suffix makes each of the ten URIs distinct.
        String image = new File("src/main/res/drawable/border_circle_green_delete.png").getAbsoluteFile().toURI().toString();
        for (int i = 0; i < 10; i++) {
            TestSupport.put("ADVERTISEMENT/a" + i, Collections.singletonMap("imageId", image + "?ad=" + i));
        }
        DisplayMainActivity screen = TestSupport.start(DisplayMainActivity.class);
        ViewPager slider = screen.findViewById(R.id.view_pager_slider);
        // Jumping to page 8 makes the ViewPager create that page and, with its default off-screen
        // limit of one, its neighbours.
        slider.setCurrentItem(8);
        // Repeated TestSupport.idle calls let posted work, such as creating the page fragment and
        // loading its image, settle before the page is checked.
        for (int i = 0; i < 20; i++) {
            TestSupport.idle();
        }
        Fragment page = (Fragment) slider.getAdapter().instantiateItem(slider, 8);
        // The argument key carries the page number, so page 8 keeps its image URI under "page8".
        assertEquals(image + "?ad=8", page.getArguments().getString("page8"));
        assertNotNull(((ImageView) page.getView().findViewById(R.id.Image1)).getDrawable());
    }
}
