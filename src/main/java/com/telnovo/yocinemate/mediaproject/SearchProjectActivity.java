/*
 * Screen that only inflates searchproject_activity, with no further setup or listeners.
 */
package com.telnovo.yocinemate.mediaproject;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telnovo.yocinemate.R;

public class SearchProjectActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchproject_activity);
    }
}
