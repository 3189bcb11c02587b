/*
 * Shows one script project passed in by intent. onCreate reads the MyProjectScriptModel parcel
 * under the key myProjectScriptModel, sets the screen title to the project title and fills a list
 * with the lines of its other-details text. The toolbar's up arrow acts as back, and the menu's
 * home item opens IndexActivity and closes this screen. callNumber asks for the CALL_PHONE
 * permission on API 23 and above when it isn't held; onRequestPermissionsResult then calls again
 * on grant or shows a toast on denial.
 */
package com.telnovo.yocinemate.myproject;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.welcome.IndexActivity;

public class MyProjectScriptReadActivity extends AppCompatActivity {

  /**
   * Request code that onRequestPermissionsResult matches to pick out this request.
   */
  private static final int CALL_PHONE_PERMISSION        = 100;

  /**
   * Kept as a field so onRequestPermissionsResult can still reach the submitter's number after the
   * permission dialog.
   */
  MyProjectScriptModel scriptModel;

  private void callNumber(String number) {
    // Runtime permissions exist only from API 23 (M). Below that the install-time grant applies,
    // so the call is placed directly.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if(checkSelfPermission(Manifest.permission.CALL_PHONE) != PERMISSION_GRANTED) {
        // The request is asynchronous and places no call here; the answer arrives in
        // onRequestPermissionsResult with this request code.
        requestPermissions( new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION);
      } else {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // For example, number 123 becomes tel:123. ACTION_CALL dials at once, with no confirm
        // screen.
        intent.setData(Uri.parse("tel:"+number));
        startActivity(intent);
      }
    } else {
      Intent intent = new Intent(Intent.ACTION_CALL);
      intent.setData(Uri.parse("tel:"+number));
      startActivity(intent);
    }
  }

  @Override
  public boolean onSupportNavigateUp() {
    // Up is treated as back, so the previous screen is resumed rather than relaunched.
    onBackPressed();
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.my_project_script_read_activity);

    Toolbar  toolbar = findViewById(R.id.toolbar);

    setSupportActionBar(toolbar);

    //display back button
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    MyListView listView = findViewById(R.id.mobile_list);

    // Requires the starting intent to carry this parcel under exactly this key; without extras,
    // getExtras() returns null and onCreate throws.
    scriptModel = this.getIntent().getExtras().getParcelable("myProjectScriptModel");

    setTitle(scriptModel.getProjectTitle());

    // A null details string becomes empty, and TextUtils.split on empty text returns an empty
    // array, so the list shows no rows. For example, "Cast\nCrew" gives two rows.
    String[] otherDetails = TextUtils.split(scriptModel.getOtherDetails() == null ? "" : scriptModel
        .getOtherDetails(), System.lineSeparator());

    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout
        .activity_listview, otherDetails);


    listView.setAdapter(adapter);
  }


  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.add_home, menu);
    // The shared add_home menu is reused with help and add hidden, so only its remaining items
    // appear.
    menu.findItem(R.id.help).setVisible(false);
    menu.findItem(R.id.add).setVisible(false);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    switch(id) {
      // Finishing after starting IndexActivity keeps back from returning to this screen.
      case R.id.home:
        startActivity(new Intent(this, IndexActivity.class));
        finish();
        return true;
      // Consumed with no action.
      case R.id.add:
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
      grantResults) {

    if(requestCode == CALL_PHONE_PERMISSION) {
      // An empty results array means the request was interrupted, and it is treated the same as a
      // denial.
      if(grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
        callNumber(scriptModel.getSubmitterNumber());
      } else {
        Toast.makeText(this, "Sorry!!! Permission Denied",
            Toast.LENGTH_SHORT).show();
      }
    }
  }
}
