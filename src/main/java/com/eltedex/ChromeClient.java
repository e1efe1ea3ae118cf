/*
 * Keeps the web panel's UI in step with WebView browser events. Page progress drives the panel's
 * progress bar. Full-screen video attaches the page's view to the host activity's decor view and
 * saves the system UI flags, orientation and callback in the panel's fields so hiding can restore
 * them. File choosing parks the callback in the static WebPanel.uploadMessage and launches a
 * picker with request code 5174. The full-screen and file steps act only when hostContext is an
 * Activity.
 */
package com.eltedex;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

final class ChromeClient extends WebChromeClient {

    private WebPanel webPanel;

    ChromeClient(WebPanel panel) {
        webPanel = panel;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar hides; any lower value shows it again if hidden and sets its level, so a
        // later load brings it back.
        if (newProgress == 100) {
            webPanel.progressBar.setVisibility(View.GONE);
        } else {
            if (webPanel.progressBar.getVisibility() == View.GONE) {
                webPanel.progressBar.setVisibility(View.VISIBLE);
            }
            webPanel.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public final void onReceivedTitle(WebView view, String viewTitle) {
        super.onReceivedTitle(view, viewTitle);
    }

    //Full screen video
    @Override
    public final View getVideoLoadingProgressView() {
        return super.getVideoLoadingProgressView();
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        // While a view is already up, a second show only hides the current one and does not attach
        // the new one.
        if (webPanel.customView != null) {
            onHideCustomView();
        } else {
            if (webPanel.hostContext instanceof Activity) {
                Activity activity = (Activity) webPanel.hostContext;
                webPanel.customView = view;
                // The current flags and orientation are saved before being changed so
                // onHideCustomView can put them back.
                webPanel.customViewSystemUi = activity.getWindow().getDecorView().getSystemUiVisibility();
                webPanel.customViewOrientation = activity.getRequestedOrientation();
                webPanel.customViewCallback = callback;
                FrameLayout content = (FrameLayout) activity.getWindow().getDecorView();
                // Added straight to the decor view with MATCH_PARENT both ways, covering the whole
                // window.
                content.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    @Override
    public final void onHideCustomView() {
        // Without a custom view showing, nothing happens.
        if (webPanel.customView != null) {
            if (webPanel.hostContext instanceof Activity) {
                Activity activity = (Activity) webPanel.hostContext;
                FrameLayout content = (FrameLayout) activity.getWindow().getDecorView();
                content.removeView(webPanel.customView);
                webPanel.customView = null;
                content.setSystemUiVisibility(webPanel.customViewSystemUi);
                activity.setRequestedOrientation(webPanel.customViewOrientation);
                // Tells WebView the view is gone, then clears the callback so the next show starts
                // fresh.
                webPanel.customViewCallback.onCustomViewHidden();
                webPanel.customViewCallback = null;
            }
            webPanel.getWebView().setVisibility(View.VISIBLE);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        if (webPanel.hostContext instanceof Activity) {
            Activity activity = (Activity)webPanel.hostContext;

            //Cancel a pending upload before starting a new one
            if (WebPanel.uploadMessage != null) {
                // Null ends the earlier chooser with no files chosen.
                WebPanel.uploadMessage.onReceiveValue(null);
                WebPanel.uploadMessage = null;
            }

            WebPanel.uploadMessage = callback;

            Intent intent = params.createIntent();

            try {
                // True tells WebView this client will answer the callback; the picker's result
                // comes back under code 5174.
                activity.startActivityForResult(intent, 5174);
                return true;
            } catch (ActivityNotFoundException e) {
                // No app can pick files, so the callback is dropped and false is returned.
                WebPanel.uploadMessage = null;
            }
        }
        return false;
    }

}
