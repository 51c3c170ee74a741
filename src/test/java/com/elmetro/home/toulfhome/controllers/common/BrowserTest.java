/*
 * Tests BrowserActivity by calling its WebViewClient and JavaScript bridge directly through
 * Robolectric's ShadowWebView, and also tests ShowImageActivity. setUp reads the server base so
 * every address is built on it. start builds the activity from a title and a url extra and keeps
 * the controller for lifecycle steps, open returns only the activity, and web reaches the shadow
 * of its WebView. The tests cover plain loads and wrapped HTML, login redirects for client pages,
 * the loans handoff, the payment callback message and the image viewer.
 */
package com.elmetro.home.toulfhome.controllers.common;

import static com.elmetro.home.toulfhome.TestSupport.await;
import static com.elmetro.home.toulfhome.TestSupport.server;
import static com.elmetro.home.toulfhome.TestSupport.signIn;
import static com.elmetro.home.toulfhome.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.controllers.account.SignInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    String base;

    @Before
    public void setUp() throws Exception {
        base = server().baseUrl;
    }

    ActivityController<BrowserActivity> start(String url) {
        Intent intent = new Intent().putExtra("title", "页面").putExtra("url", url);
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup();
    }

    BrowserActivity open(String url) {
        return start(url).get();
    }

    static ShadowWebView web(BrowserActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview));
    }

    @Test
    public void loadsAnAddressOrWrapsContent() {
        ActivityController<BrowserActivity> controller = start(base + "/web/slide1");
        BrowserActivity page = controller.get();
        assertEquals("页面", text(page, R.id.title_label));
        // An http address is loaded as it is.
        assertEquals(base + "/web/slide1", web(page).getLastLoadedUrl());
        // leaving the page for a moment, e.g. to read a code, keeps what was typed into it
        int reloads = web(page).getReloadInvocations();
        // Pausing and resuming stands in for leaving the screen; the equal reload counts show that
        // resuming did not reload.
        controller.pause().resume();
        assertEquals(reloads, web(page).getReloadInvocations());
        // A url that is not an address is treated as HTML and wrapped in a full document, which
        // the shadow records from loadDataWithBaseURL.
        BrowserActivity content = open("<p>第1条内容。</p>");
        String html = web(content).getLastLoadDataWithBaseURL().data;
        assertTrue(html.startsWith("<!DOCTYPE") && html.contains("<div id='wrap'><p>第1条内容。</p></body></html>"));
    }

    @Test
    public void clientLoginPagesAskForTheSession() throws Exception {
        BrowserActivity activity = open(base + "/web/slide1");
        WebViewClient client = web(activity).getWebViewClient();
        WebView view = (WebView) activity.findViewById(R.id.webview);
        String url = base + "/Member?op=NeedClientLogin&tab=2";
        // Calling onPageStarted directly stands in for the WebView opening the NeedClientLogin
        // page. With no session, the client starts SignInActivity.
        client.onPageStarted(view, url, null);
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Signing in afterwards stores the token that the client reads on the next call.
        signIn("13800138000", "123456");
        String token = activity.getSharedPreferences("userInfo", 0).getString("token", "");
        // With a session, the client loads ClientSignIn instead, passing the encoded return
        // address, the mobile and the token. In that address op becomes ClientLogining while tab=2
        // stays.
        client.onPageStarted(view, url, null);
        // the return address keeps its own parameters
        assertEquals(base + "/Home/Default/ClientSignIn?u=" + URLEncoder.encode(base + "/Member?op=ClientLogining&tab=2", "UTF-8")
                + "&m=13800138000&t=" + token, web(activity).getLastLoadedUrl());
    }

    @Test
    public void loansPageSelectsTheLoanTabAndCloses() {
        BrowserActivity activity = open(base + "/web/slide1");
        WebView view = (WebView) activity.findViewById(R.id.webview);
        // Starting the Loans page makes the browser finish and broadcast changeMenu2.
        web(activity).getWebViewClient().onPageStarted(view, base + "/Home/Loans", null);
        assertTrue(activity.isFinishing());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast is read, since the application shadow keeps every broadcast sent so
        // far.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("browser.broadcast.action", last.getAction());
        assertEquals("changeMenu2", last.getStringExtra("msg"));
    }

    @Test
    public void paymentCallbackPageShowsItsMessage() throws Exception {
        BrowserActivity activity = open(base + "/Yeepay/Operation/Recharge?mobile=13800138000&amt=500");
        WebView view = (WebView) activity.findViewById(R.id.webview);
        // Finishing the PushBack page makes the client load a javascript: URL that calls checkMsg
        // on the bridge.
        web(activity).getWebViewClient().onPageFinished(view, base + "/Yeepay/Operation/PushBack");
        assertTrue(web(activity).getLastLoadedUrl().startsWith("javascript:window.AndroidJSInterOp.checkMsg("));
        // The object registered as AndroidJSInterOp is the activity itself.
        BrowserActivity bridge = (BrowserActivity) web(activity).getJavascriptInterface("AndroidJSInterOp");
        // the page calls in from the WebView's own thread
        Thread js = new Thread(() -> bridge.checkMsg("充值成功"));
        js.start();
        js.join();
        // Because the call came from another thread, the text is awaited instead of read at once.
        await(() -> "充值成功".equals(text(activity, R.id.msg)));
    }

    @Test
    public void showImageLoadsTheServedPictureAndClosesOnTap() throws Exception {
        Intent intent = new Intent().putExtra("url", base + "/images/slide1.png");
        ShowImageActivity activity = Robolectric.buildActivity(ShowImageActivity.class, intent).setup().get();
        ImageView image = (ImageView) activity.findViewById(R.id.show_image);
        await(() -> image.getDrawable() instanceof BitmapDrawable);
        // A width of 64 shows the served picture was decoded and displayed.
        assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // A tap on the outer view closes the viewer.
        activity.findViewById(R.id.show_image_main).performClick();
        assertTrue(activity.isFinishing());
    }
}
