package com.dalmevio.mlw.rentcustomer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.event.LoginEvent;
import com.dalmevio.mlw.rentcustomer.model.response.LoginResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * The backend's stand-in for the tests: started once on loopback, the app pointed at it through
 * the rentcustomer.api.url setting; fixture calls; waiting for the app's answers on the main
 * looper.
 */
public final class Backend {
    private static StubServer server;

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

    /** Logged out, as after a local logout. */
    public static void loggedOut() {
        UserRepository.getInstance().removeAllNativeLoginUserInfo();
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    public static void until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in time");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
