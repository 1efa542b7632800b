/*
 * Checked exception that carries only a failure message to SimpleMyCallBack.onError.
 */
package com.prilania.commonlibrary.entitys;

public class APIException extends Exception {
    public APIException(String message) {
        super(message);
    }
}
