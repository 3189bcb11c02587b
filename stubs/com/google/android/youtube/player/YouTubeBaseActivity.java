// Stand-in for the YouTube Android Player API (not served): the activity the player screens extend.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
