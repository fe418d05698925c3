/*
 * A WebView, built with layout attributes, that loads a third fixed ad page at once, then sets a
 * private client that keeps followed links inside it, a user agent of "1", JavaScript and built-in
 * zoom.
 */
package cylania.sinha.dev;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PanaciWebViewTema6 extends WebView{
	
	private int f;

	public PanaciWebViewTema6(Context context, AttributeSet attrs) {
		super(context, attrs);
		cylania();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void cylania(){
		String cylania = new String(new byte[] {115, 117, 98, 104, 97, 109, 46, 115, 105, 110, 104, 97, 46, 100, 101, 118, 46, 83, 117, 98, 104, 97, 109, 87, 101, 98, 86, 105, 101, 119});
		// class name check; no action is taken on mismatch
		if(!this.getClass().getName().equals(cylania)){
		}
		this.loadUrl("https://panel.example/ads/anuncio3.php");
		this.setWebViewClient(new PanaciWebViewTema6Client());
		this.getSettings().setUserAgentString("1");
		this.getSettings().setJavaScriptEnabled(true);
		this.getSettings().setBuiltInZoomControls(true);
	}
	
	private class PanaciWebViewTema6Client extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, String url) {
            // Loading the link in this same view and returning true marks the navigation as
            // handled here, so links are not passed to another app.
            webview.loadUrl(url);
            return true;
        }

    }

}
