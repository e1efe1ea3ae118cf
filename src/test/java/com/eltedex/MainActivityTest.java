/*
 * Launches the app's launcher activity under Robolectric, finds the WebView by id and the WebPanel
 * it sits in, then drives the WebView's clients directly through their shadows and checks the
 * resulting view, activity and download-manager state. The static WebPanel.uploadMessage is shared
 * by every test, so launch resets it before each one.
 */
package com.eltedex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

//The jobs of shared/JOBS.md, run from the app's launcher entry
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    Activity activity;
    WebView webView;
    WebPanel panel;
    WebViewClient webClient;
    WebChromeClient chromeClient;

    @Before
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        // uploadMessage is static, so a callback left pending by an earlier test would otherwise
        // survive into this one and receive its chooser result.
        WebPanel.uploadMessage = null;
        // Following the manifest's launcher entry means the test starts whichever activity the app
        // really opens first, instead of naming a class.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.eltedex");
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start and resume, so onCreate has already set the content widget's
        // view before the lookups below.
        activity = Robolectric.buildActivity(type, intent).setup().get();
        webView = activity.findViewById(1);
        // The WebView's parent is the panel's frame, and its tag holds the WebPanel, which gives
        // the test the panel's fields.
        panel = (WebPanel) ((View) webView.getParent()).getTag();
        ShadowWebView shadow = shadowOf(webView);
        // The shadow exposes the clients the panel installed, so callbacks can be invoked as the
        // WebView itself would invoke them.
        webClient = shadow.getWebViewClient();
        chromeClient = shadow.getWebChromeClient();
    }

    @Test
    public void startOpensTheStartPageInThePanel() {
        assertTrue(activity.getApplication() instanceof MyApplication);
        assertTrue(panel.view.getParent() instanceof AbsoluteLayout);
        assertEquals("https://app.example/start", shadowOf(webView).getLastLoadedUrl());
        ViewGroup.LayoutParams params = panel.view.getLayoutParams();
        // The panel's view is laid out wrap-content wide and full height inside the
        // AbsoluteLayout.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.height);
    }

    @Test
    public void webAndFileLinksLoadInThePanelAndOthersAreDropped() {
        // Returning true means the client handles the URL itself; for http(s) and file URLs it
        // loads them into the same WebView, which changes the last loaded URL.
        assertTrue(webClient.shouldOverrideUrlLoading(webView, "https://app.example/next"));
        assertEquals("https://app.example/next", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webClient.shouldOverrideUrlLoading(webView, "file:///android_asset/a.html"));
        assertEquals("file:///android_asset/a.html", shadowOf(webView).getLastLoadedUrl());
        // A mailto link is also consumed, but nothing loads, so the last URL stays the file one.
        assertTrue(webClient.shouldOverrideUrlLoading(webView, "mailto:a@app.example"));
        assertEquals("file:///android_asset/a.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aFailedCertificateCancelsThePage() {
        boolean[] cancelled = {false};
        // Only cancel is overridden and the error is null, so the test shows that cancel is
        // reached without the error being inspected.
        webClient.onReceivedSslError(webView, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void progressShowsBelowHundredAndHidesAtHundred() {
        chromeClient.onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, panel.progressBar.getVisibility());
        assertEquals(40, panel.progressBar.getProgress());
        chromeClient.onProgressChanged(webView, 100);
        assertEquals(View.GONE, panel.progressBar.getVisibility());
        // After 100 has hidden the bar, a new load reporting 10 must show it again.
        chromeClient.onProgressChanged(webView, 10);
        assertEquals(View.VISIBLE, panel.progressBar.getVisibility());
        assertEquals(10, panel.progressBar.getProgress());
    }

    @Test
    public void videoCoversTheWindowInLandscapeUntilHidden() {
        // Kept so the test can check that hiding the video restores the orientation the activity
        // had.
        int orientation = activity.getRequestedOrientation();
        int[] hidden = {0};
        // Counts calls to onCustomViewHidden, so the test can tell how often the page was told its
        // video ended.
        WebChromeClient.CustomViewCallback callback = () -> hidden[0]++;
        View video = new View(activity);
        chromeClient.onShowCustomView(video, callback);
        assertSame(activity.getWindow().getDecorView(), video.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);

        chromeClient.onHideCustomView();
        assertNull(video.getParent());
        assertEquals(orientation, activity.getRequestedOrientation());
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertEquals(1, hidden[0]);

        // A second show while one is active only hides the first
        chromeClient.onShowCustomView(video, callback);
        // The second show ends the first video instead of showing the new view, so hidden reaches
        // 2: one from the explicit hide, one from this call.
        chromeClient.onShowCustomView(new View(activity), callback);
        assertNull(video.getParent());
        assertNull(panel.customView);
        assertEquals(2, hidden[0]);
    }

    //The page's file input, as the WebView hands it to the chrome client
    static final class PageParams extends WebChromeClient.FileChooserParams {
        /**
         * Implements the abstract FileChooserParams methods; the test only checks the started
         * intent's action, which matches what createIntent returns.
         */
        public int getMode() { return MODE_OPEN; }
        public String[] getAcceptTypes() { return new String[] {"*/*"}; }
        public boolean isCaptureEnabled() { return false; }
        public CharSequence getTitle() { return null; }
        public String getFilenameHint() { return null; }
        public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
    }

    @Test
    public void aPickedFileGoesBackToThePageAndACancelGivesNull() {
        List<Uri[]> results = new ArrayList<>();
        // results::add stands as the page's ValueCallback; true tells the WebView the callback
        // will be answered.
        assertTrue(chromeClient.onShowFileChooser(webView, results::add, new PageParams()));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // 5174 is the request code ActivityBase.onActivityResult listens for.
        assertEquals(5174, started.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        Uri file = Uri.parse("content://app.example/files/1");
        // receiveResult reaches onActivityResult, which wraps the single picked Uri in a
        // one-element array.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[] {file}, results.get(0));

        chromeClient.onShowFileChooser(webView, results::add, new PageParams());
        // The result is RESULT_CANCELED even though data is set, so onActivityResult ignores the
        // data and hands the page null.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, new Intent().setData(file));
        assertEquals(2, results.size());
        assertNull(results.get(1));
        // onActivityResult clears the shared callback once it has answered.
        assertNull(WebPanel.uploadMessage);
    }

    @Test
    public void aNewChooserCancelsThePendingOneAndNoPickerKeepsNothing() {
        List<Uri[]> first = new ArrayList<>();
        chromeClient.onShowFileChooser(webView, first::add, new PageParams());
        // Opening a chooser while one is pending answers the pending callback with null exactly
        // once.
        chromeClient.onShowFileChooser(webView, values -> { }, new PageParams());
        assertEquals(1, first.size());
        assertNull(first.get(0));

        // With activity checks on, starting an intent that no installed activity resolves fails,
        // so onShowFileChooser returns false and keeps no callback.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertFalse(chromeClient.onShowFileChooser(webView, values -> { }, new PageParams()));
        assertNull(WebPanel.uploadMessage);
    }

    //Starts a download from the panel and gives back the request it enqueued
    DownloadManager.Request download(String url, String disposition) {
        // Fires the download listener the panel installed, as the WebView would for a 10-byte PDF.
        shadowOf(webView).getDownloadListener().onDownloadStart(url, "agent", disposition, "application/pdf", 10);
        ShadowDownloadManager manager = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // The request just enqueued is the last one the shadow manager holds.
        return manager.getRequest(manager.getRequestCount() - 1);
    }

    @Test
    public void aDownloadIsSavedInDownloadsUnderItsDispositionName() {
        DownloadManager.Request request = download("https://app.example/files/report.pdf", "attachment; filename=\"a.pdf\"");
        assertEquals(Uri.parse("https://app.example/files/report.pdf"), shadowOf(request).getUri());
        assertEquals("application/pdf", shadowOf(request).getMimeType());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("Download/a.pdf"));
    }

    @Test
    public void withoutAUsableDispositionNameTheUrlsLastSegmentIsKept() {
        String url = "https://app.example/files/report.pdf";
        // Null, an unterminated quote and an empty quoted name each fall back to report.pdf, the
        // URL's last path segment.
        for (String disposition : new String[] {null, "attachment; filename=\"a.pdf", "attachment; filename=\"\""}) {
            assertTrue(shadowOf(download(url, disposition)).getDestination().getPath().endsWith("Download/report.pdf"));
        }
        // A URL with no path has no last segment, so no destination is set.
        assertNull(shadowOf(download("https://app.example", null)).getDestination());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void setWidthScalesDpForAbsoluteLayoutParamsAndNewParams() {
        panel.setWidth(100);
        assertEquals(200, panel.view.getLayoutParams().width);
        // This panel has never been added to a layout, yet setWidth still gives it params with the
        // width scaled to 200.
        WebPanel detached = new WebPanel(activity);
        detached.setWidth(100);
        assertEquals(200, detached.view.getLayoutParams().width);
    }

}
