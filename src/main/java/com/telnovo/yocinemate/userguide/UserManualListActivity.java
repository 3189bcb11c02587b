/*
 * Lists user-guide entries read live from the USER_MANUAL node of Firebase Realtime Database, and
 * opens a tapped entry's manual link in a web view. onCreate binds the RecyclerView through
 * ButterKnife. It then registers a value listener whose every delivery rebuilds one shared list
 * and a fresh adapter over it, and attaches a tap listener that indexes into that same list. The
 * listener is kept in fields so onDestroy can detach it, and the toolbar menu offers a help page
 * and a jump back to the welcome screen.
 */
package com.telnovo.yocinemate.userguide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.firebase.FirebaseApp;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.company.WebViewActivity;
import com.telnovo.yocinemate.model.UserManual;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.WelcomeMainActivity_SSO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserManualListActivity extends CommonActivity {

    RecyclerView recyclerView;
    private Activity activity;
    private DatabaseReference manualRef;
    /**
     * Kept so onDestroy can remove exactly this listener from manualRef; without removal the
     * database would keep calling into a destroyed screen.
     */
    private ValueEventListener manualListener;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_service_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        TextView messageText = (TextView) findViewById(R.id.message123);
        // Cleared at start so the empty-state message appears only once a delivery comes back with
        // no children.
        messageText.setText("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        getSupportActionBar().setTitle("User Guide");
        activity = UserManualListActivity.this;
        // Must run before recyclerView is used, because the generated binding is what assigns that
        // field; before this call it is null.
        ButterKnife.bind(this);
        FirebaseApp.initializeApp(activity);
        FirebaseAuth mAuth = FirebaseAuth.getInstance();

        // Tells RecyclerView that adapter changes don't alter its own size, so it can skip
        // relaying out itself when contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // One list instance is shared by the database callback, each adapter and the click
        // handler, so a click position always refers to the order currently displayed.
        List<UserManual> manuals = new ArrayList<UserManual>();


        manualRef = FirebaseDatabase.getInstance().getReference("USER_MANUAL");
        // addValueEventListener fires once with the current data and again on every change under
        // the node, each time with the whole node.
        manualListener = manualRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Snapshots are appended in order; each delivery rebuilds the same list from
                // scratch.
                manuals.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    UserManual manual = postSnapshot.getValue(UserManual.class);
                    manuals.add(manual);
                    messageText.setText("");
                }
                if (manuals.size() == 0) {
                    String msg = "There is no service provider found in your area";
                    messageText.setText(msg);
                }
                // Reversal shows the snapshot's last child first; children A, B, C are displayed
                // as C, B, A.
                Collections.reverse(manuals);

                // A new adapter per delivery replaces the old one wholesale rather than notifying
                // it of individual changes.
                UserManualAdapter manualAdapter = new UserManualAdapter(manuals, activity);
                recyclerView.setAdapter(manualAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                // Read failures such as a denied permission are only logged, and the list keeps
                // its previous contents.
                Log.e("dd","Failed to read user", databaseError.toException());
            }


        });


        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is the adapter position RecyclerItemClickListener reports for the
                // tapped row, which lines up with the reversed list.
                UserManual manual = manuals.get(position);
                Intent intent = new Intent(UserManualListActivity.this, WebViewActivity.class);
                intent.putExtra("url",manual.getManualURL());
                startActivity(intent);

            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Both checks cover onCreate having stopped before the listener was registered.
        if (manualRef != null && manualListener != null) {
            manualRef.removeEventListener(manualListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.help:
                Intent helpIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                helpIntent.putExtra("url", "https://company.example/help.html");
                startActivity(helpIntent);
                return true;

            case R.id.home:
                Intent newIntent = new Intent(UserManualListActivity.this, WelcomeMainActivity_SSO.class);
                startActivity(newIntent);
                // finish removes this screen, so pressing back from the welcome screen doesn't
                // return here.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
