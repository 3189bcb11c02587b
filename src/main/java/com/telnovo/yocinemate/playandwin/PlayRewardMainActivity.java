/*
 * Shows a screen with one button that opens DisplayListPlayRewardVideoActivity.
 */
package com.telnovo.yocinemate.playandwin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.telnovo.yocinemate.R;

public class PlayRewardMainActivity extends AppCompatActivity {
    Button showVideoButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ad_video);
        // The showVideoBtn id must exist in activity_main_ad_video; otherwise findViewById returns
        // null and the next line throws.
        showVideoButton = (Button) findViewById(R.id.showVideoBtn);
        showVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen stays on the back stack, so pressing back from the list returns
                // here.
                startActivity(new Intent(PlayRewardMainActivity.this, DisplayListPlayRewardVideoActivity.class));
            }
        });
    }
}
