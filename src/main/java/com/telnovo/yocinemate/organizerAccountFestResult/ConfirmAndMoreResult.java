/*
 * Shows a confirmation screen whose message comes from the starting Intent and offers two ways on:
 * the login button opens LoginActivity_Single_Sign_in, and the second button, relabelled "Set More
 * Results", reopens the organizer's festival result list. Neither button finishes this activity,
 * so it stays on the back stack beneath whatever it starts.
 */
package com.telnovo.yocinemate.organizerAccountFestResult;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.login.LoginActivity_Single_Sign_in;

public class ConfirmAndMoreResult extends AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Turns on the toolbar's up arrow, whose press reaches onSupportNavigateUp and goes back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Confirmation");
        TextView message = findViewById(R.id.confirm);
        // The text comes from the "Message" extra; if the caller sent none, getStringExtra returns
        // null and the view shows no text.
        message.setText(getIntent().getStringExtra("Message"));
        String type=getIntent().getStringExtra("type");
        Button login_button = findViewById(R.id.login);
        Button whatsapp_button = findViewById(R.id.whatsapp_button);
        whatsapp_button.setText("Set More Results");
        // Opens the sign-in screen as a new activity on top of this one.
        login_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent homeIntent = new Intent(ConfirmAndMoreResult.this,
                        LoginActivity_Single_Sign_in.class);
                startActivity(homeIntent);
            }
        });
        // Leads back to DisplayListOrganizerFestivalResultActivity, where another festival can be
        // picked to declare more results.
        whatsapp_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent homeIntent = new Intent(ConfirmAndMoreResult.this,
                        DisplayListOrganizerFestivalResultActivity.class);
                startActivity(homeIntent);
            }
        });
    }
}
