/*
 * Shows the script text of an ApplicationsModel from the launching intent as a list, one line of
 * script per row, titled with the project title. onCreate sets up the toolbar with an up arrow and
 * splits the script text on the system line separator. It feeds the resulting pieces to an
 * ArrayAdapter. The options menu inflates home_only with the home item hidden, and item selection
 * falls through to the default handling.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;
import com.telnovo.yocinemate.myproject.MyListView;

public class VotingEndScriptReadActivity extends AppCompatActivity {
    ApplicationsModel applicationModel;

    public VotingEndScriptReadActivity() {
    }

    private static final String[] PHONE_CALL = {"android.permission.CALL_PHONE"};
    private static final String[] STATIC_PERMS = {"android.permission.ACCESS_FINE_LOCATION"};

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.my_project_script_read_activity);
        this.setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
        // Turns on the up arrow, drawn with a white back arrow icon; onSupportNavigateUp routes it to onBackPressed.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        // The view must be a MyListView for this cast, but it is used only through the ListView
        // interface.
        ListView mobileList = (MyListView) this.findViewById(R.id.mobile_list);

        FirebaseAuth auth = FirebaseAuth.getInstance();

        SharedPreferences pref = this.getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        String memberShip = pref.getString("memberShip", null);
        if (!"N".equalsIgnoreCase(memberShip)) {
            if ("P".equalsIgnoreCase(memberShip)) {
                ;
            }
        }

        Bundle b = this.getIntent().getExtras();
        // The intent must carry an ApplicationsModel under applicationsModel, because the next
        // line uses it directly.
        applicationModel = b.getParcelable("applicationsModel");

        this.setTitle(applicationModel.getProjectTitle());
        // A null script becomes an empty string, for which TextUtils.split returns no elements, so
        // the list shows no rows. The separator is treated as a regular expression, and text split
        // on "\n" keeps any "\r" at the end of each row.
        String[] lines = TextUtils.split(applicationModel.getProjectScriptText() == null ? "" : applicationModel
                .getProjectScriptText(), System.lineSeparator());
        // ArrayAdapter with only a layout id expects activity_listview to be a TextView, and each
        // array element fills one row.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.getApplicationContext(), R.layout.activity_listview, lines);
        mobileList.setAdapter(arrayAdapter);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.home_only, menu);
        MenuItem homeItem = menu.findItem(R.id.home);
        // Hides the home item, so the toolbar's up arrow is the way back.
        homeItem.setVisible(false);
        MenuItem addItem = menu.findItem(R.id.add);

        // Returning true makes the inflated menu visible.
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }
}
