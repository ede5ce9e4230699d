/*
 * Passes each WebView download to another app by starting an ACTION_VIEW intent for its URL.
 */
package com.mivorio.dev162819.app377796;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands Website225957's downloads to the system as ACTION_VIEW intents.
 */
public class DownloadListener225957 implements DownloadListener {

    private final Website225957 screen;

    public DownloadListener225957(Website225957 screen) {
        this.screen = screen;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        // Only the URL is used; the user agent, disposition, MIME type and length are ignored, and
        // each call starts exactly one intent.
        screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
