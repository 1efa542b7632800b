/*
 * Formats epoch milliseconds with a SimpleDateFormat pattern in the default locale and time zone,
 * building a new formatter on every call.
 */
package com.prilania.vtbwallpaperthree.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {

    public static String formatDateTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
