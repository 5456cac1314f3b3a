package com.dk.relaxing.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

/**
 * One sound of the mix: the Sound, its volume from 0 to 100 (the volume bars' scale) and the
 * MediaPlayer that plays it, if any.
 */
public class Active {
    private Sound sound;
    private int vol;
    private MediaPlayer mediaPlayer;

    public Active(Sound sound, int vol) {
        this.sound = sound;
        this.vol = vol;
    }

    public Sound getSound() {
        return sound;
    }

    public int getVol() {
        return vol;
    }

    /**
     * The player, when there is one, follows the new volume.
     */
    public void setVol(int vol) {
        this.vol = vol;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(vol / 100f, vol / 100f);
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Releases the player held before, loads the sound's raw resource into the new one, looping at
     * this volume, and starts it.
     */
    public void setMediaPlayer(MediaPlayer mediaPlayer, Context context) {
        stopSound();
        this.mediaPlayer = mediaPlayer;
        try {
            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + sound.getSoundRaw().getRSound()));
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
        } catch (IOException e) {
            Log.e(MyApp.Tag, "Cannot load " + sound.name(), e);
            return;
        }
        setVol(vol);
        mediaPlayer.start();
    }

    public void playSound() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pauseSound() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Releases the player, so a stopped sound is silent for good until it is given a new one.
     */
    public void stopSound() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
