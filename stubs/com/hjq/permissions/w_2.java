// Stand-in for XXPermissions (not served here): the headless fragment that asks for the permissions
// in its arguments through the activity's own permission request and reports the result to d.
package com.hjq.permissions;

import android.app.Fragment;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class w_2 extends Fragment {
    /** Request codes in use. */
    public static final Set<Integer> e = Collections.synchronizedSet(new HashSet<>());

    public final int kind;
    /** Set when the request is still to be made. */
    public boolean a;
    public OnRequestPermissionsResultCallback d;

    public w_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (a) {
            a = false;
            Bundle arguments = getArguments();
            ArrayList<String> permissions = arguments.getStringArrayList("request_permissions");
            requestPermissions(permissions.toArray(new String[0]), arguments.getInt("request_code"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        e.remove(requestCode);
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (d != null) {
            d.onRequestPermissionsResult(permissions, grantResults);
        }
    }
}
