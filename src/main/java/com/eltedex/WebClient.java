/*
 * WebViewClient with empty page start and finish hooks and default request interception; it
 * cancels loads whose certificate fails and keeps http- and file-prefixed navigation in the same
 * view.
 */
package com.eltedex;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebClient extends WebViewClient {

    WebClient() {

    }

    @Override
    public final void onPageFinished(WebView view, String url) {
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest req) {
        return super.shouldInterceptRequest(view, req);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    //Refuse pages whose certificate fails validation
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    //Only web and file URLs are loaded in the view; all others are ignored
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {

        // A prefix test: https passes via http, while schemes such as mailto or tel are dropped.
        if (url.startsWith("http") || url.startsWith("file")) {
            view.loadUrl(url);
        }

        // True stops WebView loading any URL itself; only the loadUrl above carries a navigation
        // on.
        return true;

    }
}
