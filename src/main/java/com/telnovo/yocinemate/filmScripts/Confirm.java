/*
 * Shows a confirmation screen with a message supplied by the caller, plus a button that opens the
 * film script list. The text comes from the "Message" intent extra, and a "type" extra is read as
 * well. The toolbar's up arrow behaves like the back button.
 */
package com.telnovo.yocinemate.filmScripts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telnovo.yocinemate.R;

public class Confirm extends AppCompatActivity {
    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        final String type;

        setContentView(R.layout.activity_confirm);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Confirmation");

        TextView confirmText=(TextView)findViewById(R.id.confirm);
        confirmText.setText(getIntent().getStringExtra("Message"));
        type=getIntent().getStringExtra("type");
        Button button = (Button) findViewById(R.id.login);

        Button whatsappButton = (Button) findViewById(R.id.whatsapp_button);
        // INVISIBLE hides the button but keeps its space in the layout.
        whatsappButton.setVisibility(View.INVISIBLE);

        button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                // The list opens as a new activity. This screen is not finished, so back returns
                // here.
                Intent i = new Intent(Confirm.this, ListFilmScriptFragmentActivity.class);
                startActivity(i);

            }
        });





    }



}
