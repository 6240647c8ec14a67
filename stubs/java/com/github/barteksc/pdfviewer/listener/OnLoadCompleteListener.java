// Stand-in for com.github.barteksc:android-pdf-viewer's OnLoadCompleteListener (not served by any registry here).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
