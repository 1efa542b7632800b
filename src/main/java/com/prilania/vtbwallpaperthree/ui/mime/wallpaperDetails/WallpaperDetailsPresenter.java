/*
 * Fetches an image by URL and passes the response body's byte stream to the view. getBitmap shows
 * the loading dialog, then subscribes to mApiWrapper.getImg through newMyConsumer, and the view
 * decodes the stream it is handed.
 */
package com.prilania.vtbwallpaperthree.ui.mime.wallpaperDetails;

import com.prilania.commonlibrary.api.SimpleMyCallBack;
import com.prilania.commonlibrary.base.BaseCommonPresenter;
import com.prilania.commonlibrary.entitys.APIException;

import okhttp3.ResponseBody;

public class WallpaperDetailsPresenter extends BaseCommonPresenter<WallpaperDetailsContract.View> implements WallpaperDetailsContract.Presenter {

    public WallpaperDetailsPresenter(WallpaperDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getBitmap(String imgUrl) {
        view.showLoadingDialog();
        newMyConsumer(mApiWrapper.getImg(imgUrl), new SimpleMyCallBack<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                view.getBitmapSuccess(responseBody.byteStream());
            }

            @Override
            public void onError(APIException e) {
                // Errors go only to the base callback; the view gets no getBitmapSuccess call, so
                // its bitmap stays null.
                super.onError(e);
            }
        });
    }
}
