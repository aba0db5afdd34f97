package com.mimeza.gaokaocountdown;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;

import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stubserver.StubServer;

/** Test support: the stubs/ server for the app, and waiting for its answers on the main looper. */
final class AppTestSupport {
    private static StubServer server;

    private AppTestSupport() {
    }

    /**
     * Starts a fresh stubs/ server (new state) and points the app's setting at it; the JVM's HTTP
     * proxy sends the outside hosts the code names (SMS, WeChat) to it as well.
     */
    static StubServer server() {
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(0);
        System.setProperty("gaokao.baseUrl", server.baseUrl());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        DataManager.getInstance().getLocalWidget().getInfo().clear(); // the widgets of an earlier test are gone
        // Screens of earlier tests are never destroyed and stay subscribed: each test gets a fresh EventBus.
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // ButterKnife drops clicks until the looper re-enables them; a test that ended before it did would block the next test's clicks.
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Logs in the way MainActivity does it on start: sendLogin, then DataManager.onUserLoginOk. */
    static void login(final Context context, String phone, String password) throws Exception {
        DataManager.getInstance().init(context);
        Net.reqLogin req = new Net.reqLogin();
        req.username = phone;
        req.password = password;
        Net.ackLogin answer = call(cb -> NetManager.getInstance().sendLogin(context, req, cb));
        if (!answer.ret_success) {
            throw new AssertionError(answer.ret_msg);
        }
        DataManager.getInstance().onUserLoginOk(answer.ret_data.get(0), answer.ret_ticket, context);
        DataManager.getInstance().saveUserNameAndPass(phone, password, null, false, context);
    }

    /** Test data: one request through the app's NetManager, waited for; answers its body. */
    @SuppressWarnings("unchecked")
    static <T> T call(Consumer<Callback<T>> send) throws Exception {
        final Object[] out = new Object[1];
        send.accept(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                out[0] = response.body();
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                out[0] = new AssertionError(t);
            }
        });
        waitFor(() -> out[0] != null);
        if (out[0] instanceof AssertionError) throw (AssertionError) out[0];
        return (T) out[0];
    }

    /** Starts a screen the way the host does (create, start, resume) and lets its first requests answer. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return a;
    }

    static <T extends Activity> T open(Class<T> cls) throws Exception {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    static MainActivity startMain() throws Exception {
        return open(MainActivity.class);
    }

    /** The view of the tab MainActivity shows. */
    static View home(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content).getView();
    }

    /** Runs the main looper, letting the server's answers arrive, until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Lets pending network answers and posted work run: at least a second, and until the app's HTTP client is idle. */
    static void settle() throws Exception {
        for (int i = 0; i < 15 || (i < 300 && httpBusy()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Each test's @After: requests still running answer on this test's main looper. An answer that
     * arrived later would run while Robolectric sets up the next test, with no application yet.
     */
    static void finishRequests() throws Exception {
        for (int i = 0; i < 300 && httpBusy(); i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean httpBusy() throws Exception {
        Field f = NetManager.class.getDeclaredField("client");
        f.setAccessible(true);
        return ((OkHttpClient) f.get(null)).dispatcher().runningCallsCount() > 0;
    }

    /** The first view under root that shows exactly this text, or null. */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A user's tap, after the work the main looper has pending (ButterKnife re-arms its click debouncer there). */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }
}
