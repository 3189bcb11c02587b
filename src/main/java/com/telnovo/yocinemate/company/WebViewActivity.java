/*
 * Shows a toolbar with a white back arrow and loads the page named by the "url" intent extra into
 * a WebView. The extra is read once, in onCreate.
 */
package com.telnovo.yocinemate.company;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telnovo.yocinemate.R;

/**
 * Shows the page of the "url" extra.
 */
public class WebViewActivity extends AppCompatActivity {

    /**
     * Up runs the same code as Back, so the toolbar arrow and the system Back key both close the
     * screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);

        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
