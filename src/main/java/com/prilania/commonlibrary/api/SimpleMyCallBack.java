/*
 * Receives one request's outcome; subclasses handle success, and failures default to toasting the
 * exception's message.
 */
package com.prilania.commonlibrary.api;

import com.prilania.commonlibrary.entitys.APIException;
import com.prilania.commonlibrary.utils.ToastUtils;

public abstract class SimpleMyCallBack<T> {
    public abstract void onNext(T t);

    public void onError(APIException e) {
        ToastUtils.showShort(e.getMessage());
    }
}
