package com.elmetro.home.toulfhome;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.elmetro.home.toulfhome.utils.AppUtils;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;
import com.elmetro.home.toulfhome.utils.requests.ApiRequest;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.ApiServer;
import stubs.AppStart;

/** Starts the stand-in API server once per sandbox and points the app at it; waits and gestures. */
public final class TestSupport {
    public static ApiServer server;
    static HttpServer faulty;
    static Application app;

    /**
     * Must run before any request class loads: ApiRequest keeps the address it sees then. Each
     * test runs the app anew, so the request queue left by an earlier one, whose looper dropped
     * its pending replies, is stopped and let go.
     */
    public static ApiServer server() throws Exception {
        // Created once per JVM. Port 0 lets the system pick a free port.
        if (server == null) {
            server = new ApiServer(Path.of("stubs/data.json"), 0);
            AppStart.pointAppAt(server);
        }
        if (app != RuntimeEnvironment.getApplication()) {
            app = RuntimeEnvironment.getApplication();
            Field queue = VolleyRequestSender.class.getDeclaredField("queue");
            queue.setAccessible(true);
            if (queue.get(null) != null) ((RequestQueue) queue.get(null)).stop();
            queue.set(null, null);
        }
        return server;
    }

    /**
     * Sends the app's requests to path on a faulty server, until called with null: at "/refuse/"
     * every request gets result false and msg 系统维护中, at "/gone/" it fails with 404, elsewhere
     * it gets a page that is no JSON.
     */
    public static void apiAt(String path) throws Exception {
        server();
        if (faulty == null) {
            // Loopback only, on a free port, created once and then reused.
            faulty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            faulty.createContext("/", ex -> {
                String at = ex.getRequestURI().getPath();
                byte[] body = ("/refuse/".equals(at) ? "{\"result\":false,\"msg\":\"系统维护中\"}" : "<html>维护中</html>")
                        .getBytes(StandardCharsets.UTF_8);
                // JSON is claimed even for the HTML body, so the failure comes from parsing, not
                // from the header.
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                // /gone/ gets 404; every other path gets 200.
                ex.sendResponseHeaders("/gone/".equals(at) ? 404 : 200, body.length);
                ex.getResponseBody().write(body);
                // Closing ends the exchange; until then the client keeps waiting.
                ex.close();
            });
            faulty.start();
        }
        // The static base address ApiRequest builds requests from; null restores
        // AppUtils.apiBaseUrl.
        Field baseUrl = ApiRequest.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        baseUrl.set(null, path == null ? AppUtils.apiBaseUrl
                : "http://" + faulty.getAddress().getHostString() + ":" + faulty.getAddress().getPort() + path);
    }

    /** Stores a session for the user as SignInCallback does. */
    public static void signIn(String mobile, String pw) throws Exception {
        // The server's own SignIn handler supplies a token it will accept.
        JsonObject data = server().handle("SignIn", Map.of("mobile", mobile, "pw", pw)).getAsJsonObject("data");
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("mobile", mobile).putString("token", data.get("token").getAsString())
                .putBoolean("logined", true).commit();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs the replies posted so far; the sleep gives network threads time to post
            // more.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    /** Lets the looper's clock run, e.g. through a delayed close or a spring-back. */
    public static void pass(long ms) throws InterruptedException {
        // Steps of 50 ms, so pass(500) idles ten times with short sleeps between.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the activity to start another screen and returns its intent. */
    public static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // An array, because the lambda cannot assign a local.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A pull-down on the pull-to-refresh layout whose request goes to path on the faulty server
     * (see apiAt); waits until the header is back at rest, as once the refresh has ended.
     */
    public static void failedPull(View refresh, String path) throws Exception {
        TextView header = (TextView) refresh.findViewById(R.id.state_tv);
        try {
            apiAt(path);
            pull(refresh, 400);
            await(() -> {
                // Each check moves the clock 50 ms, so the delayed finish and the spring-back get
                // to run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return "下拉刷新".equals(header.getText().toString());
            });
        } finally {
            // Later tests reach the normal server even if this one fails.
            apiAt(null);
        }
    }

    /** A finger pulling the view by dy pixels (down when positive), then released. */
    public static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of dy / 10. The layout halves each one, so dy 400 pulls the header out by 200
        // px.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        // The release happens at the final position, where the threshold check decides.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
