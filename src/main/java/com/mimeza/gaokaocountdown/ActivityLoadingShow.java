package com.mimeza.gaokaocountdown;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class ActivityLoadingShow extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_show);

        // Shows the loading layout for 1500 ms, then starts MainActivity from a Handler bound to
        // the main looper and closes, so back from MainActivity doesn't return here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent te = new Intent(ActivityLoadingShow.this, MainActivity.class);
                startActivity(te);
                finish();
            }
        }, 1500);
    }
}
