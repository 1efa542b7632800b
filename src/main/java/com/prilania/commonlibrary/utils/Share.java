/*
 * Process-wide flags kept in one shared instance; screens read isReview before loading ads.
 */
package com.prilania.commonlibrary.utils;

public class Share {
    private static final Share INSTANCE = new Share();
    /**
     * false: ads are asked for; true: no ads.
     */
    public boolean isReview = false;

    public static Share getInstance() {
        return INSTANCE;
    }
}
