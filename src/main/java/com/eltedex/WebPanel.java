package com.eltedex;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

//Web panel: a WebView with a horizontal progress bar over it
public final class WebPanel extends WidgetView {

    /**
     * The page's upload callback, shared by all panels; the result for request code 5174 is meant
     * for it.
     */
    static ValueCallback<Uri[]> uploadMessage;

    // Set by buildView, which runs inside the WidgetView constructor, so these have no
    // initialisers that would clear them afterwards.
    private WebView webView;
    ProgressBar progressBar;
    Context hostContext;

    //Full screen video state, kept by ChromeClient
    View customView;
    int customViewSystemUi;
    int customViewOrientation;
    WebChromeClient.CustomViewCallback customViewCallback;

    public WebPanel(Context context) {
        super(context);
    }

    @Override
    public final View buildView() {
        hostContext = this.context;
        FrameLayout frame = new FrameLayout(hostContext);

        webView = new WebView(hostContext);
        webView.setWebViewClient(new WebClient());
        webView.setWebChromeClient(new ChromeClient(this));
        webView.setDownloadListener(new DownloadHandler(hostContext));
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        progressBar = new ProgressBar(hostContext, null, android.R.attr.progressBarStyleHorizontal);
        frame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return frame;
    }

    public final WebView getWebView() {
        return webView;
    }

}
