/*
 * Activity base that hosts a WebView supplied by the subclass, configures it, and bridges page
 * JavaScript to native sharing. initView creates the view, and initWebView sets its options, a
 * chrome client that drives the loading indicator and title, and a web client that routes URLs.
 * The activity is registered as the JavaScript bridge under each name from getJsInterfaceNames, so
 * pages call postMessage. postMessage parses the JSON, offers it to interceptJsMessage and
 * otherwise dispatches it by handler name. Back presses close the share panel first, then walk web
 * history, then defer to onBackIntercepted, and onDestroy tears the view down.
 */
package com.dalmevio.mlw.rentcustomer.base.fresh;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.component.share.content.WebShareContent;
import com.dalmevio.mlw.rentcustomer.component.share.view.ShareView;
import com.dalmevio.mlw.rentcustomer.model.MlwJsEntity;
import com.dalmevio.mlw.rentcustomer.model.ShareContentEntity;
import com.dalmevio.mlw.rentcustomer.util.GsonUtils;
import com.dalmevio.mlw.rentcustomer.util.LogUtils;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.google.gson.Gson;

public abstract class BaseWebViewActivity<DataBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends BaseMVVMActivity<DataBinding, ViewModel> {

    /**
     * @return the names for the js interface
     */
    public abstract String[] getJsInterfaceNames();


    public abstract WebView createWebView();

    public abstract void onTitleReceived(String title);


    protected WebView webView;

    /**
     * A subclass returns false to let back leave the screen even when the page still has history.
     */
    public boolean shouldGoBackInWeb() {
        return true;
    }

    /**
     * Called only when back was absorbed neither by the share panel nor by web history; returning
     * true keeps the activity open.
     */
    public boolean onBackIntercepted() {
        return false;
    }


    /**
     * Each download URL is sent to the system as an ACTION_VIEW intent instead of being downloaded
     * inside the web view.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }

    private void destroyWebView(WebView webView) {

        if (webView != null) {


            // WebView.destroy expects the view to be out of the view hierarchy, so detaching comes
            // before the clearing and destroy calls.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();

            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();

            // A throwable from destroy is swallowed so that a failure there does not stop
            // onDestroy from reaching super.onDestroy.
            try {
                webView.destroy();
            } catch (Throwable ex) {

            }

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // createWebView may return null, in which case initWebView configures nothing.
        webView = createWebView();
        initWebView();
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {

        if (webView != null) {

            webView.setDownloadListener(new MyWebViewDownLoadListener());

            // The same bridge object is registered under every name, so a page can reach
            // postMessage through any of them. A null name array registers none.
            Object jsBridge = getJsBridge();

            String[] jsInterfaceNames = getJsInterfaceNames();
            if (jsInterfaceNames != null) {
                for (String jsBridgeName : jsInterfaceNames) {
                    webView.addJavascriptInterface(jsBridge, jsBridgeName);
                }
            }

            WebSettings settings = webView.getSettings();

            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);

            settings.setAppCacheEnabled(false);

            settings.setSupportMultipleWindows(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);

            webView.requestFocusFromTouch();
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

            settings.setLoadWithOverviewMode(false);

            settings.setSaveFormData(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setUseWideViewPort(true);

            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            settings.setDefaultTextEncodingName("utf-8");

            // Initial scale 100 together with text zoom 100 keeps pages at their natural size
            // instead of following the system font scale.
            webView.setInitialScale(100);
            settings.setBlockNetworkImage(false);

            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setTextZoom(100);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets an HTTPS page load some HTTP sub-resources instead of
                // blocking all of them.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            //for kitkat and later versions, for debugging
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Remote debugging of web contents is switched on only when the app is built
                // debuggable.
                WebView.setWebContentsDebuggingEnabled(
                        (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // This callback fires repeatedly during a load, so showLoading is called for
                    // every progress step below 100 and hideLoading when progress reaches 100.
                    if (newProgress == 100) {
                        hideLoading();
                    } else {
                        showLoading();
                    }

                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    onTitleReceived(title);

                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }


                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtils.logInfo("shouldOverrideUrlLoading", "超链接地址:" + url);

                    // Example: an https address takes this branch because it starts with "http",
                    // while tel:123 goes to the intent branch below.
                    if (url.startsWith("http") || url.startsWith("https")) {
                        // A registered OverrideUrlLoading decides the result itself. Otherwise the
                        // URL is loaded in this same web view and true is returned, so the link
                        // stays in the app.
                        if (overrideUrlLoading != null) {
                            return overrideUrlLoading.shouldOverrideUrl(view, url);
                        }

                        webView.loadUrl(url);
                    } else {
                        // non-http schemes are handed to an installed app
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // If no app handles the scheme, a short toast is shown and the web view
                        // steps back in its history. In both cases true is returned, so the URL is
                        // treated as handled.
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtil.showShort("没有安装该应用");
                            view.goBack();
                        }
                        return true;
                    }
                    return true;
                }
            });
        }
    }

    public Object getJsBridge() {
        return this;
    }

    private boolean isShareShowing() {
        return shareView != null && shareView.isShowing();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once the share panel exists, it receives every activity result delivered to this screen.
        if (shareView != null) {
            shareView.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * The method is final so this order stays fixed; subclasses adjust it only through
     * shouldGoBackInWeb and onBackIntercepted.
     */
    @Override
    public final void onBackPressed() {

        if (isShareShowing()) {
            closeShareView();
            return;
        }
        if (webView.canGoBack() && shouldGoBackInWeb()) {
            webView.goBack();
            return;
        }

        if (!onBackIntercepted()) {
            super.onBackPressed();
        }

    }


    @Override
    protected void onDestroy() {
        if (webView != null) {
            destroyWebView(webView);
        }
        webView = null;
        super.onDestroy();
    }

    /**
     * A subclass returns true to consume a message itself; false lets handleJsMessage dispatch it.
     */
    protected boolean interceptJsMessage(MlwJsEntity jsEntity) {
        return false;
    }


    /**
     * This runs on the web view's JavaScript bridge thread, not the main thread, which is why
     * sharing is posted through runOnUiThread. Malformed JSON or any other exception is printed
     * and dropped instead of propagating.
     */
    @JavascriptInterface
    public final void postMessage(final String contentStr) {
        try {
            MlwJsEntity jsEntity = GsonUtils.getGson().fromJson(contentStr, MlwJsEntity.class);
            if (!interceptJsMessage(jsEntity)) {
                handleJsMessage(jsEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closeShareView() {
        if (shareView != null) {
            shareView.hide();
        }
    }

    private void handleJsMessage(final MlwJsEntity jsEntity) {
        // Only the share handler is acted on; any other handler value is ignored.
        switch (jsEntity.handler) {
            case "share":
                Gson gson = GsonUtils.getGson();
                // Round-tripping parameters through JSON converts whatever structure Gson produced
                // for it into a ShareContentEntity.
                ShareContentEntity shareContentEntity = gson.fromJson(gson.toJson(jsEntity.parameters), ShareContentEntity.class);
                runOnUiThread(() -> showShare(shareContentEntity));
                break;
            default:
                break;
        }
    }


    private ShareView shareView;

    private void showShare(ShareContentEntity shareContentEntity) {
        openShare(shareContentEntity);
    }


    private void openShare(ShareContentEntity shareContentEntity) {
        // The panel is created once and reused; later shares only rebind it to new content before
        // showing it.
        if (shareView == null) {
            shareView = new ShareView(this, "分享");
            shareView.bindAdapter(this);

        }

        shareView.showShareFiltered(this, new WebShareContent(this, shareContentEntity), new int[]{5});

        shareView.show();
    }


    public void setOverrideUrlLoading(OverrideUrlLoading overrideUrlLoading) {
        this.overrideUrlLoading = overrideUrlLoading;
    }

    private OverrideUrlLoading overrideUrlLoading;

    /**
     * Its return value becomes the result of shouldOverrideUrlLoading for http(s) URLs.
     */
    public interface OverrideUrlLoading {
        boolean shouldOverrideUrl(WebView view, String url);
    }


}
