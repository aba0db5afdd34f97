/*
 * onStartCommand restarts a single main-thread loop in which _tick calls refresh and posts itself
 * again a minute later, until onDestroy removes it. refresh initialises DataManager with the
 * service context and redraws the widget. It sends the motto request only when the stored user
 * info allows one, and redraws again after a non-empty answer is stored.
 */
package com.mimeza.gaokaocountdown.widget;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps WidgetCountDown1 current while the app runs: redraws it every minute (the day count
 * changes at midnight) and fetches the motto of the day once the stored one is out of date.
 */
public class UpdateService extends Service {
    private static final long PERIOD = 60 * 1000;
    private final Handler _handler = new Handler(Looper.getMainLooper());
    private final Runnable _tick = new Runnable() {
        @Override
        public void run() {
            refresh();
            _handler.postDelayed(this, PERIOD);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing the tick first keeps repeated start commands from running several loops at
        // once.
        _handler.removeCallbacks(_tick);
        _handler.post(_tick);
        // START_STICKY asks the system to recreate the service after it is killed, which starts
        // the loop again.
        return START_STICKY;
    }

    private void refresh() {
        DataManager.getInstance().init(this);
        WidgetCountDown1.update(this);
        if (!DataManager.getInstance().getUserInfo().canGetMainPageGeYan()) return;
        NetManager.getInstance().sendGetMainPageGeYan(new Callback<Net.ackMainPageGeYan>() {
            @Override
            public void onResponse(Call<Net.ackMainPageGeYan> call, Response<Net.ackMainPageGeYan> response) {
                // Only the first motto of the list is stored. An empty list or a non-200 answer
                // keeps the old one.
                if (200 == response.code() && response.body().ret_data != null && response.body().ret_data.size() > 0) {
                    DataManager.getInstance().onGetMainGeYan(true, response.body().ret_data.get(0), UpdateService.this);
                    WidgetCountDown1.update(UpdateService.this);
                }
            }

            @Override
            public void onFailure(Call<Net.ackMainPageGeYan> call, Throwable t) {
            }
        });
    }

    @Override
    public void onDestroy() {
        _handler.removeCallbacks(_tick);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
