// Stand-in for the YouTube Android Player API's player (not served): renders nothing; keeps the
// video id, position and play state and reports them to the listeners on the main looper.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;

final class KeptStatePlayer implements YouTubePlayer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PlayerStateChangeListener stateListener;
    private PlaybackEventListener playbackListener;
    private String videoId;
    private int positionMillis;
    private boolean playing;

    @Override
    public void loadVideo(String videoId) {
        load(videoId, true);
    }

    @Override
    public void cueVideo(String videoId) {
        load(videoId, false);
    }

    private void load(final String id, final boolean start) {
        videoId = id;
        positionMillis = 0;
        playing = start;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onLoading();
                    stateListener.onLoaded(id);
                    if (start) {
                        stateListener.onVideoStarted();
                    }
                }
                if (start && playbackListener != null) {
                    playbackListener.onPlaying();
                }
            }
        });
    }

    @Override
    public void play() {
        playing = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playbackListener != null) {
                    playbackListener.onPlaying();
                }
            }
        });
    }

    @Override
    public void pause() {
        playing = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playbackListener != null) {
                    playbackListener.onPaused();
                }
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void seekToMillis(int milliSeconds) {
        positionMillis = Math.max(0, Math.min(milliSeconds, getDurationMillis()));
        final int position = positionMillis;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playbackListener != null) {
                    playbackListener.onSeekTo(position);
                }
            }
        });
    }

    /**
     * The position moves only on load or seek and never with elapsed time, unlike the real player.
     */
    @Override
    public int getCurrentTimeMillis() {
        return positionMillis;
    }

    /**
     * Comes from the yocinemate.youtube.duration property (0 if unset), not from the video.
     */
    @Override
    public int getDurationMillis() {
        return Integer.getInteger("yocinemate.youtube.duration", 0);
    }

    /**
     * Empty here; the real player switches fullscreen mode.
     */
    @Override
    public void setFullscreen(boolean fullscreen) {
    }

    @Override
    public void setPlayerStyle(PlayerStyle style) {
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        stateListener = listener;
    }

    @Override
    public void setPlaybackEventListener(PlaybackEventListener listener) {
        playbackListener = listener;
    }
}
