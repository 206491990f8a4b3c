/*
 * Runs a web cashier page in a WebView and connects it to native payment paths. Every navigation
 * passes through shouldOverrideUrl, which first offers the URL to the Alipay PayTask interceptor
 * and otherwise loads it itself, adding a Referer header for the WeChat H5 checkmweb address.
 * Messages from the page arrive either through the @JavascriptInterface methods or through
 * interceptJsMessage. These cover WeChat mini-program pay, closing, opening MainActivity and
 * saving a QR image. A success report makes WebPayViewModel query the payment result, and the
 * observed result opens OrderPaySuccessActivity through startFromWebPay with the contract number
 * and payFlow.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.dalmevio.mlw.rentcustomer.base.fresh.BaseWebViewActivity;
import com.dalmevio.mlw.rentcustomer.component.pay.PayCallBack;
import com.dalmevio.mlw.rentcustomer.component.pay.wx.WXPay;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityWebPayBinding;
import com.dalmevio.mlw.rentcustomer.model.MlwJsEntity;
import com.dalmevio.mlw.rentcustomer.model.PaymentResultInquiryEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.dalmevio.mlw.rentcustomer.util.FileUtil;
import com.dalmevio.mlw.rentcustomer.util.LogUtils;
import com.dalmevio.mlw.rentcustomer.util.zixing.CreateQRImage;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class WebPayActivity extends BaseWebViewActivity<ActivityWebPayBinding, WebPayViewModel>
        implements BaseWebViewActivity.OverrideUrlLoading {
	/**
	 * Read from the intent in initView but loaded in initData, so this relies on initView running
	 * first.
	 */
	private String url;
	private String paymentId;
	private PayTask payTask;
	private int payFlow;
	private String contractNumber;
	/**
	 * Set on every shouldOverrideUrl call: true when Alipay took the last URL. onResume reads it.
	 */
	private boolean isPayIntercepted;

	/**
	 * id is the payment id that is later used for the result query and for the JavaScript
	 * getResult call.
	 */
	public static void startWebPay(Context activity,String id, String url, int payFlow,String contractNumber,String homeAddress) {
		Intent intent = new Intent(activity, WebPayActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("id", id);
		intent.putExtra("PayFlow", payFlow);
		intent.putExtra("contractNumber", contractNumber);
		intent.putExtra("homeAddress", homeAddress);
		activity.startActivity(intent);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		binding.webView.loadUrl(url);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// Created here because interceptPayUrl needs it as soon as navigation starts.
		payTask = new PayTask(activity);
		setOverrideUrlLoading(this);
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		paymentId = intent.getStringExtra("id");
		contractNumber = intent.getStringExtra("contractNumber");
		intent.getStringExtra("homeAddress");
		payFlow = intent.getIntExtra("PayFlow", -1);
		MobclickAgent.onEvent(activity,"cashier_open_pay");
	}

	@Override
	protected void onViewModelReady(Bundle savedInstanceState) {
		viewModel.checkPaymentResult.observe(this,this::onPaymentChecked);
	}

	private void onPaymentChecked(PaymentResultInquiryEntity paymentResultInquiryEntity) {
		jumpToPaySuccess(paymentResultInquiryEntity);
	}

	private void jumpToPaySuccess(PaymentResultInquiryEntity paymentResultInquiryEntity) {
		// The payment id passed on comes from the queried result, not from the intent's id.
		OrderPaySuccessActivity.startFromWebPay(activity,contractNumber, paymentResultInquiryEntity.id, payFlow);
	}

	private void openHomeTab() {
		MainActivity.launchWithIntent(activity,3,null);
	}

	/**
	 * JavaScript calls this on a WebView background thread, so the back press is posted to the UI
	 * thread.
	 */
	@JavascriptInterface
	public void dismiss() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				onBackPressed();
			}
		});
	}

	/**
	 * The status text is only logged. Any call triggers a result query for the intent's paymentId,
	 * posted to the UI thread because the view model sets LiveData values synchronously.
	 */
	@JavascriptInterface
	public void payStatus(String status) {
		LogUtils.logError("PayJsEntity", "pay_success-----" + status);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				viewModel.checkPaymentResults(paymentId);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On vivo devices, reload the pay page after returning from an intercepted payment
		if("vivo".equals(Build.MANUFACTURER) && isPayIntercepted){
			binding.webView.loadUrl(url);
		}
	}

	/**
	 * JS 回调映射对象的方法
	 *
	 * @param js 回调参数
	 * @return 是否成功处理
	 */
	@Override
	protected boolean interceptJsMessage(MlwJsEntity js) {
		// Returns true for the five handled handler names and false for any other name.
		switch (js.handler) {
			case "weixinPay":
				// The parameters object is passed in its string form. On success the page's
				// getResult is called with paymentId spliced in unquoted, e.g. id 42 gives
				// getResult(42); failure and cancel are ignored.
				WXPay.getInstance().launchMiniProgram(js.parameters.toString(), new PayCallBack() {
					@Override
					public void onSuccess() {
						binding.webView.loadUrl("javascript: getResult(" + paymentId + ")");
						LogUtils.logDebug("WebPayActivity", "Thread current" + Thread.currentThread().getName());
					}

					@Override
					public void onFailure(String error) {

					}

					@Override
					public void onCancel() {

					}
				});
				break;
			case "closeWebview":
				// dismiss does its own hop to the UI thread, so this works from any thread.
				dismiss();
				break;
			case "goPersonalCenter":
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Opens MainActivity with index 3 and no extra intent.
						openHomeTab();
					}
				});
				break;
			case "savePayImage":
				// The parameter string is rendered as a QR bitmap, and each emitted bitmap is
				// saved to the gallery.
				CreateQRImage.createQRBitmap(js.parameters.toString())
						.subscribe(new Action1<Bitmap>() {
							@Override
							public void call(Bitmap bitmap) {
								FileUtil.saveBitmapToGallery(bitmap, WebPayActivity.this.activity);
							}
						});
				break;
			case "success":
				// Takes the same path as a JavaScript payStatus call, with an empty status.
				payStatus("");
				break;
			default:
				return false;
		}
		return true;
	}

	/**
	 * Returns the SDK's answer on whether it took the URL. If the SDK later reports a non-empty
	 * return URL, that URL is loaded in the same WebView on the UI thread.
	 */
	private boolean interceptPayUrl(final WebView view, String url) {
		return payTask.payInterceptorWithUrl(url, true, new H5PayCallback() {
			@Override
			public void onPayResult(final H5PayResultModel result) {
				final String url = result.getReturnUrl();
				if (!TextUtils.isEmpty(url)) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							view.loadUrl(url);
						}
					});
				}
			}
		});
	}

	@Override
	public boolean shouldOverrideUrl(WebView view, String url) {
		// Returning true in every case stops WebView from loading on its own; each URL Alipay does
		// not take is loaded explicitly below.
		if(!interceptPayUrl(view, url)){
			isPayIntercepted = false;
			// 在这里做微信H5支付申请
			if (url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb")) {
				// The WeChat H5 checkmweb page is loaded with an explicit Referer header; other
				// URLs load without extra headers.
				Map<String, String> extraHeaders = new HashMap<>();
				extraHeaders.put("Referer", "https://pay.example/");
				view.loadUrl(url, extraHeaders);
			} else {
				view.loadUrl(url);
			}
		} else {
			isPayIntercepted = true;
		}

		return true;
	}

	@Override
	public boolean shouldGoBackInWeb() {
		return false;
	}

	@Override
	public WebView createWebView() {
		return binding.webView;
	}

	@Override
	public void onTitleReceived(String title) {

	}

	@Override
	protected int getLayoutId() {
		return com.jinxuan.rentcustomer.R.layout.activity_web_pay;
	}

	@Override
	public String[] getJsInterfaceNames() {
		return new String[]{"mlw", "hzfApp"};
	}
}
