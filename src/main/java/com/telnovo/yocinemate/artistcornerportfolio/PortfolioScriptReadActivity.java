/*
 * Shows one portfolio, received as a Parcelable in the launching Intent, on a screen titled with
 * the artist name. Each list row is one line of the portfolio's other-details text. onCreate sets
 * up the layout and toolbar, reads the PortfolioModel, splits the text and gives the pieces to an
 * ArrayAdapter on a MyListView.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.myproject.MyListView;

public class PortfolioScriptReadActivity extends AppCompatActivity {
    PortfolioModel portfolio;
    private static final String[] CALL_PHONE={"android.permission.CALL_PHONE"};
    private static final String[] LOCATION={"android.permission.ACCESS_FINE_LOCATION"};

    /**
     * Routes the toolbar up arrow through onBackPressed, so it behaves like the system back
     * button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_project_script_read_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must run after setSupportActionBar, which is what makes getSupportActionBar return the
        // toolbar's action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);

        MyListView listView=findViewById(R.id.mobile_list);

        FirebaseAuth.getInstance();
        SharedPreferences sharedPreference = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        sharedPreference.edit();
        String memberShipCode = sharedPreference.getString("memberShip",null);
        if("N".equalsIgnoreCase(memberShipCode)){
        }else{
            if("P".equalsIgnoreCase(memberShipCode)){

            }
        }
        // The launching Intent must carry a PortfolioModel under the key portfolioModel. If the
        // extras or that value are absent, the next lines throw.
        portfolio=getIntent().getExtras().getParcelable("portfolioModel");
        setTitle(portfolio.getArtistName());
        // Each line of the other details becomes one list row.
        String[] detailLines = TextUtils.split(portfolio.getOtherDetails()==null?"":portfolio.getOtherDetails(),System.lineSeparator());
        // Each string becomes one row in the activity_listview layout. For example,
        // "Dancer\nSinger" gives two rows. A null otherDetails becomes an empty string, which
        // TextUtils.split turns into a zero-length array, so the list is empty.
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(getApplicationContext(),R.layout.activity_listview,detailLines);
        listView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared home_only menu and then hides its home item on this screen.
        getMenuInflater().inflate(R.menu.home_only, menu);
        menu.findItem(R.id.home).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        // Passes every item on to the default handling in the superclass.
        return super.onOptionsItemSelected(item);
    }
}
