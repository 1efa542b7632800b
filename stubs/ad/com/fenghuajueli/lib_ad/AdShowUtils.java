// Stand-in for the ad SDK com.fenghuajueli.lib_ad, which can't be had: no ad ever loads.
// Banners stay empty; reward and full-screen ads answer onAdLoadError() at once, so the action
// that waits for them runs straight away.
package com.fenghuajueli.lib_ad;

import android.app.Activity;
import android.view.ViewGroup;

public class AdShowUtils {
    private static final AdShowUtils INSTANCE = new AdShowUtils();

    public interface RewardAdInteractionListener {
        void onAdLoadError();

        void onAdShow();

        void onAdVideoBarClick();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();
    }

    public interface ChapinFullListener {
        void onAdShow();

        void onAdLoadError();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public static AdShowUtils getInstance() {
        return INSTANCE;
    }

    public void loadBannerAd(Activity activity, String key, ViewGroup container) {
    }

    public String getChapinAdKey(String tag) {
        return tag;
    }

    public void loadChapinAD(Activity activity, String key) {
    }

    public void destroyBanner(String key) {
    }

    public void destoryChapinAd(String tag) {
    }

    public void loadRewardVideoAd(Activity activity, RewardAdInteractionListener listener) {
        listener.onAdLoadError();
    }

    public void loadChapinFull(Activity activity, String key, ChapinFullListener listener) {
        listener.onAdLoadError();
    }
}
