package com.eltedex;

import android.net.Uri;
import android.webkit.DownloadListener;

final class DownloadHandler implements DownloadListener {

    @Override
    public final void onDownloadStart(String loc, String userAgent, String disposition, String type, long size) {

        // The default name is the last path segment of the URL, which can be null.
        String file = Uri.parse(loc).getLastPathSegment();
        if (disposition != null) {
            int locOf = disposition.indexOf("filename=\"");
            if (locOf != -1) {
                String prefix = "filename=\"";
                locOf += prefix.length();
                int endLoc = disposition.indexOf('"', locOf);
                // A missing closing quote or an empty name keeps the default; 'attachment;
                // filename="a.pdf"' yields a.pdf.
                if (endLoc > locOf) {
                    file = disposition.substring(locOf, endLoc);
                }
            }
        }

    }

}
