/*
 * Stand-in for the app's server (KickApp), for tests and the start command only: own code, not the
 * operator's server. One rental: its phases (BOOK, INSPECT, DRIVE, PARK) with the seconds spent in
 * each, and the cost computed from its tariff or abonement.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Time is tracked per phase. phaseStart marks when the current phase began, and the *Sec fields
 * hold seconds already closed. The *Time methods add the running part, so a ride can be priced at
 * any moment without changing state.
 */
public final class Order {
    public static final String BOOK = "BOOK";
    public static final String INSPECT = "INSPECT";
    public static final String DRIVE = "DRIVE";
    public static final String PARK = "PARK";

    public final int id;
    public final State.Client client;
    public final State.Car car;
    /**
     * The tariff supplies free seconds, per-minute prices and the activation cost. abonement is
     * null for a pay-per-minute ride; when it is set, driving and parking are prepaid.
     */
    final JsonObject tariff;
    final JsonObject abonement;
    public final long createdAt;

    public String phase = BOOK;
    private long phaseStart;
    private long bookSec;
    private long inspectSec;
    private long driveSec;
    private long parkSec;

    double startLat;
    double startLon;
    Double clientLat;
    Double clientLon;

    public boolean finished;
    public long finishedAt;
    public double finishLat;
    public double finishLon;
    /**
     * Compared with the abonement's prepaid_km in totalCost, so it is kept in that unit.
     */
    public double mileage;
    public int totalCost;
    public int sumBonus;
    public int sumCard;
    public int finishPhotos;
    /** Commands sent to the car (beep, light, unlock), oldest first. */
    public final List<String> commands = new ArrayList<>();

    Order(int id, State.Client client, State.Car car, JsonObject tariff, JsonObject abonement, long now) {
        this.id = id;
        this.client = client;
        this.car = car;
        this.tariff = tariff;
        this.abonement = abonement;
        this.createdAt = now;
        // The booking phase starts at creation, so book time counts from here.
        this.phaseStart = now;
    }

    /** A past ride of the seed: its day, start time ("HH:mm") and phase times are given, its costs computed. */
    static Order fromSeed(State state, JsonObject s) {
        State.Client client = state.clientsByPhone.get(s.get("client_phone").getAsString());
        State.Car car = state.cars.get(s.get("car_id").getAsInt());
        JsonObject tariff = state.tariffs.get(s.get("tariff_id").getAsInt());
        Calendar day = Calendar.getInstance();
        // Goes back days_ago days from now, then sets the seed's clock time in the default time
        // zone. For example, days_ago 2 with at "09:30" gives 09:30:00.000 two days back.
        day.setTimeInMillis(state.now() - TimeUnit.DAYS.toMillis(s.get("days_ago").getAsInt()));
        String[] at = s.get("at").getAsString().split(":");
        day.set(Calendar.HOUR_OF_DAY, Integer.parseInt(at[0]));
        day.set(Calendar.MINUTE, Integer.parseInt(at[1]));
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long start = day.getTimeInMillis();
        // Seed rides get no abonement here, so they are priced per minute.
        Order o = new Order(s.get("id").getAsInt(), client, car, tariff, null, start);
        o.bookSec = s.get("book_time").getAsLong();
        o.inspectSec = s.get("inspect_time").getAsLong();
        o.driveSec = s.get("drive_time").getAsLong();
        o.parkSec = s.get("park_time").getAsLong();
        o.mileage = s.get("mileage").getAsDouble();
        o.finished = true;
        // The finish is the start plus the four phase durations. For example, 60+120+900+0 s gives
        // start plus 1,080,000 ms.
        o.finishedAt = start + TimeUnit.SECONDS.toMillis(o.bookSec + o.inspectSec + o.driveSec + o.parkSec);
        // Because finished is already set, no running time is added, so the cost rests only on the
        // seed durations. The bonus is capped at the total and the card pays the rest: cost 300
        // with sum_bonus 500 gives 300 bonus and 0 card.
        o.totalCost = o.totalCost(o.finishedAt);
        o.sumBonus = Math.min(o.totalCost, s.get("sum_bonus").getAsInt());
        o.sumCard = o.totalCost - o.sumBonus;
        return o;
    }

    /** Closes the current phase and starts the given one. */
    void enter(String next, long now) {
        // Closing first books the elapsed seconds to the phase being left, and close also resets
        // phaseStart, so the new phase starts at now.
        close(now);
        phase = next;
    }

    private void close(long now) {
        // Whole seconds, rounded down: 1,999 ms counts as 1 s.
        long sec = (now - phaseStart) / 1000;
        switch (phase) {
            case BOOK: bookSec += sec; break;
            case INSPECT: inspectSec += sec; break;
            case DRIVE: driveSec += sec; break;
            // Any phase other than the first three is counted as parking.
            default: parkSec += sec; break;
        }
        phaseStart = now;
    }

    void finish(long now) {
        close(now);
        // Leaves the phase as it is. Since open() returns 0 once the ride is finished, all times
        // freeze at their closed totals.
        finished = true;
        finishedAt = now;
    }

    private long open(String p, long now) {
        // Running seconds count only for the current phase of an unfinished ride.
        return !finished && phase.equals(p) ? (now - phaseStart) / 1000 : 0;
    }

    long bookTime(long now) { return bookSec + open(BOOK, now); }
    long inspectTime(long now) { return inspectSec + open(INSPECT, now); }
    long driveTime(long now) { return driveSec + open(DRIVE, now); }
    long parkTime(long now) { return parkSec + open(PARK, now); }

    private static int minutes(long sec) {
        // Rounds up to started minutes: 0 s gives 0, 1 s and 60 s give 1, and 61 s gives 2.
        return (int) ((sec + 59) / 60);
    }

    /**
     * Prices come from the tariff's "current" object: d per driving minute and p per parking
     * minute. Paid waiting is also billed at p.
     */
    private int perMinuteDrive() { return tariff.getAsJsonObject("current").get("d").getAsInt(); }
    private int perMinutePark() { return tariff.getAsJsonObject("current").get("p").getAsInt(); }

    int bookCost(long now) {
        // Only seconds past free_book_time are billed. With 300 free and 421 spent, the 121 s
        // round up to 3 minutes, times p.
        return minutes(Math.max(0, bookTime(now) - tariff.get("free_book_time").getAsLong())) * perMinutePark();
    }

    int inspectCost(long now) {
        return minutes(Math.max(0, inspectTime(now) - tariff.get("free_inspect_time").getAsLong())) * perMinutePark();
    }

    int driveCost(long now) {
        // With an abonement, driving and parking cost nothing here; totalCost adds the abonement's
        // fixed cost instead.
        return abonement != null ? 0 : minutes(driveTime(now)) * perMinuteDrive();
    }

    int parkCost(long now) {
        return abonement != null ? 0 : minutes(parkTime(now)) * perMinutePark();
    }

    /** Activation (once the ride began), paid waiting, riding and parking, or the abonement with its overrun. */
    int totalCost(long now) {
        int total = bookCost(now) + inspectCost(now) + driveCost(now) + parkCost(now);
        // Activation is owed once driving or parking time exists, or once the ride is in DRIVE or
        // PARK, even with zero seconds so far.
        boolean rode = driveTime(now) + parkTime(now) > 0 || phase.equals(DRIVE) || phase.equals(PARK);
        if (rode) total += tariff.get("activation_cost").getAsInt();
        if (abonement != null && rode) {
            total += abonement.get("cost").getAsInt();
            int overrun = abonement.get("overrun_price").getAsInt();
            if (overrun > 0) {
                // Whole started units over the prepaid distance are billed: mileage 12.3 with 10
                // prepaid gives 3 × overrun_price.
                double over = mileage - abonement.get("prepaid_km").getAsInt();
                if (over > 0) total += (int) Math.ceil(over) * overrun;
            }
        }
        return total;
    }

    /** What a minute of the current phase costs now: nothing while free or prepaid. */
    int currentPrice(long now) {
        // Follows status(): a paid booking or inspection is priced at the parking rate, while free
        // and prepaid states give 0.
        switch (status(now)) {
            case DRIVE: return perMinuteDrive();
            case PARK: case "BOOK_PAID": case "INSPECT_PAID": return perMinutePark();
            default: return 0;
        }
    }

    /** The status as the app's Order.State names it. */
    String status(long now) {
        switch (phase) {
            case BOOK:
                // Becomes paid only strictly past the free time, so exactly free_book_time seconds
                // still counts as BOOK.
                return bookTime(now) > tariff.get("free_book_time").getAsLong() ? "BOOK_PAID" : BOOK;
            case INSPECT:
                return inspectTime(now) > tariff.get("free_inspect_time").getAsLong() ? "INSPECT_PAID" : INSPECT;
            case DRIVE:
                return abonement != null ? "DRIVE_PREPAID" : DRIVE;
            default:
                return abonement != null ? "PARK_PREPAID" : PARK;
        }
    }

    /** Seconds left of the free time while it lasts, then seconds past it; riding: seconds ridden. */
    int timerTime(long now) {
        switch (phase) {
            case BOOK:
                // The absolute gap to the free time. With 300 free, 120 spent shows 180 left, and
                // 420 spent shows 120 past.
                return (int) Math.abs(tariff.get("free_book_time").getAsLong() - bookTime(now));
            case INSPECT:
                return (int) Math.abs(tariff.get("free_inspect_time").getAsLong() - inspectTime(now));
            default:
                // In riding phases the timer shows driving plus parking seconds, excluding booking
                // and inspection.
                return (int) (driveTime(now) + parkTime(now));
        }
    }

    /** The current order as the app's model.Order reads it. */
    JsonObject json(State state) {
        // Every figure uses this one now, so the timer, status, price and total agree within a
        // reply.
        long now = state.now();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("timer_time", timerTime(now));
        o.addProperty("status", status(now));
        o.add("car", car.json(state));
        o.addProperty("current_price", currentPrice(now));
        o.addProperty("total_cost", totalCost(now));
        return o;
    }

    /** A row of the ride history (model.HistoryItem). */
    JsonObject historyJson() {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        // Uses the stored totalCost field, not totalCost(now).
        o.addProperty("total_cost", totalCost);
        o.addProperty("start_time", State.formatTime(createdAt));
        return o;
    }

    /** The ride in detail (model.OrderDetails). */
    JsonObject detailsJson(State state) {
        // A finished ride is priced at its finish moment, so its breakdown stays fixed; an open
        // ride is priced at the current time.
        long now = finished ? finishedAt : state.now();
        JsonObject o = new JsonObject();
        o.addProperty("book_time", bookTime(now));
        o.addProperty("book_cost", bookCost(now));
        o.addProperty("inspect_time", inspectTime(now));
        o.addProperty("inspect_cost", inspectCost(now));
        o.addProperty("drive_time", driveTime(now));
        o.addProperty("drive_cost", driveCost(now));
        o.addProperty("park_time", parkTime(now));
        o.addProperty("park_cost", parkCost(now));
        // A finished ride reports the stored total rather than a recomputed one.
        o.addProperty("total_cost", finished ? totalCost : totalCost(now));
        o.addProperty("start_time", State.formatTime(createdAt));
        o.add("finish_time", finished ? new com.google.gson.JsonPrimitive(State.formatTime(finishedAt)) : JsonNull.INSTANCE);
        // Rounded to one decimal: 12.345 gives 12.3.
        o.addProperty("mileage", Math.round(mileage * 10) / 10.0);
        o.add("car", car.json(state));
        JsonObject payment = new JsonObject();
        payment.addProperty("sum_bonus", sumBonus);
        payment.addProperty("sum_card", sumCard);
        o.add("payment", payment);
        return o;
    }

    /** The finish report (model.Report). */
    JsonElement reportJson() {
        JsonObject o = new JsonObject();
        // Whole seconds from creation to finish, including booking and inspection.
        o.addProperty("duration", (finishedAt - createdAt) / 1000);
        // Rounded to the nearest whole number: 12.5 gives 13.
        o.addProperty("mileage", (int) Math.round(mileage));
        o.addProperty("total_cost", totalCost);
        return o;
    }
}
