/*
 * Defines what a video player exposes: setting a source from a Context and Uri, preparing,
 * playing, pausing, seeking, stopping, restarting, releasing and destroying, plus volume and mute
 * control. A nested PlayerListener receives preparation, volume, size, error, completion,
 * playback-state, buffering and seek events.
 */
package com.my.target;

import android.content.Context;
import android.net.Uri;

public interface VideoPlayer {

    void setListener(PlayerListener listener);

    void setPlaybackCallback(PlaybackCallback callback);

    void setSource(Context context, Uri uri);

    void prepare();

    void play();

    boolean isReady();

    void release();

    void destroy();

    void mute();

    boolean isMuted();

    void unmute();

    boolean isLooping();

    boolean isPlaying();

    long getPosition();

    void pause();

    void seekTo(long pos);

    void setVolume(float volume);

    void stop();

    Uri getUri();

    void restart();

    interface PlayerListener {
        void onPrepared();

        void onVolumeChanged(float volume);

        void onSizeChanged(float width, float height);

        void onError(String message);

        void onCompletion();

        void onStart();

        void onPause();

        void onStop();

        void onBuffering();

        void onSeek();
    }
}
