// Stand-in for the TB ad SDK, which cannot be had here.
package com.tb.mob.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class RequestPermission {
    public static void RequestPermissionIfNecessary(Activity activity) {
        List<String> lacking = new ArrayList<>();
        for (String p : new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                lacking.add(p);
            }
        }
        if (!lacking.isEmpty()) {
            activity.requestPermissions(lacking.toArray(new String[0]), 1);
        }
    }
}
