/*
 * Displays a submission's script as a scrolling list, one row per line of text, and offers a
 * rating dialog from the options menu. The dialog is wired to ScriptReviewClickListener, which,
 * through ScriptReviewValueListener, updates the ApplicationsModel stored on this activity. The
 * activity stays open after rating. The screen extends AppCompatActivity directly and sets up its
 * own toolbar with an up arrow, which onSupportNavigateUp routes to onBackPressed.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;
import com.telnovo.yocinemate.myproject.MyListView;

public class VotingScriptReadActivity extends AppCompatActivity {

    FirebaseAuth auth;
    ApplicationsModel application;

    static {
        String[] callPermissions = {"android.permission.CALL_PHONE"};
        String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION"};
    }

    /**
     * Inflates a new dialog each time it is opened. Passing the content view as parent with
     * attachToRoot false resolves layout params without adding the view. The created dialog goes
     * to the click listener so it can dismiss itself on submit.
     */
    private void showRatingDialog() {
        final ViewGroup viewGroup = findViewById(android.R.id.content);

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.my_dialog_youtube_video_rating, viewGroup, false);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        Button btnOk = (Button) dialogView.findViewById(R.id.buttonOk);

        EditText feedbackText = (EditText) dialogView.findViewById(R.id.feedback);
        RatingBar rateBar = (RatingBar) dialogView.findViewById(R.id.ratingBar);
        btnOk.setOnClickListener(new ScriptReviewClickListener(this, feedbackText, rateBar, alertDialog));
        alertDialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_project_script_read_activity);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        String membership;
        // The list is looked up as the custom MyListView, but only ListView methods are used on
        // it.
        final ListView listView = (MyListView) findViewById(R.id.mobile_list);

        auth = FirebaseAuth.getInstance();
        SharedPreferences sharedpreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();

        membership = sharedpreferences.getString("memberShip", null);

        if ("N".equalsIgnoreCase(membership) || "P".equalsIgnoreCase(membership)) {
        }

        // The launching intent must carry the model under this key. Without extras, getExtras
        // returns null and this line throws.
        application = getIntent().getExtras().getParcelable("applicationsModel");

        this.setTitle(application.getProjectTitle());
        String text = application.getProjectScriptText();
        // A null script is treated as empty, and TextUtils.split returns an empty array for empty
        // text, so the list shows no rows. The separator is used as a regular expression. With a
        // separator of "\n", the text "Scene 1\nINT. HOUSE" gives two rows.
        final String lines[] = TextUtils.split(text == null ? "" : text, System.lineSeparator());
        ListAdapter listAdapter = new ArrayAdapter<>(getApplicationContext(),
                R.layout.activity_listview, lines);
        listView.setAdapter(listAdapter);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.add_vote_home, menu);
        MenuItem helpItemmenu = menu.findItem(R.id.help);
        MenuItem addItemmenu = menu.findItem(R.id.add);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        // The home and add items both open the rating dialog. Every item still goes on to the
        // superclass.
        switch (menuitem.getItemId()) {

            case R.id.home:
                showRatingDialog();
                break;
            case R.id.add:
                showRatingDialog();
                break;
        }
        return super.onOptionsItemSelected(menuitem);
    }

}
