package com.drameto.AppPro;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.drameto.mu_22_mid.R;

/**
 * Key-click sound played on every button press and strip touch. The click is the first sample
 * loaded, so play(1) plays it.
 */
public class SoundPoolUtil {

    /**
     * The single instance keeps only the application context, so no activity is held.
     */
    private static SoundPoolUtil instance;

    private final SoundPool soundPool;

    /**
     * Sample ids that have finished loading; play ignores a sample that is not ready yet.
     */
    private final boolean[] loaded = new boolean[2];

    public static synchronized SoundPoolUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPoolUtil(context.getApplicationContext());
        }
        return instance;
    }

    private SoundPoolUtil(Context context) {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // Up to four clicks can sound at once when taps come quickly.
        soundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(attributes).build();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                // Status 0 means success. Only ids that fit the two-slot array are recorded, which
                // here is sample 1.
                if (status == 0 && sampleId > 0 && sampleId < loaded.length) {
                    loaded[sampleId] = true;
                }
            }
        });
        // 1 = key click
        soundPool.load(context, R.raw.key_click, 1);
    }

    /**
     * Runs on the UI thread on each tap, so it never throws.
     */
    public void play(int soundID) {
        // Taps before loading finishes, or with any other id, stay silent.
        if (soundID <= 0 || soundID >= loaded.length || !loaded[soundID]) {
            return;
        }
        try {
            // Full volume on both sides, priority 1, no loop, normal rate.
            soundPool.play(soundID, 1f, 1f, 1, 0, 1f);
        } catch (RuntimeException e) {
            // no sound this time
        }
    }
}
