// Stand-in for com.github.barteksc:android-pdf-viewer's OnRenderListener (not served by any registry here).
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages);
}
