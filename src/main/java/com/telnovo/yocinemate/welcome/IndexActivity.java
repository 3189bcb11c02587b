/*
 * Shows the signed-in dashboard as a list with one row per entry in NAMES, each row drawn with the
 * same icon. A tap on a row opens the activity at the same index in SCREENS. Because of this, the
 * two arrays form a single table: order and length must match. NAMES carries the text and SCREENS
 * the destination.
 */
package com.telnovo.yocinemate.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.VoteResponse.ViewApplicationResponseActivity;
import com.telnovo.yocinemate.filmFestivalResult.DisplayListFestivalResultActivity;
import com.telnovo.yocinemate.filmFestivalResult.FestivalWinnerFragmentActivity;
import com.telnovo.yocinemate.filmScripts.ListFilmScriptFragmentActivity;
import com.telnovo.yocinemate.home.CatalogueHomeActivity;
import com.telnovo.yocinemate.lookup.LookUpListTypeActivity;
import com.telnovo.yocinemate.mediacreatoraccount.ListRequirementResponseActivity;
import com.telnovo.yocinemate.mediaproject.SearchProjectActivity;
import com.telnovo.yocinemate.myaccount.WatchMovieActivity;
import com.telnovo.yocinemate.navigation.DataModel;
import com.telnovo.yocinemate.navigation.IconNameAdapter;
import com.telnovo.yocinemate.organizerResponses.ResponseDisplayListFestivalActivity;
import com.telnovo.yocinemate.playandwin.PlayRewardMainActivity;
import com.telnovo.yocinemate.share.ShareAppActivity;
import com.telnovo.yocinemate.userguide.UserManualListActivity;

/**
 * The signed-in dashboard the screens' Home item opens: the home screen, and the way in to the
 * screens that no other screen starts.
 */
public class IndexActivity extends AppCompatActivity {

    /** One row per entry: its name and the screen it opens. */
    static final String[] NAMES = {"Home", "Festival Results", "Festival Winners", "My Festival Categories",
            "Video Challenge", "Play and Win", "Watch and Earn", "My Film Scripts", "Requirement Responses",
            "Search Project", "User Manual", "Share App", "Lookups"};
    /**
     * Parallel to NAMES by index. For example, row 4, "Video Challenge", opens
     * ViewApplicationResponseActivity. A NAMES entry beyond the end of this array would throw
     * ArrayIndexOutOfBoundsException when tapped.
     */
    static final Class<?>[] SCREENS = {CatalogueHomeActivity.class, DisplayListFestivalResultActivity.class,
            FestivalWinnerFragmentActivity.class, ResponseDisplayListFestivalActivity.class,
            ViewApplicationResponseActivity.class, PlayRewardMainActivity.class, WatchMovieActivity.class,
            ListFilmScriptFragmentActivity.class, ListRequirementResponseActivity.class, SearchProjectActivity.class,
            UserManualListActivity.class, ShareAppActivity.class, LookUpListTypeActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must be the action bar before setTitle, so the title appears in it.
        setSupportActionBar(toolbar);
        setTitle(R.string.app_name);

        // Builds one row per name, all with the same green home icon; only the text differs.
        DataModel[] rows = new DataModel[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) {
            rows[i] = new DataModel(R.drawable.border_circle_green_icon_home, NAMES[i]);
        }
        ListView list = (ListView) findViewById(R.id.index_list);
        list.setAdapter(new IconNameAdapter(this, R.layout.list_view_item_row, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header rows, so the clicked position indexes SCREENS directly.
                startActivity(new Intent(IndexActivity.this, SCREENS[position]));
            }
        });
    }
}
