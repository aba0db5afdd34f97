// Stand-in for XXPermissions (com.hjq.permissions, old API), which no registry here serves.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * with(activity).permission(...).request(callback): when all are granted already, hasPermission(all,
 * true) is called at once. Otherwise Android is asked for them (through a headless fragment on a
 * FragmentActivity, whose result callback checks again) and then hasPermission(granted, isAll) is
 * called for the granted ones and noPermission(denied, quick) for the ones still denied. On a plain
 * Activity, which gives no result back here, the check is made right after asking.
 */
public class XXPermissions {
    static final int REQUEST_CODE = 0x4D2;
    private static final String TAG = "XXPermissions";
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... list) {
        permissions.addAll(Arrays.asList(list));
        return this;
    }

    public void request(OnPermission callback) {
        String[] all = permissions.toArray(new String[0]);
        if (isHasPermission(activity, all)) {
            callback.hasPermission(new ArrayList<>(permissions), true);
        } else if (activity instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = all;
            fragment.callback = callback;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        } else {
            ActivityCompat.requestPermissions(activity, all, REQUEST_CODE);
            report(activity, all, callback);
        }
    }

    static void report(Activity activity, String[] all, OnPermission callback) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        boolean quick = false;
        for (String permission : all) {
            if (isHasPermission(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                quick |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (!granted.isEmpty()) callback.hasPermission(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.noPermission(denied, quick);
    }

    public static boolean isHasPermission(Context context, String... list) {
        for (String permission : list) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Opens this app's page in the system settings. */
    public static void gotoPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Asks for the permissions once attached and reports when Android answers. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        OnPermission callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) done(); // recreated: the caller is gone
            else requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] list, int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) return;
            OnPermission answer = callback;
            callback = null;
            report(getActivity(), permissions, answer);
            done();
        }

        private void done() {
            if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
