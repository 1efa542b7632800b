/*
 * Alert dialog with a message and two buttons, each forwarding its tap to the listener's confirm
 * or cancel.
 */
package com.prilania.commonlibrary.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class PhotoDialog extends AlertDialog {

    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }

    public PhotoDialog(Context context, String message, final OnDialogClickListener listener) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // AlertDialog dismisses itself after a button tap, so confirm and cancel need not
                // close it.
                listener.confirm();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the negative button reaches cancel; closing the dialog by other means calls
                // neither method.
                listener.cancel();
            }
        });
    }
}
