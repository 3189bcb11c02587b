/*
 * Shows a confirmation screen with the text passed in the launching intent's "Message" extra,
 * keeps the WhatsApp button hidden, and moves on to WatchMovieActivity when the login button is
 * pressed.
 */
package com.telnovo.yocinemate.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telnovo.yocinemate.R;

public class Confirm extends AppCompatActivity
{
    @Override
    public boolean onSupportNavigateUp()
    {
        // The toolbar's Up arrow acts like the system back key, returning to whatever started this
        // screen; returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);

        final androidx.appcompat.widget.Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Confirmation");

        final String msg = getIntent().getStringExtra("Message");
        ((TextView)findViewById(R.id.confirm)).setText( msg);
        final String msgType = getIntent().getStringExtra("type");

        final Button loginButton = (Button)findViewById(R.id.login);
        Button whatsAppButton = (Button)findViewById(R.id.whatsapp_button);
        // INVISIBLE hides the button but keeps its space in the layout, so the other views do not
        // shift as they would with GONE.
        whatsAppButton.setVisibility(View.INVISIBLE);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Confirm.this,com.telnovo.yocinemate.myaccount.WatchMovieActivity.class);
                startActivity(intent);
                // Finishing removes the confirmation from the back stack, so pressing back in
                // WatchMovieActivity does not show this message again.
                finish();

            }
        });
    }
}
