package com.mimeza.gaokaocountdown;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Test support: the stubs/ server for the app, and waiting for its answers on the main looper. */
final class AppTestSupport {
    private static StubServer server;

    private AppTestSupport() {
    }

    /** Starts the stubs/ server once per JVM and points the app's setting at it. */
    static StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("gaokao.baseUrl", server.baseUrl());
        return server;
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

    /** Lets pending network answers and posted work run. */
    static void settle() throws Exception {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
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
}
