/*
 * Runs a request's Callable on a fresh thread and posts its result or failure to the main thread.
 * There the callback runs and the view's loading indicator is hidden. Every presenter shares the
 * one ApiWrapper instance.
 */
package com.prilania.commonlibrary.base;

import android.os.Handler;
import android.os.Looper;

import com.prilania.commonlibrary.api.ApiWrapper;
import com.prilania.commonlibrary.api.SimpleMyCallBack;
import com.prilania.commonlibrary.entitys.APIException;

import java.util.concurrent.Callable;

public class BaseCommonPresenter<V extends BaseView> implements BasePresenter {
    protected V view;
    protected ApiWrapper mApiWrapper;

    public BaseCommonPresenter(V view) {
        this.view = view;
        this.mApiWrapper = ApiWrapper.getInstance();
    }

    /**
     * Runs the request on its own thread; the answer, and then view.hideLoading(), come on the
     * main thread.
     */
    public <T> void newMyConsumer(final Callable<T> request, final SimpleMyCallBack<T> callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // call() blocks here, off the main thread.
                    answer(callBack, request.call(), null);
                } catch (Exception e) {
                    // Any exception from call(), including ApiWrapper's IOException for a non-2xx
                    // status, becomes an APIException that carries only its message.
                    answer(callBack, null, new APIException(e.getMessage()));
                }
            }
        }).start();
    }

    private <T> void answer(final SimpleMyCallBack<T> callBack, final T body, final APIException e) {
        // A Handler on the main looper makes the callback and the view calls run on the UI thread,
        // which views require.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (e == null) {
                    callBack.onNext(body);
                } else {
                    callBack.onError(e);
                }
                // Runs after onNext and after onError alike, so the loading dialog closes whatever
                // the outcome.
                view.hideLoading();
            }
        });
    }
}
