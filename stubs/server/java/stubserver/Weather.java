// Weather: part of StubServer, the stand-in for the outside services the app calls (used by tests and the
// README's start command). It answers the weather provider's calls (QWeather: /v7/weather/now, /24h, /7d and
// /v7/air/now, by the "location" id) and the map provider's weatherInfo call (amap: /v3/weather/weatherInfo,
// by the "city" code, extensions=base for the live weather, all for the forecast), each in that provider's
// own JSON, from the places in stubs/server/places.json (or the path in the system property stub.places).
// Hours and days count from now, in China time. A place it doesn't know gets the provider's error answer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.function.Function;

import static stubserver.StubServer.str;

final class Weather {

    private static final ZoneId CHINA = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmXXX");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private final JsonArray places;

    Weather(JsonObject data) {
        places = data.getAsJsonArray("places");
    }

    Object now(JsonObject p) {
        return qweather(p, "now", place -> place.get("now"));
    }

    Object hourly(JsonObject p) {
        return qweather(p, "hourly", place -> {
            ZonedDateTime hour = ZonedDateTime.now(CHINA).truncatedTo(ChronoUnit.HOURS);
            JsonArray hours = new JsonArray();
            for (JsonElement e : place.getAsJsonArray("hours")) {
                hour = hour.plusHours(1);
                JsonObject h = e.getAsJsonObject().deepCopy();
                h.addProperty("fxTime", hour.format(MINUTE));
                hours.add(h);
            }
            return hours;
        });
    }

    Object daily(JsonObject p) {
        return qweather(p, "daily", place -> days(place, 7));
    }

    Object air(JsonObject p) {
        return qweather(p, "now", place -> place.get("air"));
    }

    /** amap's answer: the live weather (extensions=base) or the forecast of four days (all). */
    Object amap(JsonObject p) {
        JsonObject place = place("adcode", str(p, "city"));
        JsonObject answer = new JsonObject();
        if (place == null) {
            answer.addProperty("status", "0");
            answer.addProperty("info", "INVALID_PARAMS");
            answer.addProperty("infocode", "20000");
            return answer;
        }
        answer.addProperty("status", "1");
        answer.addProperty("count", "1");
        answer.addProperty("info", "OK");
        answer.addProperty("infocode", "10000");
        JsonObject where = new JsonObject();
        for (String key : new String[]{"province", "city", "adcode"}) where.addProperty(key, str(place, key));
        where.addProperty("reporttime", ZonedDateTime.now(CHINA).format(SECOND));
        if ("all".equals(str(p, "extensions"))) {
            JsonArray casts = new JsonArray();
            for (JsonElement e : days(place, 4)) {
                JsonObject day = e.getAsJsonObject(), cast = new JsonObject();
                cast.addProperty("date", str(day, "fxDate"));
                cast.addProperty("week", String.valueOf(ZonedDateTime.now(CHINA).plusDays(casts.size()).getDayOfWeek().getValue()));
                cast.addProperty("dayweather", str(day, "textDay"));
                cast.addProperty("nightweather", str(day, "textNight"));
                cast.addProperty("daytemp", str(day, "tempMax"));
                cast.addProperty("nighttemp", str(day, "tempMin"));
                cast.addProperty("daywind", direction(str(day, "windDirDay")));
                cast.addProperty("nightwind", direction(str(day, "windDirNight")));
                cast.addProperty("daypower", str(day, "windScaleDay"));
                cast.addProperty("nightpower", str(day, "windScaleNight"));
                casts.add(cast);
            }
            where.add("casts", casts);
            answer.add("forecasts", one(where));
        } else {
            JsonObject now = place.getAsJsonObject("now");
            where.addProperty("weather", str(now, "text"));
            where.addProperty("temperature", str(now, "temp"));
            where.addProperty("winddirection", direction(str(now, "windDir")));
            where.addProperty("windpower", str(now, "windScale"));
            where.addProperty("humidity", str(now, "humidity"));
            answer.add("lives", one(where));
        }
        return answer;
    }

    /** QWeather's answer for the "location" id: its code, the update time and the part; 404 when unknown. */
    private JsonObject qweather(JsonObject p, String key, Function<JsonObject, JsonElement> part) {
        JsonObject place = place("id", str(p, "location"));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", place == null ? "404" : "200");
        if (place != null) {
            answer.addProperty("updateTime", ZonedDateTime.now(CHINA).truncatedTo(ChronoUnit.MINUTES).format(MINUTE));
            answer.add(key, part.apply(place));
        }
        return answer;
    }

    /** The place's first n days, dated from today. */
    private static JsonArray days(JsonObject place, int n) {
        JsonArray days = new JsonArray();
        for (JsonElement e : place.getAsJsonArray("days")) {
            if (days.size() == n) break;
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("fxDate", ZonedDateTime.now(CHINA).plusDays(days.size()).format(DATE));
            days.add(d);
        }
        return days;
    }

    private JsonObject place(String key, String value) {
        for (JsonElement e : places) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** amap names the direction alone ("西北"), QWeather as a wind ("西北风"). */
    private static String direction(String wind) {
        return wind.endsWith("风") ? wind.substring(0, wind.length() - 1) : wind;
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }
}
