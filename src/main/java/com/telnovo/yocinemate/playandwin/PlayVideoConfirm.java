/*
 * Shows a confirmation screen whose text comes from the Message extra. Its one button opens
 * DisplayListPlayRewardVideoActivity and closes this screen.
 */
package com.telnovo.yocinemate.playandwin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telnovo.yocinemate.R;

public class PlayVideoConfirm extends AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave like the back key.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The action bar is non-null here because the toolbar was just installed as the action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SharedPreferences sp = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        String memberShip = sp.getString("memberShip", null);

        setTitle("Confirmation");

        TextView confirmMessage = findViewById(R.id.confirm);

        String message = getIntent().getStringExtra("Message");
        // A missing Message extra gives null, which the TextView shows as empty text.
        confirmMessage.setText(message);

        String type = getIntent().getStringExtra("type");

        Button loginBtn = findViewById(R.id.login);

        Button whatsappButton = findViewById(R.id.whatsapp_button);
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        whatsappButton.setVisibility(View.INVISIBLE);

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(PlayVideoConfirm.this, DisplayListPlayRewardVideoActivity.class);
                startActivity(intent);
                // finish removes this screen from the back stack, so pressing back from the list
                // does not return to it.
                finish();

            }
        });

    }
}
