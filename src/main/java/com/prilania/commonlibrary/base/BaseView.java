/*
 * What a presenter needs from a screen: showing and hiding its loading indicator.
 */
package com.prilania.commonlibrary.base;

public interface BaseView {
    void showLoadingDialog();

    void hideLoading();
}
