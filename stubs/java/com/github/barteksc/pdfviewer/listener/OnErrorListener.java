// Stand-in for com.github.barteksc:android-pdf-viewer's OnErrorListener (not served by any registry here).
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
