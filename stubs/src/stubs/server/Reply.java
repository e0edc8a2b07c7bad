/*
 * Stand-in for the app's server (KickApp), for tests and the start command only: own code, not the
 * operator's server. One answer: status, body and headers, turned into a MockResponse.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

public final class Reply {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private int status = 200;
    private String contentType;
    private byte[] body = new byte[0];
    private final List<String> setCookies = new ArrayList<>();

    private Reply() {
    }

    public static Reply json(JsonElement json) {
        Reply r = new Reply();
        r.contentType = "application/json; charset=utf-8";
        r.body = GSON.toJson(json).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return r;
    }

    /** A 2xx answer with nothing to say: the app still gets a JSON body. */
    /** A JSON object with the one key, e.g. {"cards": [...]}. */
    public static Reply json(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return json(o);
    }

    public static Reply ok() {
        return json(new JsonObject());
    }

    public static Reply error(ApiError e) {
        JsonObject o = new JsonObject();
        o.addProperty("code", e.code);
        o.addProperty("code_message", e.getMessage());
        if (e.timeForNewCode > 0) o.addProperty("time_for_new_code", e.timeForNewCode);
        return json(o).status(e.httpStatus);
    }

    public static Reply bytes(String contentType, byte[] bytes) {
        Reply r = new Reply();
        r.contentType = contentType;
        r.body = bytes;
        return r;
    }

    public static Reply html(String html) {
        return bytes("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public Reply status(int status) {
        this.status = status;
        return this;
    }

    public Reply cookie(String name, String value) {
        setCookies.add(name + "=" + value + "; Path=/; HttpOnly");
        return this;
    }

    public int status() {
        return status;
    }

    public String bodyText() {
        return new String(body, java.nio.charset.StandardCharsets.UTF_8);
    }

    MockResponse toMockResponse() {
        MockResponse m = new MockResponse().setResponseCode(status);
        if (contentType != null) m.setHeader("Content-Type", contentType);
        for (String c : setCookies) m.addHeader("Set-Cookie", c);
        m.setBody(new Buffer().write(body));
        return m;
    }
}
