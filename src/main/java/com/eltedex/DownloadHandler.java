/*
 * Turns WebView downloads into system DownloadManager jobs, naming the file from the
 * Content-Disposition header or the URL, and saving it to public Downloads with the page's MIME
 * type and user agent.
 */
package com.eltedex;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;

final class DownloadHandler implements DownloadListener {

    private Context context;

    DownloadHandler(Context c) {
        context = c;
    }

    @Override
    public final void onDownloadStart(String loc, String userAgent, String disposition, String type, long size) {

        // Fallback name; null when the URL has no path segments.
        String file = Uri.parse(loc).getLastPathSegment();
        if (disposition != null) {
            // Only quoted names match: attachment; filename="a.pdf" gives a.pdf, while an unquoted
            // filename=a.pdf keeps the URL name.
            int locOf = disposition.indexOf("filename=\"");
            if (locOf != -1) {
                String prefix = "filename=\"";
                locOf += prefix.length();
                int endLoc = disposition.indexOf('"', locOf);
                // Skips an empty "" name, where endLoc equals locOf, and a missing closing quote,
                // where endLoc is -1.
                if (endLoc > locOf) {
                    file = disposition.substring(locOf, endLoc);
                }
            }
        }

        //Hand the download to the system, which saves it in Downloads
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(loc));
        request.setMimeType(type);
        request.addRequestHeader("User-Agent", userAgent);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Without a name no destination is set, and the download manager picks one.
        if (file != null) {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, file);
        }
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

}
