/*
 * Mirrors WebView load progress in a BrowserView: the progress bar replaces the details view while
 * a page loads, and the page title is shown once it is received.
 */
package app.ads;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressChromeClient extends WebChromeClient {
    public final BrowserView holder;

    public ProgressChromeClient(BrowserView layout) {
        this.holder = layout;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        BrowserView layout = this.holder;
        // Values 8 and 0 are GONE and VISIBLE; the views swap only when the bar is still hidden,
        // not on every progress step.
        if (i < 100 && layout.progressBar.getVisibility() == 8) {
            layout.progressBar.setVisibility(0);
            layout.detailsView.setVisibility(8);
        }
        layout.progressBar.setProgress(i);
        if (i >= 100) {
            layout.progressBar.setVisibility(8);
            layout.detailsView.setVisibility(0);
        }
    }

    @Override // android.webkit.WebChromeClient
    public final void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        BrowserView layout = this.holder;
        // Takes the title from the WebView rather than from the passed string.
        layout.titleView.setText(webView.getTitle());
        layout.titleView.setVisibility(0);
    }
}
