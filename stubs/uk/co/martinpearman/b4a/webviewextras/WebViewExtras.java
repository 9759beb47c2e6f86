// Stand-in for the WebViewExtras library, written from its callers here: a page's JavaScript
// interface that calls the module's subs, and running a script in the page.
package uk.co.martinpearman.b4a.webviewextras;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class WebViewExtras {
	public void addJavascriptInterface(BA ba, WebView webView, String name) {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new SubCaller(ba), name);
	}

	public void executeJavascript(WebView webView, String script) {
		webView.evaluateJavascript(script, null);
	}

	/** What the page sees: name.CallSub(sub, callUIThread[, arg]). */
	public static class SubCaller {
		private final BA ba;

		SubCaller(BA ba) {
			this.ba = ba;
		}

		@JavascriptInterface
		public String CallSub(String sub, boolean callUIThread) {
			return call(sub, callUIThread, new Object[0]);
		}

		@JavascriptInterface
		public String CallSub(String sub, boolean callUIThread, String arg) {
			return call(sub, callUIThread, new Object[] {arg});
		}

		private String call(String sub, boolean callUIThread, Object[] args) {
			if (callUIThread) {
				ba.raiseEventFromUI(this, sub, args);
				return null;
			}
			return String.valueOf(ba.raiseEvent(this, sub, args));
		}
	}
}
