/*
 * Stand-in for the app's server (KickApp), for tests and the start command only: own code, not the
 * operator's server. Everything the stand-in knows: the seed data (seed.json beside this file),
 * the clients with their sessions, cards, bonuses, insurance and orders, the SMS codes sent, and
 * a clock that tests may move on. Every answer is computed from here. Money is in kopecks, times
 * in seconds.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class State {
    public static final String SESSION_COOKIE = "laravel_session";
    public static final String REMEMBER_COOKIE = "remember_client_kickapp";

    /** Client statuses as the app's User.UserStatus names them. */
    public static final String NEW = "NEW";
    public static final String NEED_DOCS = "NEED_DOCS";
    public static final String ON_CHECK = "ON_CHECK";
    public static final String ACTIVE = "ACTIVE";
    public static final String BLOCKED = "BLOCKED";

    /** Documents a new client must upload, as the app's NeedDocsActivity names them. */
    public static final List<String> DOCUMENTS = Collections.unmodifiableList(
            java.util.Arrays.asList("PASSPORT_1", "PASSPORT_2", "SELFIE"));

    private static final SecureRandom RANDOM = new SecureRandom();

    // ---- state -------------------------------------------------------------------------------

    private JsonObject seed;
    private int minVersionCode;
    private JsonArray messages;
    private int smsCodeLength;
    private int timeForNewCode;
    private int defaultTariffId;
    private double finishZoneSlackKm;

    final Map<Integer, JsonObject> models = new LinkedHashMap<>();
    final Map<Integer, Car> cars = new LinkedHashMap<>();
    final Map<Integer, JsonObject> tariffs = new LinkedHashMap<>();
    final Map<String, Client> clientsByPhone = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<String, Client> sessions = new LinkedHashMap<>();
    private final Map<String, Client> rememberTokens = new LinkedHashMap<>();
    private final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    private final List<String> smsLog = new ArrayList<>();
    private final List<String> log = new ArrayList<>();

    private int nextClientId;
    private int nextOrderId;
    private int nextCardId;
    private long clockOffsetMillis;
    private String failingPath;

    State() {
        reset();
    }

    /** Back to the seed data: all clients, sessions, codes, orders and the clock as they started. */
    public synchronized void reset() {
        seed = loadSeed();
        JsonObject config = seed.getAsJsonObject("config");
        minVersionCode = config.get("min_version_code").getAsInt();
        messages = config.getAsJsonArray("messages").deepCopy();
        JsonObject sms = seed.getAsJsonObject("sms");
        smsCodeLength = sms.get("code_length").getAsInt();
        timeForNewCode = sms.get("time_for_new_code").getAsInt();
        defaultTariffId = seed.get("default_tariff_id").getAsInt();
        finishZoneSlackKm = seed.get("finish_zone_slack_km").getAsDouble();
        failingPath = null;

        models.clear();
        for (JsonElement e : seed.getAsJsonArray("models")) {
            JsonObject m = e.getAsJsonObject();
            models.put(m.get("id").getAsInt(), m);
        }
        cars.clear();
        for (JsonElement e : seed.getAsJsonArray("cars")) {
            Car c = new Car(e.getAsJsonObject());
            cars.put(c.id, c);
        }
        tariffs.clear();
        for (JsonElement e : seed.getAsJsonArray("tariffs")) {
            JsonObject t = e.getAsJsonObject();
            tariffs.put(t.get("id").getAsInt(), t);
        }

        clientsByPhone.clear();
        sessions.clear();
        rememberTokens.clear();
        smsCodes.clear();
        smsLog.clear();
        orders.clear();
        nextClientId = 1;
        nextCardId = 1;
        nextOrderId = 1;
        clockOffsetMillis = 0;
        for (JsonElement e : seed.getAsJsonArray("clients")) {
            Client c = new Client(e.getAsJsonObject());
            clientsByPhone.put(c.phone, c);
        }
        for (JsonElement e : seed.getAsJsonArray("finished_orders")) {
            Order o = Order.fromSeed(this, e.getAsJsonObject());
            orders.put(o.id, o);
            nextOrderId = Math.max(nextOrderId, o.id + 1);
        }
    }

    private static JsonObject loadSeed() {
        try (InputStream in = State.class.getResourceAsStream("seed.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: cannot read seed.json", e);
        }
    }

    public JsonObject seed() {
        return seed;
    }

    // ---- clock and log -----------------------------------------------------------------------

    public synchronized long now() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    /** Moves the server's clock on, e.g. to let a booking's free minutes run out. */
    public synchronized void advanceClock(long seconds) {
        clockOffsetMillis += TimeUnit.SECONDS.toMillis(seconds);
    }

    synchronized void log(String line) {
        log.add(line);
        System.out.println("[stand-in server] " + line);
    }

    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    static String randomToken() {
        byte[] b = new byte[20];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    // ---- config --------------------------------------------------------------------------------

    public synchronized int minVersionCode() {
        return minVersionCode;
    }

    public synchronized void setMinVersionCode(int code) {
        minVersionCode = code;
    }

    /** A proxy in front of the server answers the paths that start with this 502 with an empty body (null: none). */
    public synchronized void setFailingPath(String pathPrefix) {
        failingPath = pathPrefix;
    }

    synchronized String failingPath() {
        return failingPath;
    }

    /** The start messages of the config: {id, title, text, color}. */
    public synchronized JsonArray messages() {
        return messages;
    }

    synchronized JsonObject configJson() {
        JsonObject o = new JsonObject();
        o.add("messages", messages.deepCopy());
        o.addProperty("min_version_code", minVersionCode);
        return o;
    }

    // ---- SMS codes and sessions ----------------------------------------------------------------

    private static final class SmsCode {
        final String code;
        final long sentAt;

        SmsCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    /**
     * Sends a new random code to the phone (the SMS gateway is this log) and answers how many
     * seconds until another may be asked for; asked again before that, it answers 429.
     */
    synchronized int sendSmsCode(String phone) {
        SmsCode last = smsCodes.get(phone);
        if (last != null) {
            long wait = timeForNewCode - (now() - last.sentAt) / 1000;
            if (wait > 0) throw ApiError.tooEarly((int) wait);
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < smsCodeLength; i++) code.append(RANDOM.nextInt(10));
        smsCodes.put(phone, new SmsCode(code.toString(), now()));
        String line = "SMS to " + phone + ": code " + code;
        smsLog.add(line);
        log(line);
        return timeForNewCode;
    }

    /** The last SMS code sent to this phone and not yet used, or null. */
    public synchronized String smsCode(String phone) {
        SmsCode c = smsCodes.get(phone);
        return c == null ? null : c.code;
    }

    /** Every SMS "sent", oldest first, as "SMS to PHONE: code CODE". */
    public synchronized List<String> smsLog() {
        return new ArrayList<>(smsLog);
    }

    /** Checks the code; on a match it is used up and the phone's client (a new one if unknown) is returned. */
    synchronized Client checkSmsCode(String phone, String code) {
        SmsCode c = smsCodes.get(phone);
        if (c == null || code == null || !c.code.equals(code)) return null;
        smsCodes.remove(phone);
        Client client = clientsByPhone.get(phone);
        if (client == null) {
            client = new Client(phone);
            clientsByPhone.put(phone, client);
        }
        return client;
    }

    /** A signed-in session: the cookies the server sets at login. */
    public static final class Session {
        public final String sessionCookieName = SESSION_COOKIE;
        public final String sessionId;
        public final String rememberCookieName = REMEMBER_COOKIE;
        public final String rememberValue;

        Session(String sessionId, String rememberValue) {
            this.sessionId = sessionId;
            this.rememberValue = rememberValue;
        }
    }

    /** Opens a session for the client, as a login does. */
    public synchronized Session openSession(Client client) {
        Session s = new Session(randomToken(), client.id + "|" + randomToken());
        sessions.put(s.sessionId, client);
        rememberTokens.put(s.rememberValue, client);
        return s;
    }

    /** Signs the phone's client in without an SMS (a test's shortcut), creating the client if new. */
    public synchronized Session signIn(String phone) {
        Client client = clientsByPhone.get(phone);
        if (client == null) {
            client = new Client(phone);
            clientsByPhone.put(phone, client);
        }
        return openSession(client);
    }

    /** The client whose session or remember cookie came with the request, or null. */
    synchronized Client clientBySession(Map<String, String> cookies) {
        Client c = sessions.get(cookies.get(SESSION_COOKIE));
        if (c != null) return c;
        for (Map.Entry<String, String> e : cookies.entrySet()) {
            if (e.getKey().contains("remember_client")) {
                c = rememberTokens.get(e.getValue());
                if (c != null) return c;
            }
        }
        return null;
    }

    /** Ends every session of the client. */
    synchronized void closeSessions(Client client) {
        sessions.values().removeIf(c -> c == client);
        rememberTokens.values().removeIf(c -> c == client);
    }

    public synchronized Client client(String phone) {
        return clientsByPhone.get(phone);
    }

    public synchronized boolean isSignedIn(String phone) {
        Client c = clientsByPhone.get(phone);
        return c != null && sessions.containsValue(c);
    }

    // ---- catalogue -----------------------------------------------------------------------------

    JsonObject model(int id) {
        return models.get(id);
    }

    /** A model as the app's model.Model reads it: {id, model, brand}. */
    JsonObject modelJson(int id) {
        JsonObject m = models.get(id).deepCopy();
        m.remove("color");
        return m;
    }

    Car car(int id) {
        Car c = cars.get(id);
        if (c == null) throw ApiError.notFound("Самокат не найден");
        return c;
    }

    /** The tariffs that apply to the car's model. */
    List<JsonObject> tariffsFor(Car car) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : tariffs.values()) {
            for (JsonElement id : t.getAsJsonArray("model_ids")) {
                if (id.getAsInt() == car.modelId) {
                    out.add(t);
                    break;
                }
            }
        }
        return out;
    }

    JsonObject tariff(int id) {
        JsonObject t = tariffs.get(id);
        if (t == null) throw ApiError.notFound("Тариф не найден");
        return t;
    }

    JsonObject defaultTariffFor(Car car) {
        List<JsonObject> list = tariffsFor(car);
        for (JsonObject t : list) if (t.get("id").getAsInt() == defaultTariffId) return t;
        if (list.isEmpty()) throw ApiError.notFound("Тариф не найден");
        return list.get(0);
    }

    static JsonObject abonement(JsonObject tariff, int id) {
        for (JsonElement e : tariff.getAsJsonArray("abonements")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw ApiError.notFound("Абонемент не найден");
    }

    /** Cars nobody is renting now. */
    List<Car> freeCars() {
        List<Car> out = new ArrayList<>();
        for (Car c : cars.values()) if (activeOrderOf(c) == null) out.add(c);
        return out;
    }

    /** Moves a car, as its rider or the operator's staff would; the next car list shows it there. */
    public synchronized void moveCar(int id, double lat, double lon) {
        cars.get(id).lat = lat;
        cars.get(id).lon = lon;
    }

    Order activeOrderOf(Car car) {
        for (Order o : orders.values()) if (!o.finished && o.car == car) return o;
        return null;
    }

    /** Whether a point lies in one of the finish zones (or within the seed's slack of a zone's edge point). */
    boolean inFinishZone(double lat, double lon) {
        for (JsonElement z : seed.getAsJsonArray("finish_zones")) {
            JsonArray polygon = z.getAsJsonObject().getAsJsonArray("polygon");
            if (Geo.contains(polygon, lat, lon)) return true;
            for (JsonElement p : polygon) {
                JsonObject pt = p.getAsJsonObject();
                if (Geo.km(lat, lon, pt.get("lat").getAsDouble(), pt.get("lng").getAsDouble()) <= finishZoneSlackKm) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- orders ----------------------------------------------------------------------------------

    synchronized Order newOrder(Client client, Car car, JsonObject tariff, JsonObject abonement,
                                Double lat, Double lon) {
        Order o = new Order(nextOrderId++, client, car, tariff, abonement, now());
        o.startLat = car.lat;
        o.startLon = car.lon;
        o.clientLat = lat;
        o.clientLon = lon;
        orders.put(o.id, o);
        return o;
    }

    Order orderOf(Client client, int id) {
        Order o = orders.get(id);
        if (o == null || o.client != client) throw ApiError.notFound("Заказ не найден");
        return o;
    }

    Order activeOrderOf(Client client, int id) {
        Order o = orderOf(client, id);
        if (o.finished) throw ApiError.conflict("Заказ уже завершён");
        return o;
    }

    List<Order> activeOrders(Client client) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) if (o.client == client && !o.finished) out.add(o);
        return out;
    }

    List<Order> finishedOrders(Client client) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) if (o.client == client && o.finished) out.add(o);
        return out;
    }

    // ---- JSON of a client ------------------------------------------------------------------------

    /** The client as the app's model.User reads it (null when nobody). */
    JsonElement clientJson(Client c) {
        if (c == null) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.addProperty("surname", c.surname);
        o.addProperty("middle_name", c.middleName);
        o.addProperty("phone", c.phone);
        o.addProperty("status", c.status);
        o.addProperty("debit", c.debit);
        JsonArray required = new JsonArray();
        for (String r : c.required) required.add(r);
        o.add("required", required);
        JsonArray list = new JsonArray();
        List<Order> active = activeOrders(c);
        for (Order order : active) list.add(order.json(this));
        o.add("orders", list);
        o.add("order", active.isEmpty() ? JsonNull.INSTANCE : active.get(0).json(this));
        return o;
    }

    /** {"client": …}, the answer of most calls that change a client. */
    JsonObject clientAnswer(Client c) {
        JsonObject o = new JsonObject();
        o.add("client", clientJson(c));
        return o;
    }

    // ---- clients ---------------------------------------------------------------------------------

    /** A bank card of a client. */
    public static final class Card {
        public final int id;
        public final String digits;
        public final String bankName;
        public boolean main;

        Card(int id, String digits, String bankName, boolean main) {
            this.id = id;
            this.digits = digits;
            this.bankName = bankName;
            this.main = main;
        }

        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("digits", digits);
            o.addProperty("bank_name", bankName);
            o.addProperty("main", main ? 1 : 0);
            return o;
        }
    }

    /** A client of the service: who, what status, money, cards, insurance. */
    public final class Client {
        public final int id;
        public final String phone;
        public String name;
        public String surname;
        public String middleName;
        public String birthDate;
        public String status;
        /** Debt in kopecks; 0 when nothing is owed. */
        public int debit;
        /** Bonus balance in kopecks, spent first when a ride is paid. */
        public int bonus;
        public final List<String> required = new ArrayList<>();
        public final List<String> uploadedDocs = new ArrayList<>();
        public boolean contractSigned;
        public String firebaseToken;
        public final List<Card> cards = new ArrayList<>();
        /** Charges made to the client's cards, in kopecks, oldest first. */
        public final List<Integer> cardCharges = new ArrayList<>();
        public boolean insuranceActive;
        public long insuranceFinish;
        public boolean insuranceProlongation;
        public int insuranceItemId;
        public int donated;
        public final List<JsonObject> primeRents = new ArrayList<>();

        /** A client met for the first time at login: status NEW. */
        Client(String phone) {
            this.id = nextClientId++;
            this.phone = phone;
            this.status = NEW;
        }

        Client(JsonObject s) {
            this.id = s.get("id").getAsInt();
            nextClientId = Math.max(nextClientId, id + 1);
            this.phone = s.get("phone").getAsString();
            this.name = str(s, "name");
            this.surname = str(s, "surname");
            this.middleName = str(s, "middle_name");
            this.birthDate = str(s, "birth_date");
            this.status = s.get("status").getAsString();
            this.debit = s.has("debit") ? s.get("debit").getAsInt() : 0;
            this.bonus = s.has("bonus") ? s.get("bonus").getAsInt() : 0;
            this.contractSigned = s.has("contract_signed") && s.get("contract_signed").getAsBoolean();
            if (s.has("required")) {
                for (JsonElement r : s.getAsJsonArray("required")) required.add(r.getAsString());
            }
            if (s.has("cards")) {
                for (JsonElement e : s.getAsJsonArray("cards")) {
                    JsonObject c = e.getAsJsonObject();
                    addCard(c.get("digits").getAsString(), c.get("bank_name").getAsString());
                }
            }
            if (s.has("insurance")) {
                JsonObject i = s.getAsJsonObject("insurance");
                insuranceActive = true;
                insuranceItemId = i.get("item_id").getAsInt();
                insuranceFinish = now() + TimeUnit.DAYS.toMillis(i.get("days_left").getAsInt());
                insuranceProlongation = i.get("prolongation").getAsBoolean();
            }
        }

        /** Adds a card; the first one becomes the main card. */
        public Card addCard(String digits, String bankName) {
            Card c = new Card(nextCardId++, digits, bankName, cards.isEmpty());
            cards.add(c);
            return c;
        }

        Card mainCard() {
            for (Card c : cards) if (c.main) return c;
            return null;
        }

        /** Charges the main card; false when the client has none. */
        boolean charge(int sum) {
            if (sum <= 0) return true;
            if (mainCard() == null) return false;
            cardCharges.add(sum);
            log("card of client " + id + " charged " + sum);
            return true;
        }

        /** Checks the insurance's end against the clock, renewing or ending it. */
        void updateInsurance() {
            while (insuranceActive && now() >= insuranceFinish) {
                JsonObject item = insuranceItem(insuranceItemId);
                if (insuranceProlongation && item != null && charge(item.get("cost").getAsInt())) {
                    insuranceFinish += TimeUnit.DAYS.toMillis(item.get("days").getAsInt());
                } else {
                    insuranceActive = false;
                    insuranceProlongation = false;
                }
            }
        }
    }

    JsonObject insuranceItem(int id) {
        for (JsonElement e : seed.getAsJsonArray("insurance_items")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** Makes a client ACTIVE, as the operator does after checking the documents. */
    public synchronized void approve(String phone) {
        Client c = clientsByPhone.get(phone);
        if (c == null) throw new IllegalArgumentException("no client " + phone);
        c.status = ACTIVE;
        c.required.clear();
    }

    // ---- cars ------------------------------------------------------------------------------------

    /** A car (scooter) of the fleet and where it stands. */
    public static final class Car {
        public final int id;
        public final int modelId;
        public final String gosnomer;
        public int fuel;
        public double lat;
        public double lon;
        public final boolean ampp;
        public final int kek;
        public final boolean fuelCard;
        /** Range in km and riding time in minutes at full charge. */
        public final int fullRange;
        public final int fullTime;

        Car(JsonObject s) {
            id = s.get("id").getAsInt();
            modelId = s.get("model_id").getAsInt();
            gosnomer = s.get("gosnomer").getAsString();
            fuel = s.get("fuel").getAsInt();
            lat = s.get("lat").getAsDouble();
            lon = s.get("lon").getAsDouble();
            ampp = s.get("ampp").getAsBoolean();
            kek = s.get("kek").getAsInt();
            fuelCard = s.get("fuel_card").getAsBoolean();
            fullRange = s.get("full_range").getAsInt();
            fullTime = s.get("full_time").getAsInt();
        }

        JsonObject json(State state) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.add("model", state.modelJson(modelId));
            o.addProperty("gosnomer", gosnomer);
            o.addProperty("fuel", fuel);
            o.addProperty("lat", lat);
            o.addProperty("lon", lon);
            o.addProperty("ampp", ampp);
            o.addProperty("kek", kek);
            o.addProperty("fuel_card", fuelCard);
            o.addProperty("cruising_range", fullRange * fuel / 100);
            o.addProperty("cruising_time", fullTime * fuel / 100);
            return o;
        }
    }
}
