/*
 * Shows a web page inside a titled screen, taking the address and an optional title from the
 * launching Intent. onCreate binds the views, reads and normalizes the address, wires the title
 * bar's left button to close the screen, then configures the WebView and starts loading. The inner
 * WebChromeHandler feeds load progress to the bar and fills the title from the page when none was
 * passed. It also opens a system file picker, whose result comes back through onActivityResult to
 * the stored callback. The back key walks the page history before leaving, and onDestroy stops and
 * destroys the WebView before unbinding the views.
 */
package com.syvirio.mmzx.ui.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.TitleBarActivity;

public class WebActivity extends TitleBarActivity implements View.OnClickListener {
    /**
     * Request code shared by onShowFileChooser and onActivityResult; results carrying any other
     * code are ignored here.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 1001;

    private String url;
    private String title;
    private Context context;
    private WebChromeHandler chromeHandler;
    protected Unbinder unbinder = null;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.pb)
    ProgressBar pb;

    /**
     * Stores the address and title under the extra keys that readSystemVersionCode reads. From a
     * non-Activity context, such as the application context, FLAG_ACTIVITY_NEW_TASK is added
     * because that context has no task to start into.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //页面控件绑定
        unbinder = ButterKnife.bind(this);
        context = this;

        // Must run after bind and before ensureProgressDialog, which loads the url read here.
        readSystemVersionCode();

        setupBackButton();

        ensureProgressDialog();
    }

    private void setupBackButton() {
        setLeftClickListener(view -> finish());
    }

    /**
     * A title passed in the Intent fixes the title bar; otherwise onReceivedTitle fills it later.
     * An empty address calls finish(), which only marks the screen to close, so normalization and
     * loading still run with the resulting value.
     */
    private void readSystemVersionCode() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("extra_url");
            title = intent.getStringExtra("extra_title");
            if (!TextUtils.isEmpty(title)) {
                setTitleText(title);
            }
        }
        if (TextUtils.isEmpty(url)) finish();
        url = normalizeUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_layout;
    }

    @Override
    public void onClick(View v) {

    }

    private String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url) || (!url.startsWith("http") && !url.startsWith("https"))) {
            url = "http://" + url;
        }
        return url;
    }

    /**
     * Enables JavaScript, automatic window opening, file access, a wide viewport and DOM storage,
     * and bypasses the cache so each load goes to the network.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void ensureProgressDialog() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //启用HTML5的localStorage本地存储
        webSettings.setDomStorageEnabled(true);
        // Kept in a field so that onPause can call onHideCustomView on the same instance.
        chromeHandler = new WebChromeHandler();
        webView.setWebChromeClient(chromeHandler);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.loadUrl(Uri.parse(url).toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        //捕捉返回按键
        if (KeyEvent.KEYCODE_BACK == keyCode && webView.canGoBack()) {
            webView.goBack();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Hides any custom view shown by the chrome client when the screen leaves the foreground.
        if (chromeHandler != null) {
            chromeHandler.onHideCustomView();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is released before unbind clears the field.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView.clearCache(true);
            webView.clearHistory();
        }
        // unbind nulls webView and pb and throws if called twice, so the field is cleared after
        // use.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * These hold the picker callback between onShowFileChooser and onActivityResult, and each is
     * set to null after its value is delivered.
     */
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> filePathCallback;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // The array callback takes priority. fileCallback gets a single Uri, or null when the
            // picker was cancelled or returned no data.
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (fileCallback != null) {
                Uri uri = null;
                if (data != null && resultCode == RESULT_OK) {
                    uri = data.getData();
                }
                fileCallback.onReceiveValue(uri);
                fileCallback = null;
            }
        }
    }

    /**
     * Builds the Uri array for the WebView. It is null on cancel or when no data came back, holds
     * one Uri per ClipData item for a multiple pick, and holds a single Uri when getDataString is
     * present. The data string replaces any ClipData list because it is checked last. Example:
     * three files with no data string give three Uris, and a single pick gives one.
     */
    @TargetApi(21)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        Uri[] results = null;
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || filePathCallback == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // Null is still delivered on cancel, so the WebView ends its pending request and can open
        // the chooser again.
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    private class WebChromeHandler extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page's title is shown only when no title came from the Intent.
            if (TextUtils.isEmpty(WebActivity.this.title)) {
                setTitleText(title);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Alerts are confirmed at once without showing a dialog, and returning true tells the
            // WebView the alert was handled.
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (pb != null) {
                pb.setProgress(newProgress);
                // The bar is hidden at 100 and never made visible again, so later loads in the
                // same screen show no progress.
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        /**
         * Android 5.0
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // Stored so that onActivityResult can answer it. The chooser accepts any openable
            // type, and returning true tells the WebView this code handles the request.
            WebActivity.this.filePathCallback = filePathCallback;
            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("*/*");
            startActivityForResult(Intent.createChooser(contentSelectionIntent, "File Browser"),
                    FILE_CHOOSER_REQUEST_CODE);
            return true;
        }
    }
}
