package com.welvozo.yyj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welvozo.stub.ApiStub;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

/**
 * Shared support for every test that reaches the API stand-in (stubs/com/welvozo/stub/ApiStub):
 * <ul>
 * <li>{@code StubApi.fresh()} first in each test (or @Before): starts the stand-in once per test
 * JVM on a free 127.0.0.1 port, points the app's settings yyj.api.url, yyj.web.url and yyj.oss.url
 * at it and reloads its seed data, so no test depends on another's changes. It returns the
 * stand-in; its {@code db} is the live data (stubs/com/welvozo/stub/seed.json), to read or change.
 * <li>{@code StubApi.smsCode(phone)}: the code it last "sent" to the phone.
 * <li>{@code StubApi.user(userId)}: a seeded user's live record.
 * <li>{@code StubApi.token(userId)}: a login token issued to a seeded user, for tests that start
 * logged in (TestSupport's {@code logIn(userId)}).
 * <li>{@code StubApi.await(() -> condition)}: runs Robolectric's paused main looper, where
 * RequestHelper and the app's other network callbacks answer, until the condition holds; fails
 * after 30 s.
 * </ul>
 */
public final class StubApi {
    private static ApiStub stub;

    private StubApi() {
    }

    public static synchronized ApiStub fresh() {
        try {
            if (stub == null) {
                stub = new ApiStub(0, "stubs/com/welvozo/stub/seed.json");
                String url = "http://127.0.0.1:" + stub.port() + "/";
                for (String setting : new String[]{"yyj.api.url", "yyj.web.url", "yyj.oss.url"}) {
                    System.setProperty(setting, url);
                }
            }
            stub.reset();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String smsCode(String phone) {
        return stub.db.getAsJsonObject("sms").get(phone).getAsString();
    }

    /** A seeded user's live record, by id. */
    public static JsonObject user(String userId) {
        for (JsonElement user : stub.db.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsString().equals(userId)) {
                return user.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no user " + userId);
    }

    public static String token(String userId) {
        String token = "test-token-" + userId;
        user(userId).addProperty("token", token);
        return token;
    }

    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        // Runs what is already posted first, so a condition met early still sees it handled.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the API stand-in");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
