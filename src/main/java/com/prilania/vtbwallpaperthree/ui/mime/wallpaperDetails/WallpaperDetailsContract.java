/*
 * Pairs the details screen with its presenter: the presenter starts an image fetch from a URL, and
 * the view receives the result stream through getBitmapSuccess.
 */
package com.prilania.vtbwallpaperthree.ui.mime.wallpaperDetails;

import com.prilania.commonlibrary.base.BasePresenter;
import com.prilania.commonlibrary.base.BaseView;

import java.io.InputStream;

public interface WallpaperDetailsContract {
    interface View extends BaseView {
        void getBitmapSuccess(InputStream inputStream);



    }

    interface Presenter extends BasePresenter {
        void getBitmap(String imgUrl);
    }
}
