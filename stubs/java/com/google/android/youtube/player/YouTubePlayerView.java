// Stand-in for the YouTube Android Player API (not served): a view whose player plays nothing. It
// initializes with any non-empty key; every video it loads is taken to last ten minutes, and the
// position is where the last seek put it. Loading a video starts it, so the player reports
// onVideoStarted too, posted to the main looper as the real player's answers arrive after the
// call; it still plays nothing, and the position does not move by itself.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {
    static final int STAND_IN_DURATION_MILLIS = 10 * 60 * 1000;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
        } else {
            listener.onInitializationSuccess(this, new StandInPlayer(), false);
        }
    }

    static class StandInPlayer implements YouTubePlayer {
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;
        private int positionMillis;

        public void setPlayerStyle(PlayerStyle style) {
        }

        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        public void loadVideo(String videoId) {
            positionMillis = 0;
            if (stateListener != null) {
                stateListener.onLoading();
                stateListener.onLoaded(videoId);
                new Handler(Looper.getMainLooper()).post(() -> stateListener.onVideoStarted());
            }
        }

        public int getDurationMillis() {
            return STAND_IN_DURATION_MILLIS;
        }

        public int getCurrentTimeMillis() {
            return positionMillis;
        }

        public void seekToMillis(int millis) {
            positionMillis = millis;
            if (playbackListener != null) {
                playbackListener.onSeekTo(millis);
            }
        }
    }
}
