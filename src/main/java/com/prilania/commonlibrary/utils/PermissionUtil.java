/*
 * Checks for the storage write permission and asks for it when it is missing.
 */
package com.prilania.commonlibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {

    /**
     * True when storage may be written; else asks for it and returns false.
     */
    public static boolean requestStoragePermissions(Context context) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The context must be an Activity, or the cast throws. The user's answer arrives later in
        // that activity's onRequestPermissionsResult with request code 1, so false means not yet
        // granted.
        ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 1);
        return false;
    }
}
