/*
 * Plays the YouTube video whose link arrives in the intent's ApplicationsModel, with 10-second and
 * 2-minute seek buttons, full-screen and close buttons, time labels and a rating dialog that hands
 * off to ReviewSubmitListener. onCreate wires the buttons and starts player initialization;
 * onInitializationSuccess stores the player, attaches the two inner listeners and loads the video
 * id parsed from the link. Each time playback starts, a background thread refreshes the
 * current-time label about once a second on the UI thread until progressSeconds is pushed past
 * durationSeconds or the thread is interrupted. When the video ends the player is swapped for a
 * thank-you layout, which the repeat button reverses.
 */
package com.telnovo.yocinemate.youTube;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.firebase.auth.FirebaseAuth;
import com.startapp.sdk.adsbase.StartAppAd;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YouTubeMainActivity extends YouTubeBaseActivity
		implements YouTubePlayer.OnInitializedListener {

	private YouTubePlayerView playerView;



	Button fullScreenButton, commentButton;
	LinearLayout thankLayout;
	Button closeButton;
	String membership;
	TextView totalTimeView;
	TextView currentTimeView;
	private PlayerStateListener stateListener;
	private PlaybackEventListener eventListener;
	ApplicationsModel application;
	private YouTubePlayer player;
	/**
	 * Written on the UI thread and read by the timer thread, hence volatile; pushing
	 * progressSeconds above durationSeconds is how the timer is stopped, as the shown code only
	 * ever sets it to 1 or to durationSeconds + 100.
	 */
	volatile int durationSeconds;
	volatile int progressSeconds;
	private Thread timerThread;
	/**
	 * Last position sampled by the timer's UI updates; the seek and full-screen buttons work from
	 * it, so they start from 0 until the first tick.
	 */
	long currentMillis;
	long durationMillis=0;
	Integer seekSeconds = 1;
	FirebaseAuth auth;


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 matches the recovery dialog shown in onInitializationFailure, so
		// initialization is retried after the user resolves the error.
		if (requestCode == 1) {
			getPlayerProvider().initialize(
					"YOUR_YOUTUBE_API_KEY", this);
		}
	}

	@Override
	public void onBackPressed() {
		// player stays null until initialization succeeds.
		if (player == null) { finish(); return; }
		player.play();
		durationMillis = player.getDurationMillis();
		durationSeconds=(int)(durationMillis / 1000);
		// Pushing progress past the duration ends the timer loop before the activity closes.
		progressSeconds=durationSeconds+100;
		finish();
	}

	@Override
	protected void onDestroy() {
		if (timerThread != null) {
			// Interrupting breaks the timer out of wait(1000) so its thread returns.
			timerThread.interrupt();
		}
		progressSeconds = durationSeconds + 100;
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		//Hiding the title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//Setting status bar Color
		Window window = this.getWindow();
		window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this,R.color.black));
		//Reading the display orientation; the value is not used
		WindowManager windowManager = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));
		windowManager.getDefaultDisplay().getOrientation();
		auth = FirebaseAuth.getInstance();
		setContentView(R.layout.activity_main_youtube);
		Intent earlier_got_intent = getIntent();
		Bundle extras= earlier_got_intent.getExtras();
		// The launching intent must carry extras with an "applicationsModel" parcelable; the video
		// link and the review both come from it.
		application = extras.getParcelable("applicationsModel");
		SharedPreferences sp = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit_sp = sp.edit();
		membership = sp.getString("memberShip", null);
		// Ads show only for a stored membership of "N" or "P" in any letter case; a missing
		// preference reads as null and shows none.
		if("N".equalsIgnoreCase(membership) || "P".equalsIgnoreCase(membership)) {
			StartAppAd.showAd(this);
		}
		stateListener = new PlayerStateListener();
		eventListener = new PlaybackEventListener();
		closeButton = findViewById(R.id.button_close);
		thankLayout = findViewById(R.id.layout_thank);
		totalTimeView = findViewById(R.id.total_time);
		currentTimeView = findViewById(R.id.current_time);
		commentButton = findViewById(R.id.comment);
		commentButton.setOnClickListener(
				new OnClickListener() {
					public void onClick(View v) {
						showRatingDialog();
					}
				}
		);
		fullScreenButton = findViewById(R.id.full_screen);
		fullScreenButton.setOnClickListener(
				new OnClickListener() {
					public void onClick(View v) {
						if (player == null) return;
						player.setFullscreen(true);
						// Stops the timer by pushing progress past the duration, then pauses and
						// seeks back to the last sampled position; the timer restarts only when
						// onPlaying fires again.
						durationMillis = player.getDurationMillis();
						durationSeconds = (int) (durationMillis / 1000);
						progressSeconds = durationSeconds + 100;
						player.pause();
						player.seekToMillis((int) currentMillis);
						System.out.println("currentTimeSeccurrentTimeSec"+(int) currentMillis);
					}
				}
		);
		closeButton.setOnClickListener(
				new OnClickListener() {
					public void onClick(View v) {
						if (player == null) { finish(); return; }
						player.play();
						durationMillis = player.getDurationMillis();
						durationSeconds = (int) (durationMillis / 1000);
						progressSeconds = durationSeconds + 100;
						finish();
					}
				}
		);
		final Button doubleForwardButton = findViewById(R.id.double_forward);
		doubleForwardButton.setOnClickListener(
				new OnClickListener() {
					public void onClick(View v) {
						if (player == null) return;
						// Whole seconds from the last sample, e.g. 65400 ms gives 65, plus 120 is
						// 185, so the player seeks to 185000 ms.
						seekSeconds = ((int) (currentMillis / 1000));
						doubleForwardButton.setTextColor(YouTubeMainActivity.this.getResources().getColor(R.color.md_yellow_900));
						Toast.makeText(getApplicationContext(), "2Min", Toast.LENGTH_SHORT).show();
						seekSeconds = seekSeconds + 120;
						player.seekToMillis(seekSeconds * 1000);
					}
				}
		);
		Button doubleBackButton = findViewById(R.id.double_back);
		doubleBackButton.setOnClickListener(
				new OnClickListener() {
					public void onClick(View v) {
						if (player == null) return;
						seekSeconds = ((int) (currentMillis / 1000));
						Toast.makeText(getApplicationContext(), "2Min", Toast.LENGTH_SHORT).show();
						// Only jumps back when more than 120 s in; at 100 s the click does nothing
						// rather than seeking to 0.
						if (seekSeconds > 120) {
							seekSeconds = seekSeconds - 120;
							player.seekToMillis(seekSeconds * 1000);
						}
					}
				}
		);
		Button forwardButton = findViewById(R.id.forward);
		forwardButton.setOnClickListener(
				new OnClickListener() {
					public void onClick(View v) {
						if (player == null) return;
						seekSeconds = ((int) (currentMillis / 1000));
						Toast.makeText(getApplicationContext(), "10Sec", Toast.LENGTH_SHORT).show();
						seekSeconds = seekSeconds + 10;
						player.seekToMillis(seekSeconds * 1000);
					}
				}
		);
		Button backButton = findViewById(R.id.back);
		backButton.setOnClickListener(
				new OnClickListener() {
					public void onClick(View v) {
						if (player == null) return;
						seekSeconds = ((int) (currentMillis / 1000));
						Toast.makeText(getApplicationContext(), "10Sec", Toast.LENGTH_SHORT).show();
						// Same rule with 10 s: at 8 s nothing moves.
						if (seekSeconds > 10) {
							seekSeconds = seekSeconds - 10;
							player.seekToMillis(seekSeconds * 1000);
						}
					}
				}
		);
		playerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
		// Initialization is asynchronous and reports back through onInitializationSuccess or
		// onInitializationFailure.
		playerView.initialize("YOUR_YOUTUBE_API_KEY",
				this);
		Button repeatButton = (Button) findViewById(R.id.repeat);
		repeatButton.setOnClickListener(
				new OnClickListener() {
					public void onClick(View v) {
						playerView.setFocusable(true);
						playerView.setClickable(true);
						playerView.setVisibility(View.VISIBLE);
						thankLayout.setVisibility(View.GONE);
						thankLayout.setFocusable(true);
						thankLayout.setClickable(true);
						// Restarts from the beginning after onVideoEnded swapped the player for
						// the thank-you layout.
						player.seekToMillis(0);
						player.play();
						seekSeconds = 0;
					}
				}
		);

	}

	private final class PlayerStateListener implements  YouTubePlayer.PlayerStateChangeListener
	{
	    @Override
	    public void onLoaded(String arg0) {
			updateCurrentTime();
			long totalTime = player.getDurationMillis();
			// Also sets the bound the timer loop counts against; the label has no zero padding,
			// e.g. 125 s shows "2:5".
			durationSeconds = (int) (totalTime / 1000);
	      	long minute = durationSeconds / 60;
			long second = durationSeconds % 60;
			String totalTimeString = String.valueOf(minute) + ":" + String.valueOf(second);
			totalTimeView.setText(totalTimeString);
	    }

	    @Override
	    public void onLoading() {
			updateCurrentTime();
	    }

	    @Override
	    public void onAdStarted() {
	      updateCurrentTime();
	    }

	    @Override
	    public void onVideoStarted() {

	    }


	    @Override
	    public void onVideoEnded() {
			updateCurrentTime();
			// Hides the player and shows the thank-you layout until the repeat button reverses
			// this.
			playerView.setFocusable(false);
			playerView.setClickable(false);
			playerView.setVisibility(View.GONE);
			thankLayout.setVisibility(View.VISIBLE);
			thankLayout.setFocusable(false);
			thankLayout.setClickable(false);

	    }

	    @Override
	    public void onError(YouTubePlayer.ErrorReason arg0) {
			Toast.makeText(YouTubeMainActivity.this, String.format(getString(R.string.error_player), arg0.toString()), Toast.LENGTH_LONG).show();
	    }
	  }

	private final class PlaybackEventListener implements YouTubePlayer.PlaybackEventListener {

	    @Override
	    public void onBuffering(boolean arg0) {
			updateCurrentTime();
	    }

		@Override
		public void onPaused() {

		}

		@Override
		public void onSeekTo(int i) {
			updateCurrentTime();
		}

		@Override
		public void onPlaying() {
			// Each onPlaying starts a fresh thread that ticks about once a second for at most
			// durationSeconds ticks, and runs no ticks while durationSeconds is still 0.
			Thread timer = new Thread() {
				@Override
				public void run() {
					for (int tick = 1; tick <= durationSeconds && progressSeconds <= durationSeconds; tick++) {
						// wait() needs the monitor of the object it is called on, here the thread
						// itself, or it throws IllegalMonitorStateException.
						synchronized (this) {
							try {
								wait(1000);
								runOnUiThread(new Runnable() {
									public void run() {
										// Checked again on the UI thread because progress may have
										// been pushed past the duration between the wait and this
										// runnable.
										if (progressSeconds <= durationSeconds) {
											currentMillis = player.getCurrentTimeMillis();
											long totalTime = currentMillis;

											// e.g. 185000 ms gives 3 minutes and 5 seconds, shown
											// as "3:5".
											long minute = totalTime / (1000 * 60);
											long second = totalTime / 1000 % 60;
											String totalTimeString = String.valueOf(minute) + ":" + String.valueOf(second);
											currentTimeView.setText(String.valueOf(totalTimeString));
										}
									}
								});
							} catch (InterruptedException e) {
								e.printStackTrace();
								return;
							}
						}
					}
				}
			};
			// Interrupting the previous timer before replacing the reference keeps a single timer
			// on the label; resetting progress to 1 re-opens the loop condition that a stop had
			// closed.
			if (timerThread != null) {
				timerThread.interrupt();
			}
			progressSeconds = 1;
			timerThread = timer;
			timer.start();
		}

		@Override
		public void onStopped() {

		}
	  }

	private void updateCurrentTime() {
		// Called only from player listener callbacks, which are attached after player is set in
		// onInitializationSuccess.
		int currentTime = player.getCurrentTimeMillis();
		long minute = (currentTime / 1000) / 60;
		long second = (currentTime / 1000) % 60;
		String totalTimeString = String.valueOf(minute) + ":" + String.valueOf(second);
		this.currentTimeView.setText(String.valueOf(totalTimeString));
	}

	/**
	 * The player view doubles as the provider used to retry initialization in onActivityResult.
	 */
	private YouTubePlayer.Provider getPlayerProvider() {
		return ((YouTubePlayerView) findViewById(R.id.youtube_view));
	}

	/**
	 * Builds a new rating dialog on each press of the comment button; its OK button submits
	 * through ReviewSubmitListener, which also dismisses it.
	 */
	private void showRatingDialog() {
		ViewGroup viewGroup = findViewById(android.R.id.content);
		View dialogView = LayoutInflater.from(this).inflate(R.layout.my_dialog_youtube_video_rating, viewGroup, false);
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
		builder.setView(dialogView);
		androidx.appcompat.app.AlertDialog dialog = builder.create();
		Button closeButton = dialogView.findViewById(R.id.buttonOk);
		final EditText feedbackText = (EditText) dialogView.findViewById(R.id.feedback);
		final RatingBar ratingBar = (RatingBar) dialogView.findViewById(R.id.ratingBar);
		closeButton.setOnClickListener(new ReviewSubmitListener(this, feedbackText, ratingBar, dialog));
		dialog.show();
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider arg0, YouTubeInitializationResult errorReason) {
		if (errorReason.isUserRecoverableError()) {
			// Recoverable errors show a dialog under request code 1, handled by onActivityResult.
			errorReason.getErrorDialog(this, 1).show();
		}
		else {
			String errorMessage = String.format(getString(R.string.error_player), errorReason.toString());
			Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
		this.player = player;
		player.setPlayerStateChangeListener(stateListener);
		player.setPlaybackEventListener(eventListener);
		// A restored player keeps its state, so the video is loaded and styled only on a fresh
		// start.
		if (!wasRestored) {
			String videoId = extractVideoId(application.getLink());
			player.loadVideo(videoId);
			player.setFullscreen(false);
			player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
		}
	}

	private String extractVideoId(String input) {
		String pattern = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";
		if (Pattern.compile(pattern).matcher(input).find()) {
			// A second matcher is built because the one used for the test was not kept.
			Matcher videoMatcher = Pattern.compile(pattern).matcher(input);
			if (videoMatcher.find()) {
				return videoMatcher.group();
			}
		}
		// With no marker found the id is empty, and it is still passed to loadVideo.
		return "";
	}
}
