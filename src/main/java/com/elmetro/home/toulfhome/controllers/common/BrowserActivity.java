/*
 * Shows either a web page or an HTML fragment, chosen by the "url" extra, in a WebView under a
 * title bar that shows the "title" extra. onCreate wires the views and WebView settings, and
 * registers the activity itself with page scripts under the name AndroidJSInterOp. It hands page
 * events to BrowserPageClient, opens a loading dialog and only then loads the content.
 * BrowserPageClient later dismisses that dialog and clears the field, while page scripts call back
 * through checkMsg to put text into msgView; the back button finishes the activity through
 * BrowserBackListener.
 */
package com.elmetro.home.toulfhome.controllers.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;

import java.lang.ref.WeakReference;

public class BrowserActivity extends Activity {
	/**
	 * These fields are package-visible because BrowserPageClient reads webView and loadingDialog
	 * and sets loadingDialog back to null.
	 */
	WebView webView = null;
	ProgressDialog loadingDialog = null;
	LinearLayout contentView = null;
	TextView msgView = null;
	Handler handler = null;

	/**
	 * Content starting with "http", which also covers "https", is loaded as a URL; anything else
	 * is taken as body HTML, wrapped in a page with a mobile viewport and fixed styles, and loaded
	 * with a null base URL. The content must not be null.
	 */
	private void loadContent(String content) {
		if (content.startsWith("http")) {
			webView.loadUrl(content);
		} else {
			String html = String.format("%s%s%s%s%s", "<!DOCTYPE HTML PUBLIC “-//W3C//DTD HTML 4.0 Transitional//EN” >",
					"<html><head> " +
							"<meta content=\"text/html; charset=utf-8\" http-equiv=\"Content-Type\" /> " +
							"<meta charset=\"utf-8\" /> " +
							"<meta content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=2.0, user-scalable=no\" name=\"viewport\" />" +
							"<meta content=\"yes\" name=\"apple-mobile-web-app-capable\" /> " +
							"<meta content=\"black\" name=\"apple-mobile-web-app-status-bar-style\" /> " +
							"<meta content=\"telephone=no\" name=\"format-detection\" />", "<style>#wrap{padding:10px}" +
							"#titleWrap{padding:10px;background:#fccadc;border:1px solid #fd75a6;}" +
							"#titleCon{font-size:16px;line-height:1.0;font-weight:bold;text-align:center}" +
							"p{font-size:12px;line-height:1.5;text-indent:2em;margin:0;}" +
							"#contentWrap{padding:5px 0;} " +
							"img { max-width: 100% !important; width: auto !important; display: block; height: auto !important;}" +
							"</style></head><body><div id='wrap'>", content, "</body></html>");
			webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		}
	}

	/**
	 * Called by the payment callback pages through AndroidJSInterOp; shows their message on the UI thread.
	 */
	@JavascriptInterface
	public void checkMsg(final String msg) {
		// Methods called from JavaScript run off the UI thread, so the text change is posted to
		// the handler created on the UI thread in onCreate.
		handler.post(new Runnable() {
			@Override
			public void run() {
				msgView.setText(msg);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comm_browser);
		handler = new Handler();
		contentView = (LinearLayout)findViewById(R.id.content_view);
		msgView = (TextView)findViewById(R.id.msg);

		Intent intent = this.getIntent();
		webView = (WebView)findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// Page scripts reach checkMsg through this name; BrowserPageClient injects exactly such a
		// call after the payment callback pages finish.
		webView.addJavascriptInterface(this, "AndroidJSInterOp");
		WeakReference activityRef = new WeakReference(this);
		webView.setWebViewClient(new BrowserPageClient(this, activityRef));
		// The dialog must exist before loading starts, because onPageFinished dismisses it; it is
		// dismissed once and the field nulled, so later pages in the same view show no dialog.
		this.loadingDialog = ProgressDialog.show(this, null, "页面加载中，请稍候...");
		this.loadContent(intent.getStringExtra("url"));

		LinearLayout btnBack = (LinearLayout)findViewById(R.id.btn_back);
		btnBack.setOnClickListener(new BrowserBackListener(this));

		String title = intent.getStringExtra("title");
		TextView titleLabel = (TextView) findViewById(R.id.title_label);
		titleLabel.setText(title);
	}
}
