// Local replacement for the prayer-times API (api.aladhan.com) and the Quran API (api.npoint.io), used by tests and the start command.
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.*;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.time.format.TextStyle;
import java.time.temporal.ChronoField;
import java.util.*;
import java.util.function.DoubleUnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One small HTTP server on 127.0.0.1 answering
 * GET /v1/timings/{dd-MM-yyyy}?latitude=&longitude= (prayer times computed for the place, Hijri date, holidays) and
 * GET /{anything}/surah/{n} (the surah's ayahs from stubs/server/quran.json).
 */
public final class AlifServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern TIMINGS = Pattern.compile("/v1/timings/([^/]+)/?");
    private static final Pattern SURAH = Pattern.compile("/.+/surah/(\\d{1,3})/?");
    private static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("dd-MM-uuuu").withResolverStyle(ResolverStyle.STRICT);
    private static final String[] MONTHS_EN = {"Muḥarram", "Ṣafar", "Rabīʿ al-awwal", "Rabīʿ al-thānī",
            "Jumādá al-ūlá", "Jumādá al-ākhirah", "Rajab", "Shaʿbān", "Ramaḍān", "Shawwāl", "Dhū al-Qaʿdah",
            "Dhū al-Ḥijjah"};
    private static final String[] MONTHS_AR = {"محرم", "صفر", "ربيع الأول", "ربيع الثاني", "جمادى الأولى",
            "جمادى الآخرة", "رجب", "شعبان", "رمضان", "شوال", "ذو القعدة", "ذو الحجة"};
    // Monday first, as DayOfWeek.getValue() - 1
    private static final String[] WEEKDAYS_EN = {"Al Athnayn", "Al Thalaata", "Al Arbiaa", "Al Khamees",
            "Al Juma'a", "Al Sabt", "Al Ahad"};
    private static final String[] WEEKDAYS_AR = {"الاثنين", "الثلاثاء", "الاربعاء", "الخميس", "الجمعة",
            "السبت", "الاحد"};
    // Hijri "month-day" -> holiday
    private static final Map<String, String> HOLIDAYS = Map.of("1-1", "Islamic New Year", "1-10", "Ashura",
            "3-12", "Mawlid an-Nabi", "7-27", "Isra and Mi'raj", "8-15", "Nisf Sha'ban", "9-1", "Start of Ramadan",
            "9-27", "Laylat al-Qadr", "10-1", "Eid al-Fitr", "12-9", "Arafah", "12-10", "Eid al-Adha");

    private static String baseUrl;
    private static Map<Integer, List<Object>> surahs;

    /** Starts the server once per JVM on any free port and returns its base URL, "http://127.0.0.1:PORT/". */
    public static String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (baseUrl != null) return baseUrl;
        surahs = loadSurahs();
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            server.createContext("/", AlifServer::handle);
            // The dispatcher thread (which also runs the handler) inherits the daemon flag of the thread starting it,
            // so the server never keeps the JVM alive.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            return baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the server on the port given as the first argument (any free port without one) and blocks. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Matcher m;
            if ((m = TIMINGS.matcher(path)).matches()) {
                timings(exchange, m.group(1), exchange.getRequestURI().getRawQuery());
            } else if ((m = SURAH.matcher(path)).matches() && surahs.containsKey(Integer.parseInt(m.group(1)))) {
                send(exchange, 200, surahs.get(Integer.parseInt(m.group(1))));
            } else {
                send(exchange, 404, map("code", 404, "status", "Not Found"));
            }
        }
    }

    private static void timings(HttpExchange exchange, String dateText, String rawQuery) throws IOException {
        LocalDate date;
        HijrahDate hijri;
        try {
            date = LocalDate.parse(dateText, DATE);
            hijri = HijrahDate.from(date);
        } catch (DateTimeException e) {
            send(exchange, 400, map("code", 400, "status", "Please specify a valid date in DD-MM-YYYY format."));
            return;
        }
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = URLDecoder.decode(pair, StandardCharsets.UTF_8).split("=", 2);
            if (kv.length == 2) query.put(kv[0], kv[1]);
        }
        // Only latitude and longitude are read. Other query parameters the public service accepts,
        // such as method or school, are ignored here, so the Fajr and Isha angles and the Asr
        // shadow rule below stay fixed.
        double lat = number(query.get("latitude"), 90);
        double lng = number(query.get("longitude"), 180);
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            send(exchange, 400, map("code", 400, "status", "Please specify a valid latitude and longitude."));
            return;
        }
        double jd = date.toEpochDay() + 2440587.5;
        double fajr = time(jd, lat, lng, d -> -18, -1);
        double sunrise = time(jd, lat, lng, d -> -0.833, -1);
        double sunset = time(jd, lat, lng, d -> -0.833, 1);
        double asr = time(jd, lat, lng,
                d -> Math.toDegrees(Math.atan(1 / (1 + Math.tan(Math.abs(Math.toRadians(lat) - d))))), 1);
        // Times are formatted in the JVM's default zone, and meta reports that zone. The public
        // service instead gives them in the zone of the coordinates, so the two agree only when
        // the default zone matches the place.
        Object timings = map("Fajr", clock(date, fajr), "Sunrise", clock(date, sunrise),
                "Dhuhr", clock(date, time(jd, lat, lng, d -> 0, 0)), "Asr", clock(date, asr),
                "Sunset", clock(date, sunset), "Maghrib", clock(date, sunset),
                "Isha", clock(date, time(jd, lat, lng, d -> -17, 1)), "Imsak", clock(date, fajr - 10 / 60.0),
                "Midnight", clock(date, (sunset + sunrise + 24) / 2));

        int hYear = hijri.get(ChronoField.YEAR);
        int hMonth = hijri.get(ChronoField.MONTH_OF_YEAR);
        int hDay = hijri.get(ChronoField.DAY_OF_MONTH);
        int weekday = date.getDayOfWeek().getValue() - 1;
        String holiday = HOLIDAYS.get(hMonth + "-" + hDay);
        Object gregorian = map("date", date.format(DATE), "format", "DD-MM-YYYY",
                "day", String.format("%02d", date.getDayOfMonth()),
                "weekday", map("en", date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH)),
                "month", map("number", date.getMonthValue(),
                        "en", date.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH)),
                "year", String.valueOf(date.getYear()));
        Object hijriJson = map("date", String.format("%02d-%02d-%d", hDay, hMonth, hYear), "format", "DD-MM-YYYY",
                "day", String.format("%02d", hDay), "weekday", map("en", WEEKDAYS_EN[weekday], "ar", WEEKDAYS_AR[weekday]),
                "month", map("number", hMonth, "en", MONTHS_EN[hMonth - 1], "ar", MONTHS_AR[hMonth - 1]),
                "year", String.valueOf(hYear), "designation", map("abbreviated", "AH", "expanded", "Anno Hegirae"),
                "holidays", holiday == null ? List.of() : List.of(holiday));
        Object dateJson = map("readable", date.format(DateTimeFormatter.ofPattern("dd MMM uuuu", Locale.ENGLISH)),
                "timestamp", String.valueOf(date.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()),
                "gregorian", gregorian, "hijri", hijriJson);
        send(exchange, 200, map("code", 200, "status", "OK", "data", map("timings", timings, "date", dateJson,
                "meta", map("latitude", lat, "longitude", lng, "timezone", ZoneId.systemDefault().getId()))));
    }

    /**
     * UT hours after the date's 0h UT at which the sun passes the altitude (degrees) given for its declination
     * (radians), before (-1), at (0) or after (1) solar noon; the sun's position is taken again at the first result.
     * Where the sun never reaches that altitude (high latitudes) acos is clamped, giving the moment the sun comes
     * nearest to it (solar midnight or noon).
     */
    private static double time(double jd, double lat, double lng, DoubleUnaryOperator altitude, int side) {
        double t = 12 - lng / 15;
        double phi = Math.toRadians(lat);
        for (int i = 0; i < 2; i++) {
            double[] sun = sun(jd + t / 24);
            double alt = Math.toRadians(altitude.applyAsDouble(sun[0]));
            double cosH = (Math.sin(alt) - Math.sin(phi) * Math.sin(sun[0])) / (Math.cos(phi) * Math.cos(sun[0]));
            t = 12 - lng / 15 - sun[1] + side * Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosH)))) / 15;
        }
        return t;
    }

    /** Sun's declination (radians) and equation of time (hours) at Julian day jd. */
    private static double[] sun(double jd) {
        double d = jd - 2451545.0;
        double g = Math.toRadians(357.529 + 0.98560028 * d);
        double q = 280.459 + 0.98564736 * d;
        double l = Math.toRadians(q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g));
        double e = Math.toRadians(23.439 - 0.00000036 * d);
        double eqt = q / 15 - Math.toDegrees(Math.atan2(Math.cos(e) * Math.sin(l), Math.cos(l))) / 15;
        return new double[] {Math.asin(Math.sin(e) * Math.sin(l)), eqt - 24 * Math.floor(eqt / 24 + 0.5)};
    }

    /** "HH:mm" in the JVM's default time zone, to the nearest minute, of utHours after the date's 0h UT. */
    private static String clock(LocalDate date, double utHours) {
        return date.atStartOfDay(ZoneOffset.UTC).plusMinutes(Math.round(utHours * 60))
                .withZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm"));
    }

    private static double number(String text, double limit) {
        try {
            double value = Double.parseDouble(text);
            return Math.abs(value) <= limit ? value : Double.NaN;
        } catch (NullPointerException | NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) result.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return result;
    }

    private static void send(HttpExchange exchange, int code, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /** quran.json from the repo root working directory, else from the classpath root. */
    private static Map<Integer, List<Object>> loadSurahs() {
        Path file = Path.of("stubs", "server", "quran.json");
        try (InputStream in = Files.exists(file) ? Files.newInputStream(file)
                : AlifServer.class.getResourceAsStream("/quran.json")) {
            if (in == null) throw new FileNotFoundException("quran.json");
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            Map<Integer, List<Object>> result = new HashMap<>();
            for (Map.Entry<String, JsonElement> surah : root.getAsJsonObject("surahs").entrySet()) {
                int number = Integer.parseInt(surah.getKey());
                List<Object> ayahs = new ArrayList<>();
                for (JsonElement ayah : surah.getValue().getAsJsonArray()) {
                    ayahs.add(map("surah", number, "number", ayahs.size() + 1,
                            "arabic", ayah.getAsJsonArray().get(0).getAsString(),
                            "translation", ayah.getAsJsonArray().get(1).getAsString(),
                            "translator", root.get("translator").getAsString()));
                }
                result.put(number, ayahs);
            }
            return result;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
