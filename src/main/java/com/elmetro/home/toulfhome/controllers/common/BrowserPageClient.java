/*
 * Reacts to page loads in BrowserActivity's WebView. When a page finishes, it calls the page's
 * hideLayout script and dismisses the activity's loading dialog the first time. On the two payment
 * callback pages it also passes the message element's HTML to checkMsg. When a page starts, a URL
 * asking for client login either opens sign-in or, on the app's own host, is replaced by an
 * auto-login URL built from stored credentials; a loans URL closes the activity and broadcasts a
 * menu change.
 */
package com.elmetro.home.toulfhome.controllers.common;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elmetro.home.toulfhome.controllers.account.SignInActivity;
import com.elmetro.home.toulfhome.utils.AppUtils;

import java.lang.ref.WeakReference;

class BrowserPageClient extends WebViewClient {
	final BrowserActivity activity;
	final WeakReference activityRef;

	BrowserPageClient(BrowserActivity activity, WeakReference activityRef) {
		this.activity = activity;
		this.activityRef = activityRef;
	}

	/**
	 * Hosts are compared case-insensitively; the result is false when the base URL has no host,
	 * and a URL without a host gives null, which equalsIgnoreCase never matches.
	 */
	private static boolean isSiteUrl(String url) {
		String siteHost = Uri.parse(AppUtils.webBaseUrl).getHost();
		String host = Uri.parse(url).getHost();
		return siteHost != null && siteHost.equalsIgnoreCase(host);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		Log.v("webview", "加载完成。。。。");
		activity.webView.loadUrl("javascript:hideLayout()");
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
			activity.loadingDialog = null;
		}

		if (url.contains("/Yeepay/Operation/PushBack") || url.contains("/Yeepay/Operation/TenderBack")) {
			// The element's innerHTML is sent as it is, so checkMsg receives markup text, which
			// setText shows literally.
			activity.webView.loadUrl("javascript:window.AndroidJSInterOp.checkMsg(document.getElementById('webapi_message_info').innerHTML)");
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// the query may carry the login token, so only the part before it is logged
		int queryStart = url.indexOf('?');
		Log.v("Start Load:", queryStart >= 0 ? url.substring(0, queryStart) : url);

		if (url.contains("op=NeedClientLogin")) {
			SharedPreferences sp = activity.getSharedPreferences("userInfo", Activity.MODE_PRIVATE);
			boolean logined = sp.getBoolean("logined", false);
			String mobile = sp.getString("mobile", "");
			String token = sp.getString("token", "");
			// When not signed in, SignInActivity opens while the current page keeps loading; when
			// signed in on another host, the load is left untouched.
			if (!logined) {
				Intent intent = new Intent((BrowserActivity)this.activityRef.get(), SignInActivity.class);
				activity.startActivity(intent);
			} else if (isSiteUrl(url)) {
				// signed in on the app's own site: let the web side log in with the stored credentials;
				// the return address is encoded so its own parameters stay in it
				activity.webView.stopLoading();
				// Renaming the marker, for example "?op=NeedClientLogin" to "?op=ClientLogining",
				// means that returning to this URL later does not match the NeedClientLogin test
				// again.
				url = url.replace("NeedClientLogin", "ClientLogining");
				String autoLoginUrl = String.format("%s/Home/Default/ClientSignIn?u=%s&m=%s&t=%s", AppUtils.webBaseUrl, AppUtils.urlEncode(url), mobile, token);
				activity.webView.loadUrl(autoLoginUrl);
			}
		} else if (url.contains("/Home/Loans")) {
			// This branch does not call the superclass; the activity closes and the "changeMenu2"
			// message goes out on the browser.broadcast.action broadcast.
			activity.finish();

			Intent intent = new Intent("browser.broadcast.action");
			intent.putExtra("msg", "changeMenu2");
			activity.sendBroadcast(intent);
		} else
			super.onPageStarted(view, url, favicon);
	}
}
