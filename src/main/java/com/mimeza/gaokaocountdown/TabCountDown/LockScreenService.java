package com.mimeza.gaokaocountdown.TabCountDown;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.mimeza.gaokaocountdown.Tool.DataManager;

/**
 * Started by MainActivity.checkLockScreen while the lock-screen setting (UserConfig.bUserLockScreen)
 * is on. SCREEN_OFF can only be received by a receiver registered at run time, so this service
 * holds one and shows ActivityLockScreen each time the screen turns off.
 */
public class LockScreenService extends Service {
    private final BroadcastReceiver _screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) return;
            DataManager.getInstance().init(context);
            // The setting is read again, in case it was switched off without stopping the service.
            if (DataManager.getInstance().getConfig().bUserLockScreen) {
                Intent lock = new Intent(context, ActivityLockScreen.class);
                lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(lock);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(_screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(_screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
