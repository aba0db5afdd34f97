package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

/**
 * Started service (onBind gives null) driven by the "msg" extra: 1 loads "url" in a loop without
 * starting it, 2 pauses, 3 plays, 4 stops and rewinds.
 */
public class MusicService extends Service {
    private MediaPlayer player;
    /**
     * Counts loads and destroys on the main thread; a created player is kept only if no later load
     * or destroy came while it was being made.
     */
    private int _loadId;

    private void stop() {

        if (player != null) {
            player.seekTo(0);
            // After stop() a MediaPlayer must be prepared again before start(). Preparing here
            // lets a later play() begin from the start; it runs in the background, as a remote url
            // would block the main thread.
            player.stop();
            try {
                player.prepareAsync();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private void pause() {

        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    private void play() {

        // Does nothing while no player exists, including while case 1 is still creating it.
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    @Override
    public void onCreate() {

        super.onCreate();
    }

    @Override
    public void onDestroy() {
        _loadId++;
        if (player != null) {
            player.stop();
            // Frees the player's native resources; the null stops later commands from touching it.
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {

                // A missing "msg" reads as 0 and falls through to default, doing nothing.
                int msg = bundle.getInt("msg");
                final String url = bundle.getString("url", "");

                switch (msg) {
                    case 1:
                        // The previous player is released first so two tracks never loop at once.
                        if (player != null) {
                            player.stop();
                            player.release();
                            player = null;
                        }
                        // MediaPlayer.create prepares synchronously, which can block on a remote
                        // url, so it runs off the main thread and hands the player back to it.
                        final int loadId = ++_loadId;
                        final Handler main = new Handler();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    // create returns null on failure; setLooping then throws, and
                                    // the exception is only logged.
                                    final MediaPlayer created = MediaPlayer.create(MusicService.this, Uri.parse(url));
                                    created.setLooping(true);
                                    main.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (loadId == _loadId) {
                                                player = created;
                                            } else {
                                                created.release();
                                            }
                                        }
                                    });
                                }
                                catch (Exception e)
                                {
                                    Log.d("", "e="+e.toString());
                                }

                            }
                        }).start();
                        break;
                    case 2:
                        pause();
                        break;
                    case 3:
                        play();
                        break;
                    case 4:
                        stop();
                        break;
                    default:
                        break;
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

}
