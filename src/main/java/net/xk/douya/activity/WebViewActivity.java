/*
 * Hosts a WebView page whose URL, title and share-button choice arrive as intent extras from start
 * or startWithShareOption, and initData applies them before loading the URL. In initView, the
 * WebViewClient keeps http(s) navigation inside the WebView and tracks it in url. Other schemes go
 * to UriRouter or to an outside app. The chrome client drives the progress bar and can fill the
 * top bar title, and page scripts reach a WebBridge under the name "douya". onPause and onResume
 * take and release transient audio focus through the shared audioManager field, and onDestroy
 * tears the WebView down.
 */
package net.xk.douya.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.media.UriRouter;
import app.ui.WebBridge;

import net.xk.douya.databinding.ActivityWebViewBinding;

public class WebViewActivity extends BaseActivity<ActivityWebViewBinding> {

    /**
     * Holds the address to load, replaced by the intent extra in initData and by each http(s) link
     * followed in shouldOverrideUrlLoading.
     */
    public String url = "www.baidu.com";
    public String requestName;
    /**
     * Non-null only between onPause and onResume, so onResume and onDestroy use a null check to
     * tell whether focus is still held.
     */
    public AudioManager audioManager;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;

    /**
     * Keeps the share button visible by passing hideShare as false.
     */
    public static void start(Context context, String requestName, String requestUrl) {
        startWithShareOption(context, requestName, requestUrl, false);
    }

    public static void startWithShareOption(Context context, String requestName, String requestUrl, boolean hideShare) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("KEY_REQUEST_URL", requestUrl);
        intent.putExtra("KEY_REQUEST_NAME", requestName);
        intent.putExtra("KEY_HIDE_SHARE", hideShare);
        context.startActivity(intent);
    }

    private void onNavigationClick(View view) {
        closePage();
    }

    public final void hideNavbarIfRequested(String webUrl) {
        if (webUrl == null) return;
        Uri uri = Uri.parse(webUrl);
        String navbar = uri.getQueryParameter("navbar");
        if ("0".equals(navbar)) {
            binding.topBar.setVisibility(View.GONE);
        }
    }

    public void closePage() {
        finish();
    }

    @Override
    public ActivityWebViewBinding createBinding() {
        return ActivityWebViewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webview.setWebChromeClient(new WebChromeClient());
        //设置是否可以缩放（加减号）
        binding.webview.getSettings().setSupportZoom(true);
        // 隐藏缩放按钮
        binding.webview.getSettings().setDisplayZoomControls(false);
        binding.webview.getSettings().setBuiltInZoomControls(true);
        //当加载的页面的比例大于WebView控件的比例的时候，将页面的比例缩放至和 WebView控件相匹配的比例。
        binding.webview.getSettings().setUseWideViewPort(true);
        //设置适应屏幕，一邦WebView太大，使用此设置来 自适应手机屏的大小
        binding.webview.getSettings().setLoadWithOverviewMode(true);
        binding.webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //是否逻辑使用DOM存储API
        binding.webview.getSettings().setDomStorageEnabled(true);
        //设置是否使用缓存，保证有网情况下看到最新的内容
        binding.webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);//https页面不加载http资源
        }
        //设置WebViewClient
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlNew) {
                if (urlNew.startsWith("http") || urlNew.startsWith("https")) {
                    // The followed page becomes the current url, and its own navbar parameter can
                    // hide the top bar as well.
                    url = urlNew;
                    hideNavbarIfRequested(urlNew);
                    return super.shouldOverrideUrlLoading(view, urlNew);
                }
                // Uri.parse, UriRouter or startActivity may throw, for example when no app handles
                // the scheme; the catch swallows that so the page stays as it was.
                try {
                    Uri uri = Uri.parse(urlNew);
                    if (UriRouter.SCHEME.equals(uri.getScheme())) {
                        // Links in the app's own scheme are routed in-app, and UriRouter's result
                        // decides whether the WebView still loads the link.
                        return UriRouter.openUri(WebViewActivity.this,uri
                                );
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                    // 打开QQ聊天后延迟关闭本页面
                    if (urlNew.startsWith("mqqwpa://im/chat")) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    }
                } catch (Exception e) {
                    // 没有可处理该链接的应用时忽略
                }
                // True tells the WebView not to load the non-http link itself, whether or not an
                // outside app took it.
                return true;
            }
        });
        binding.webview.requestFocus();
        binding.webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        // This client replaces the plain WebChromeClient set earlier in initView, so progress and
        // title handling come from here.
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar stays visible with the current value below 100 and is hidden once the
                // page reports 100.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page title is used only when no request name was passed in, so a caller-given
                // name is never overwritten.
                if (TextUtils.isEmpty(requestName)) {
                    binding.topBar.setTitle(title);
                }
            }

        });
        // Page JavaScript can call the WebBridge methods through a global object named "douya";
        // this works only because JavaScript was enabled at the top of initView.
        binding.webview.addJavascriptInterface(new WebBridge(this), "douya");
    }

    @Override
    public void bindListeners() {
        binding.topBar.setNavigationClickListener(this::onNavigationClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The WebView is detached from its parent before destroy(), since destroy() is meant
            // for a view no longer in the hierarchy. Loading about:blank and clearing history
            // first stops page scripts and media from running on.
            if (binding.webview != null) {
                ViewParent parent = binding.webview.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(binding.webview);
                }
                binding.webview.stopLoading();
                binding.webview.getSettings().setJavaScriptEnabled(false);
                binding.webview.clearHistory();
                binding.webview.loadUrl("about:blank");
                binding.webview.removeAllViews();
                binding.webview.destroy();
            }
            // Releases the focus taken in onPause in case the activity is destroyed without
            // resuming; any exception in teardown is swallowed so onDestroy always finishes.
            if (audioManager != null) {
                audioManager.abandonAudioFocus(audioFocusListener);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        // While paused, requests transient audio focus with an empty listener, which makes the
        // system report a transient focus loss to the current focus holder; onResume gives the
        // focus back.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
            }
        };
        audioManager.requestAudioFocus(audioFocusListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
            audioManager = null;
        }
        super.onResume();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // If the extra is present but null, url becomes null, which hideNavbarIfRequested
        // tolerates.
        if (intent.hasExtra("KEY_REQUEST_URL")) {
            url = intent.getStringExtra("KEY_REQUEST_URL");
        }
        hideNavbarIfRequested(url);
        requestName = intent.getStringExtra("KEY_REQUEST_NAME");

        // A given name becomes the fixed title; without one the whole top bar is hidden.
        if (!TextUtils.isEmpty(requestName)) {
            binding.topBar.setTitle(requestName);
        } else {
            binding.topBar.setVisibility(View.GONE);
        }

        // The share flag defaults to false, so only startWithShareOption(…, true) hides the
        // right-hand image.
        if (intent.getBooleanExtra("KEY_HIDE_SHARE", false)) {
            binding.topBar.getImageView_right().setVisibility(View.GONE);
        }
        binding.webview.loadUrl(url);

    }
}
