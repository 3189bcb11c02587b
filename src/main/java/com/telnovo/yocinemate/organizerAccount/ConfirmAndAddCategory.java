/*
 * Confirmation screen that shows the message passed in by the launching intent and offers two ways
 * on. One button goes to IndexActivity. The other, relabelled Add Categories, opens
 * MainOrganizerAccountFragmentActivity with actionTab set to MF. Both buttons finish this
 * activity, so pressing back from the next screen does not return here. The toolbar's up arrow
 * acts like the back button.
 */
package com.telnovo.yocinemate.organizerAccount;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.welcome.IndexActivity;

public class ConfirmAndAddCategory extends AppCompatActivity {
    String memberShip;
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because the toolbar was set as the action bar
        // on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Confirmation");
        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        prefs.edit();
        // Returns null when the key was never saved. Calling equalsIgnoreCase on the literal keeps
        // a null value from throwing.
        memberShip = prefs.getString("memberShip", null);
        TextView textView = findViewById(R.id.confirm);
        if ("N".equalsIgnoreCase(memberShip)) {

        } else if ("P".equalsIgnoreCase(memberShip)) {

        }
        // If the Message extra is absent, the text view is left empty.
        textView.setText(getIntent().getStringExtra("Message"));
        String type = getIntent().getStringExtra("type");
        Button login=findViewById(R.id.login);
        Button whatsAp=findViewById(R.id.whatsapp_button);
        whatsAp.setText("Add Categories");

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ConfirmAndAddCategory.this, IndexActivity.class);
                startActivity(intent);
                finish();
            }
        });
        whatsAp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ConfirmAndAddCategory.this, MainOrganizerAccountFragmentActivity.class);
                // Passes MF under the actionTab key for the opened activity to read.
                intent.putExtra("actionTab","MF");
                startActivity(intent);
                finish();
            }
        });
    }
}
