/*
 * Shows the text passed in the "Message" extra, hides the WhatsApp button and offers one button
 * that starts IndexActivity and closes this screen.
 */
package com.telnovo.yocinemate.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.welcome.IndexActivity;

/**
 * Confirmation screen: shows the "Message" extra and goes back home.
 */
public class Confirm extends AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like Back, so it returns to whichever screen started this one rather
        // than to a fixed parent.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Confirmation");

        ((TextView) findViewById(R.id.confirm)).setText(getIntent().getStringExtra("Message"));
        // INVISIBLE, unlike GONE, keeps the button's space in the layout, so the views around it
        // stay where they are.
        findViewById(R.id.whatsapp_button).setVisibility(View.INVISIBLE);
        Button homeButton = (Button) findViewById(R.id.login);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Confirm.this, IndexActivity.class));
                // Finishing removes this screen from the back stack, so Back from the home screen
                // does not return here.
                finish();
            }
        });
    }
}
