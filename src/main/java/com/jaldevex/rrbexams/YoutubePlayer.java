/*
 * Plays the YouTube video whose id arrives in the "videoid" intent extra, in a chromeless player
 * whose only control is the SeekBar. onCreate shows a loading dialog and starts player
 * initialization. On success the callback stores the player, attaches both listeners, loads the
 * video and dismisses the dialog; on failure it shows a toast and dismisses the dialog. Once the
 * video starts, a runnable on mHandler moves the SeekBar to the played percentage every 100 ms,
 * and dragging the SeekBar turns a percentage back into a playback time. The activity finishes
 * when the video ends, and onDestroy removes the pending runnable.
 */
package com.jaldevex.rrbexams;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.Toast;

import com.github.ybq.android.spinkit.style.Wave;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YoutubePlayer extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
	SeekBar seekBar;
	String VIDEO_ID;
	public static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
	YouTubePlayerView youTubePlayerView;
	/**
	 * Null until initialization succeeds; the SeekBar listener and displayCurrentTime both check
	 * it, so a drag before then does nothing.
	 */
	YouTubePlayer mPlayer;
	ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.youtubeplayeractivity);

		initProgress();
		if(!pDialog.isShowing()) {
			pDialog.show();
		}

		Intent intent = getIntent();
		VIDEO_ID = intent.getStringExtra("videoid");
		seekBar = findViewById(R.id.seekPlayer);
		youTubePlayerView = findViewById(R.id.youtube_player);


		youTubePlayerView.initialize(API_KEY, this);
		seekBar.setOnSeekBarChangeListener(mVideoSeekBarChangeListener);
		mHandler = new Handler();

	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
		if (null == player) return;
		mPlayer = player;

		mPlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
		mPlayer.setPlayerStateChangeListener(playerStateChangeListener);
		mPlayer.setPlaybackEventListener(playbackEventListener);
		mPlayer.loadVideo(VIDEO_ID);
		if(pDialog.isShowing()) {
			pDialog.dismiss();
		}
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
		Toast.makeText(this, "Failured to Initialize!", Toast.LENGTH_LONG).show();
		if(pDialog.isShowing()) {
			pDialog.dismiss();
		}
	}


	/**
	 * Field initializers run when the activity object is built, before onCreate, so the Handler
	 * made in onCreate replaces this null before any player callback can use it.
	 */
	private Handler mHandler = null;
	private YouTubePlayer.PlaybackEventListener playbackEventListener = new YouTubePlayer.PlaybackEventListener() {

		@Override
		public void onBuffering(boolean isBuffering) {
		}

		@Override
		public void onPaused() {
		}

		@Override
		public void onPlaying() {
		}

		@Override
		public void onSeekTo(int newPositionMillis) {
		}

		@Override
		public void onStopped() {
		}

	};

	private YouTubePlayer.PlayerStateChangeListener playerStateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {

		@Override
		public void onAdStarted() {
		}

		@Override
		public void onError(YouTubePlayer.ErrorReason reason) {
		}

		@Override
		public void onLoaded(String videoId) {
		}

		@Override
		public void onLoading() {
		}

		@Override
		public void onVideoEnded() {
			// Closes the player screen as soon as playback reaches the end.
			finish();
		}


		@Override
		public void onVideoStarted() {
			// Starts the 100 ms progress loop; the runnable reposts itself, so it keeps running
			// until onDestroy removes it.
			mHandler.postDelayed(runnable, 100);
		}

	};

	SeekBar.OnSeekBarChangeListener mVideoSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean isFromUser) {
			if (isFromUser && null != mPlayer) {
				// Progress is a percentage in the SeekBar's default range of 0 to 100, e.g. 25 on
				// a 240000 ms video seeks to 25 * 240000 / 100 = 60000 ms. Only user drags seek,
				// so setProgress from displayCurrentTime does not loop back into a seek.
				mPlayer.seekToMillis(progress * mPlayer.getDurationMillis() / 100);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	};

	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			displayCurrentTime();
			mHandler.postDelayed(this, 100);
		}
	};

	void initProgress() {
		Wave wave = new Wave();
		wave.setColor(Color.parseColor("#000000"));
		pDialog = new ProgressDialog(this, R.style.Theme_MyDialog);
		pDialog.setMessage("Wait video loading..");
		// Cancelable, so Back can close the dialog while the player is still loading.
		pDialog.setCancelable(true);
		pDialog.setIndeterminateDrawable(wave);
	}

	private void displayCurrentTime() {
		if (null == mPlayer) return;
		int seekProgress = 0;
		try {
			int currentTimeMillis = mPlayer.getCurrentTimeMillis();
			int durationMillis = mPlayer.getDurationMillis();
			// Integer percentage of time played, e.g. 30000 of 120000 ms gives 25. Before the
			// duration is known (0), or once the position reaches it, the guard yields 0 and
			// avoids dividing by zero; a player call that throws IllegalStateException also leaves
			// 0.
			seekProgress = (currentTimeMillis < durationMillis ? currentTimeMillis * 100 / durationMillis : 0);
		}

		catch (IllegalStateException ise) {
		}

		catch (ArithmeticException ae) {
		}

		if (seekProgress >= 0) {
			seekBar.setProgress(seekProgress);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mHandler.removeCallbacks(runnable);
	}


}
