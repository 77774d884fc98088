// Stand-in for the generated code's web view wrapper: the client list only declares one.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

/**
 * Declares no members, unlike the B4A WebView, which offers LoadUrl and LoadHtml among others.
 */
public class WebViewWrapper extends ViewWrapper<WebView> {
}
