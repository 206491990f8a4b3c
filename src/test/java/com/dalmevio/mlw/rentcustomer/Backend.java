package com.dalmevio.mlw.rentcustomer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.event.LoginEvent;
import com.dalmevio.mlw.rentcustomer.model.response.LoginResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/**
 * The backend's stand-in for the tests: started once on loopback, the app pointed at it through
 * the rentcustomer.api.url setting; fixture calls and what the stand-in holds; waiting for the
 * app's answers on the main looper.
 */
public final class Backend {
    private static StubServer server;
    /** Actions RxJava's background schedulers (the app's calls, its cache writes) are running now. */
    private static final AtomicInteger running = new AtomicInteger();
    /** When each action not begun yet was scheduled (a busy machine starts a pool thread late). */
    private static final java.util.Map<Object, Long> waiting = new java.util.concurrent.ConcurrentHashMap<>();
    private static boolean watching;

    private Backend() {
    }

    public static synchronized StubServer start() {
        AppDriver.freshApp();
        if (server == null) {
            try {
                server = StubServer.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("rentcustomer.api.url", server.baseUrl());
        return server;
    }

    // ---- fixtures and what the stand-in holds ----

    /** Calls a fixture route, e.g. fixture("sms?phone=13800000000"), and gives its data. */
    public static JsonElement fixture(String route) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(start().baseUrl() + "_stub/" + route).openConnection();
            try (InputStream in = c.getInputStream()) {
                JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                if (o.get("code").getAsInt() != 0) {
                    throw new AssertionError(route + ": " + o);
                }
                return o.get("data");
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A value URL-encoded for a fixture's query, e.g. enc("望京SOHO"). */
    public static String enc(String value) {
        try {
            return URLEncoder.encode(value, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every record of this kind the stand-in holds (dump?kind=...). */
    public static JsonArray dump(String kind) {
        return fixture("dump?kind=" + kind).getAsJsonArray();
    }

    /** The one record of this kind the stand-in holds. */
    public static JsonObject only(String kind) {
        JsonArray all = dump(kind);
        assertEquals(kind, 1, all.size());
        return all.get(0).getAsJsonObject();
    }

    /** The record of this kind whose field key holds this value, e.g. held("contracts", "contract_id", id). */
    public static JsonObject held(String kind, String key, String value) {
        for (JsonElement e : dump(kind)) {
            if (e.getAsJsonObject().has(key) && value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + kind + " with " + key + " " + value);
    }

    /** The user with this phone, as the stand-in holds it. */
    public static JsonObject user(String phone) {
        return held("users", "phone", phone);
    }

    /** The ids of the houses the user with this phone has collected, as the stand-in holds them. */
    public static java.util.List<String> favourites(String phone) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        JsonObject user = user(phone);
        if (user.has("_favs")) {
            for (JsonElement id : user.getAsJsonArray("_favs")) {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }

    /**
     * The SMS code the stand-in last sent to this phone, once the app has handled the answer to
     * its request for it (so it holds the code's key).
     */
    public static String sentCode(String phone) {
        until(() -> {
            try {
                fixture("sms?phone=" + phone);
                return true;
            } catch (AssertionError none) {
                return false;
            }
        });
        quiet();
        return fixture("sms?phone=" + phone).getAsJsonObject().get("code").getAsString();
    }

    /**
     * Calls one of the app's own endpoints as another device of a user would (a POST with the
     * route's query), e.g. post("Bankcard/addCustomerBank?c_t=...&card_number=...").
     */
    public static void post(String route) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(start().baseUrl() + route).openConnection();
            c.setRequestMethod("POST");
            assertEquals(200, c.getResponseCode());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the app's user ----

    /**
     * A registered tenant, logged in as the app's login screens leave it: token and user saved
     * through UserRepository, a LoginEvent on the bus. Gives the token.
     */
    public static String loginAs(String phone) {
        JsonObject u = fixture("user?phone=" + phone).getAsJsonObject();
        String token = u.get("token").getAsString();
        UserEntity user = new Gson().fromJson(u.get("user"), UserEntity.class);
        UserRepository.getInstance().saveNativeUserInfo(token, user);
        RxBus.getInstance().post(new LoginEvent(new LoginResponse(token, user)));
        return token;
    }

    /** The city the tenant chose on an earlier visit (saved as the city picker saves it). */
    public static void cityChosen(String name) {
        com.dalmevio.mlw.rentcustomer.model.source.AppRepository.getInstance().saveCurrentCity(
                new Gson().fromJson(held("cities", "name", name), com.dalmevio.mlw.rentcustomer.model.CityEntity.class));
    }

    /** Logged out, as after a local logout. */
    public static void loggedOut() {
        UserRepository.getInstance().removeAllNativeLoginUserInfo();
    }

    // ---- waiting for the app's answers ----

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    public static void until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                AppDriver.advance(20);
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in time; toasts: " + AppDriver.toasts());
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the app is quiet: every call it made to the backend answered and
     * handled, nothing due on the main thread (three checks in a row, as a handled answer may make
     * the next call).
     */
    public static void quiet() {
        int[] calm = {0};
        until(() -> {
            // an action still waiting half a second after it was scheduled is delayed or cancelled, not late
            long now = System.currentTimeMillis();
            boolean begun = waiting.values().stream().allMatch(since -> now - since > 500);
            calm[0] = running.get() == 0 && begun && shadowOf(Looper.getMainLooper()).isIdle() ? calm[0] + 1 : 0;
            return calm[0] >= 3;
        });
    }

    /** Counts the actions RxJava's background schedulers run (the app's calls, its cache writes). */
    static void watchCalls() {
        if (watching) {
            return;
        }
        watching = true;
        rx.plugins.RxJavaHooks.setOnScheduleAction(action -> {
            Object key = new Object();
            waiting.put(key, System.currentTimeMillis());
            return () -> {
                waiting.remove(key);
                running.incrementAndGet();
                try {
                    action.call();
                } finally {
                    running.decrementAndGet();
                }
            };
        });
    }

    /** Lets what background actions still run end, on their own threads (up to 5 s). */
    static void awaitCalls() {
        long end = System.currentTimeMillis() + 5000;
        while (running.get() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        waiting.clear();
    }
}
