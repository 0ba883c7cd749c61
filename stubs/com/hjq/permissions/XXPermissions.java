// Stand-in for XXPermissions (not served here): asks for the permissions not yet granted through
// the activity's own permission request (the headless w_2 fragment) and reports to the callback;
// when all are granted already, it reports at once.
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (denied(permissions).isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        w_2 fragment = new w_2(0);
        int requestCode;
        Random random = new Random();
        do {
            requestCode = random.nextInt(256);
        } while (w_2.e.contains(requestCode));
        w_2.e.add(requestCode);
        Bundle bundle = new Bundle();
        bundle.putInt("request_code", requestCode);
        bundle.putStringArrayList("request_permissions", new ArrayList<>(permissions));
        fragment.setArguments(bundle);
        fragment.a = true;
        fragment.d = (asked, results) -> report(callback);
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    private void report(OnPermissionCallback callback) {
        List<String> denied = denied(permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // never is always false in this stub, while XXPermissions passes true when the user
            // has chosen not to be asked again.
            callback.onDenied(denied, false);
        }
    }

    private List<String> denied(List<String> asked) {
        List<String> denied = new ArrayList<>();
        for (String permission : asked) {
            // Every permission is checked with checkSelfPermission here, while XXPermissions
            // checks special permissions such as the overlay permission in their own way.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
