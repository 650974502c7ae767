/*
 * Each test starts a loopback HttpServer that records the raw query of every request, makes
 * "/slow" wait on a latch, answers "/error" with 503 and all else with 200 and one fixed JSON
 * body. Requests go through SplashRepository (or SplashAd, which reaches the same server), and the
 * callbacks write one outcome string into result, which awaitResult polls. The cache tests use the
 * repository's saveJson and loadJson alone. @After frees any parked handler, stops the server and
 * closes the repository's database, so tests leave no live state.
 */
package com.vallelia.news.splashlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;

import com.cytedex.changeicon.TestSupport;
import com.sun.net.httpserver.HttpServer;
import com.vallelia.news.splashlibrary.callback.ResponseCallback;
import com.vallelia.news.splashlibrary.callback.SplashCallback;
import com.vallelia.news.splashlibrary.model.SplashRepository;
import com.vallelia.news.splashlibrary.view.SplashAd;
import com.vallelia.news.splashlibrary.view.SplashBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;

/** SplashRepository's request (against a loopback server), cancel and cache; SplashAd over them. */
@RunWith(RobolectricTestRunner.class)
public class SplashRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SplashRepository repository = new SplashRepository();
    /**
     * Holds the "/slow" handler until stopServer counts it down, so a request can be kept in
     * flight for cancellation.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private HttpServer server;
    private String base;
    /**
     * volatile because the server's handler thread writes it and the test thread reads it, as in
     * the polling loop of the cancel test.
     */
    private volatile String query;
    /**
     * JUnit makes a new instance per test, so this starts null and the first callback to fire sets
     * it.
     */
    private String result;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; a backlog of 0 asks for the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Kept raw, still percent-encoded, and decoded later by Uri.parse, so the tests see
            // each parameter as the repository sent it.
            query = exchange.getRequestURI().getRawQuery();
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/slow")) {
                try {
                    release.await();
                } catch (InterruptedException ignored) {
                }
            }
            // Every path gets the same body; only the status differs, so the error test can check
            // that a 503 fails despite a body.
            byte[] body = "{\"splash\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(path.equals("/error") ? 503 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Counting down before stop(0) lets a handler parked on "/slow" return instead of blocking
        // its server thread.
        release.countDown();
        server.stop(0);
        repository.closeDatabase();
    }

    private void request(String url) {
        // Each outcome gets a "success:" or "failure:" prefix, so one string comparison checks
        // both the branch and its message.
        repository.requestSplash(context, url, "ch", "com.example", "1.0", new ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                result = "success:" + json;
            }

            @Override
            public void onFailure(String msg) {
                result = "failure:" + msg;
            }
        });
    }

    private String awaitResult() {
        TestSupport.idleUntil(() -> result != null);
        return result;
    }

    @Test
    public void goodReplyReachesOnSuccessWithSignedQuery() throws Exception {
        // The URL ends in "?time=", and the repository appends its own parameters, including
        // appTime and appSign, after it.
        request(base + "/splash?time=");
        assertEquals("success:{\"splash\":1}", awaitResult());
        Uri uri = Uri.parse("http://x/?" + query);
        String appTime = uri.getQueryParameter("appTime");
        // The expected sign is the MD5 of appId + appKey + appTime in UTF-8; BigInteger(1, ...)
        // reads the digest as positive and %032X pads it to 32 upper-case hex digits, so a digest
        // whose first byte is 0x0A gives "0A..." and not "A...".
        byte[] md5 = MessageDigest.getInstance("MD5")
                .digest(("YOUR_APP_ID" + "YOUR_APP_KEY" + appTime).getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032X", new BigInteger(1, md5)), uri.getQueryParameter("appSign"));
        assertEquals("YOUR_APP_ID", uri.getQueryParameter("appId"));
        assertEquals("ch", uri.getQueryParameter("channel"));
        assertEquals("com.example", uri.getQueryParameter("packageName"));
        assertEquals("1.0", uri.getQueryParameter("version"));
    }

    @Test
    public void httpErrorReachesOnFailureWithCode() throws Exception {
        request(base + "/error?time=");
        assertEquals("failure:FaildException:code=503", awaitResult());
    }

    @Test
    public void refusedConnectionReachesOnFailure() throws Exception {
        int port;
        // Binding to a free port and closing the socket at once leaves a port with no listener, so
        // the connection is refused and no HTTP code exists, hence code=-1.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        request("http://127.0.0.1:" + port + "/splash?time=");
        assertEquals("failure:FaildException:code=-1", awaitResult());
    }

    @Test
    public void cancelRequestsCancelsThePendingTaggedCall() throws Exception {
        request(base + "/slow?time=");
        // Polls up to 500 × 10 ms = 5 s until the server has seen the request, so the call is
        // running and not just queued when the test looks for it.
        for (int i = 0; i < 500 && query == null; i++) {
            Thread.sleep(10);
        }
        // Takes the first running call on the shared client's dispatcher; the parked "/slow"
        // request is the only one in flight here.
        Call call = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().runningCalls().get(0);
        repository.cancelRequests();
        assertTrue(call.isCanceled());
        // A cancelled call ends like a failed connection, as onFailure with code -1.
        assertEquals("failure:FaildException:code=-1", awaitResult());
    }

    @Test
    public void savedJsonLoadsAsBeanResponse() {
        // Expects null while nothing has been saved in this test.
        assertNull(repository.loadJson(context));
        assertTrue(repository.saveJson(context, "{\"splash\":1}"));
        assertNotNull(repository.loadJson(context));
    }

    @Test
    public void newestBadJsonReplacesTheLastAndLoadsAsNull() {
        repository.saveJson(context, "{\"splash\":1}");
        // saveJson returns true even for text that is not JSON, and loadJson then gives null: the
        // latest save is the one loaded, not the last valid one.
        assertTrue(repository.saveJson(context, "not json"));
        assertNull(repository.loadJson(context));
    }

    @Test
    public void splashAdCachesTheConfigThenReportsTheAdFailure() throws Exception {
        // Puts the test server's URL into the application's meta-data under SPLASH_URL; the
        // assertions on query below show the request reached this server.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.putString("SPLASH_URL", base + "/splash?time=");
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        SplashBuilder builder = new SplashBuilder(activity);
        builder.setContainer(new FrameLayout(activity));
        builder.setChannel("ch");
        builder.setSlotId("slot");
        builder.setCallback(new SplashCallback() {
            @Override
            public void onClick() {
                result = "click";
            }

            @Override
            public void onSkip() {
                result = "skip";
            }

            @Override
            public void onSuccess() {
                result = "success";
            }

            @Override
            public void onFailed() {
                result = "failed";
            }
        });
        new SplashAd(builder).show();
        // The config request succeeds, yet the callback sees "failed", the outcome of the ad
        // itself.
        assertEquals("failed", awaitResult());
        // SplashAd sends the app's own package name, not the "com.example" that request() passes.
        assertEquals(context.getPackageName(), Uri.parse("http://x/?" + query).getQueryParameter("packageName"));
        assertNotNull(repository.loadJson(context));
    }
}
