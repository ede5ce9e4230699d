/*
 * Tells the screen when a page starts and stops loading, so that its Refresh item shows progress.
 */
package com.mivorio.dev162819.app377796;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the load progress of Website225960's pages on its Refresh menu item.
 */
public class ViewClient225960 extends WebViewClient {

    private final Website225960 screen;

    public ViewClient225960(Website225960 screen) {
        this.screen = screen;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag stays set, so a menu created after the page started still shows the progress
        // view.
        screen.showProgressOnMenu = true;
        screen.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        screen.showProgressOnMenu = false;
        screen.hideProgress();
    }
}
