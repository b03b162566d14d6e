// Params: part of StubServer, the stand-in for the app's server (used by tests and the README's start
// command). It reads a request's parameters into one flat JsonObject. The sources are the query string
// and a body that is form-urlencoded, JSON (its top-level object) or multipart/form-data. A text part
// becomes a string. A file part becomes {"fileName","contentType","size","base64"}; StubServer.fileBytes
// gives back its bytes. A name that comes more than once collects its values in an array.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

final class Params {

    private Params() {
    }

    static JsonObject parse(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        addUrlEncoded(p, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String lower = type.toLowerCase(Locale.ROOT);
        if (body.length == 0) return p;
        if (lower.startsWith("application/json")) {
            JsonElement json;
            try {
                json = JsonParser.parseString(new String(body, UTF_8));
            } catch (JsonParseException e) {
                throw new StubServer.Fail("请求体不是有效的 JSON: " + e.getMessage());
            }
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) put(p, e.getKey(), e.getValue());
            } else {
                put(p, "body", json);
            }
        } else if (lower.startsWith("multipart/form-data")) {
            addMultipart(p, body, match(type, "(?i)boundary=\"?([^\";]+)\"?"));
        } else {
            addUrlEncoded(p, new String(body, UTF_8));
        }
        return p;
    }

    /** Adds a value; a second value for the same name turns it into an array of all of them. */
    private static void put(JsonObject p, String name, JsonElement value) {
        JsonElement old = p.get(name);
        if (old == null) {
            p.add(name, value);
            return;
        }
        JsonArray all = old.isJsonArray() ? old.getAsJsonArray() : new JsonArray();
        if (!old.isJsonArray()) all.add(old);
        all.add(value);
        p.add(name, all);
    }

    private static void addUrlEncoded(JsonObject p, String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
            put(p, name, new JsonPrimitive(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8)));
        }
    }

    private static void addMultipart(JsonObject p, byte[] body, String boundary) {
        if (boundary == null) throw new StubServer.Fail("multipart 缺少 boundary");
        String all = new String(body, ISO_8859_1); // one char per byte: offsets are byte offsets
        String delimiter = "\r\n--" + boundary;
        int at = ("\r\n" + all).indexOf(delimiter) - 2; // the first delimiter may have no CRLF before it
        while (at >= -2) {
            int start = at + delimiter.length();
            if (all.startsWith("--", start)) break; // the closing delimiter
            int headersStart = all.indexOf("\r\n", start) + 2;
            int split = all.indexOf("\r\n\r\n", headersStart);
            int next = all.indexOf(delimiter, headersStart);
            if (split < 0 || next < 0 || split > next) break;
            String headers = all.substring(headersStart, split);
            String content = all.substring(split + 4, next);
            String name = match(headers, "(?i)\\bname=\"([^\"]*)\"");
            String fileName = match(headers, "(?i)\\bfilename=\"([^\"]*)\"");
            if (name != null && fileName == null) {
                put(p, utf8(name), new JsonPrimitive(utf8(content)));
            } else if (name != null) {
                JsonObject file = new JsonObject();
                file.addProperty("fileName", utf8(fileName));
                String contentType = match(headers, "(?im)^content-type:\\s*(.+)$");
                file.addProperty("contentType", contentType == null ? "" : contentType.trim());
                byte[] bytes = content.getBytes(ISO_8859_1);
                file.addProperty("size", bytes.length);
                file.addProperty("base64", Base64.getEncoder().encodeToString(bytes));
                put(p, utf8(name), file);
            }
            at = next;
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(ISO_8859_1), UTF_8);
    }

    private static String match(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }
}
