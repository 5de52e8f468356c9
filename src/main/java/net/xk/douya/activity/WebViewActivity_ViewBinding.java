/*
 * Fills the WebView, ProgressBar and top bar fields of a WebViewActivity from an inflated layout;
 * each id is required and checked against its class.
 */
package net.xk.douya.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    // A layout using a WebView subclass still passes, since the class check accepts subclasses.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
  }

  @Override
  public void unbind() {
  }
}
