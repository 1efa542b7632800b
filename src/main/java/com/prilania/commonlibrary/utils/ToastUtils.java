/*
 * Shows short toasts through one static context, which init must set before showShort. Holding the
 * application context keeps no activity alive.
 */
package com.prilania.commonlibrary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Context context;

    /**
     * BaseActivity hands in the application context before any screen can toast.
     */
    public static void init(Context appContext) {
        context = appContext;
    }

    public static void showShort(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
