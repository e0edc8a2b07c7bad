/*
 * Stand-in for the app's server (KickApp), for tests and the start command only: own code, not the
 * operator's server. One request as the handlers read it: path parameters, query, form or
 * multipart fields, files, cookies and the signed-in client.
 */
package stubs.server;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Built once per recorded request. The constructor reads the cookies and the body into maps up
 * front, and the accessors below only look them up, so a handler may read a field any number of
 * times.
 */
public final class Exchange {
    /**
     * These patterns take the quoted name and filename from Content-Disposition. The \b keeps
     * name= from matching inside filename=, where a word character comes before "name".
     */
    private static final Pattern DISPOSITION_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern DISPOSITION_FILE = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    /** A file sent in a multipart body. */
    public static final class FilePart {
        public final String field;
        public final String fileName;
        public final byte[] bytes;

        FilePart(String field, String fileName, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String path;
    private final HttpUrl url;
    private final Map<String, String> pathParams;
    /**
     * Each name maps to all of its values in arrival order, and names keep the order in which they
     * first appeared.
     */
    private final Map<String, List<String>> fields = new LinkedHashMap<>();
    private final List<FilePart> files = new ArrayList<>();
    /**
     * A later cookie with the same name replaces an earlier one.
     */
    private final Map<String, String> cookies = new LinkedHashMap<>();
    private final State state;

    Exchange(RecordedRequest request, Map<String, String> pathParams, State state) throws IOException {
        this.method = request.getMethod();
        this.url = request.getRequestUrl();
        // Kept percent-encoded; the card page puts it straight into its form action.
        this.path = url.encodedPath();
        this.pathParams = pathParams;
        this.state = state;

        String cookieHeader = request.getHeader("Cookie");
        if (cookieHeader != null) {
            // Splits "a=1; b=2" into a→1 and b→2. A pair with no '=' is skipped, and only the
            // first '=' splits, so values may contain '='.
            for (String pair : cookieHeader.split(";")) {
                int eq = pair.indexOf('=');
                if (eq < 0) continue;
                cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }

        String contentType = request.getHeader("Content-Type");
        // Reads a clone, so the recorded request's own body is not consumed.
        Buffer body = request.getBody().clone();
        // Only these two content types are parsed. Any other body, such as JSON, leaves fields and
        // files empty.
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            readForm(body.readUtf8());
        } else if (contentType != null && contentType.startsWith("multipart/")) {
            MediaType type = MediaType.parse(contentType);
            readMultipart(body, type.parameter("boundary"));
        }
    }

    private void readForm(String text) throws UnsupportedEncodingException {
        // Each pair is URL-decoded, so "a=1&a=2&b" gives a→[1, 2] and b→[""]. Empty pairs from
        // "&&" are skipped.
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    private void readMultipart(Buffer body, String boundary) throws IOException {
        try (MultipartReader reader = new MultipartReader(body, boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                // Parts without a Content-Disposition header or without a name are skipped. A part
                // with a filename, even filename="", becomes a FilePart; any other part becomes a
                // UTF-8 text field.
                if (disposition == null) continue;
                Matcher name = DISPOSITION_NAME.matcher(disposition);
                if (!name.find()) continue;
                Matcher file = DISPOSITION_FILE.matcher(disposition);
                byte[] bytes = part.body().readByteArray();
                if (file.find()) {
                    files.add(new FilePart(name.group(1), file.group(1), bytes));
                } else {
                    fields.computeIfAbsent(name.group(1), k -> new ArrayList<>())
                            .add(new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }
    }

    /** A {name} segment of the route. */
    public String pathParam(String name) {
        return pathParams.get(name);
    }

    public int pathInt(String name) {
        try {
            // A missing parameter gives null, which parseInt also rejects with
            // NumberFormatException, so it answers 404 just like a non-number.
            return Integer.parseInt(pathParams.get(name));
        } catch (NumberFormatException e) {
            throw ApiError.notFound("Не найдено");
        }
    }

    public String query(String name) {
        return url.queryParameter(name);
    }

    public int queryInt(String name) {
        String v = query(name);
        // A missing parameter and an unparsable one both answer 400, with different messages.
        if (v == null) throw ApiError.badRequest("Не указан параметр " + name);
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("Неверный параметр " + name);
        }
    }

    /** First value of a form or multipart field, or null. */
    public String field(String name) {
        List<String> v = fields.get(name);
        // An empty string is returned as is; only requireField treats it as missing.
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** Every value of a repeated field such as "options[]". */
    public List<String> fieldList(String name) {
        List<String> v = fields.get(name);
        // Returns the stored list itself when present, so changes the caller makes appear in later
        // reads. Otherwise it returns a fresh empty list.
        return v == null ? new ArrayList<>() : v;
    }

    /** A field that must be there. */
    public String requireField(String name) {
        String v = field(name);
        // Empty counts as missing, so "name=" answers 400 just like an absent field.
        if (v == null || v.isEmpty()) throw ApiError.badRequest("Не заполнено поле " + name);
        return v;
    }

    public int requireIntField(String name) {
        String v = requireField(name);
        try {
            // "12" gives 12. "12.5", "abc" and values beyond int range all fail to parse and
            // answer 400.
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("Неверное значение поля " + name);
        }
    }

    /** A numeric field that may be left out (null) or sent as the text "null". */
    public Double doubleField(String name) {
        String v = field(name);
        // Absent, empty and the literal text "null" all give null; "3.5" gives 3.5.
        if (v == null || v.isEmpty() || v.equals("null")) return null;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("Неверное значение поля " + name);
        }
    }

    public List<FilePart> files() {
        // Every file part in arrival order, whatever its field. This is the live internal list.
        return files;
    }

    public List<FilePart> files(String field) {
        List<FilePart> out = new ArrayList<>();
        // Compares names exactly, so "photos" does not match a part named "photos[]".
        for (FilePart f : files) if (f.field.equals(field)) out.add(f);
        return out;
    }

    public String cookie(String name) {
        return cookies.get(name);
    }

    public Map<String, String> cookies() {
        // The live internal map, holding the cookies parsed from the request header.
        return cookies;
    }

    /** The client of the session cookies, or null when nobody is signed in. */
    public State.Client client() {
        // Looked up on each call from the cookies read at construction; the client is not cached.
        return state.clientBySession(cookies);
    }

    /** The client of the session cookies; answers 301 (not signed in) when there is none. */
    public State.Client requireClient() {
        State.Client c = client();
        if (c == null) throw ApiError.notAuthed();
        return c;
    }
}
