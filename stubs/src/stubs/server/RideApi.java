/*
 * Stand-in for the app's server (KickApp), for tests and the start command only: own code, not the
 * operator's server. The map and renting: cars, rates, tariffs, zones, points, model pictures,
 * booking, the ride's phases and commands, finishing, the ride history.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

final class RideApi {
    private RideApi() {
    }

    static void install(Router r, State s) {
        // ---- map ----
        r.get("/api/v6/avaliableCars", x -> {
            JsonArray list = new JsonArray();
            for (State.Car c : s.freeCars()) list.add(c.json(s));
            return Reply.json("cars", list);
        });

        r.get("/api/v6/getCarModels", x -> {
            JsonArray list = new JsonArray();
            for (Integer id : s.models.keySet()) list.add(s.modelJson(id));
            return Reply.json("models", list);
        });

        r.get("/api/v6/geozones", x -> {
            JsonObject o = new JsonObject();
            o.add("drive_zones", s.seed().getAsJsonArray("drive_zones").deepCopy());
            o.add("finish_zones", s.seed().getAsJsonArray("finish_zones").deepCopy());
            return Reply.json(o);
        });

        r.get("/api/v6/map/dots", x -> {
            return Reply.json("dots", s.seed().getAsJsonArray("dots").deepCopy());
        });

        r.get("/api/v6/modelImage/{modelId}", x -> {
            JsonObject m = s.model(x.pathInt("modelId"));
            if (m == null) throw ApiError.notFound("Модель не найдена");
            return Reply.bytes("image/png", picture(m.get("id").getAsInt(), m.get("color").getAsString()));
        });

        r.get("/api/v6/rentalCarImage/{modelId}", x -> {
            JsonObject m = AccountApi.byId(s.seed().getAsJsonObject("prime").getAsJsonArray("models"),
                    x.pathInt("modelId"), "Модель не найдена");
            return Reply.bytes("image/png", picture(m.get("id").getAsInt(), m.get("color").getAsString()));
        });

        // ---- rates ----
        // {perminute:{id,display_name,park,drive,activation_cost}} of the car's default tariff.
        r.get("/api/v6/getPerminute", x -> {
            JsonObject t = s.defaultTariffFor(s.car(x.queryInt("carId")));
            JsonObject rate = new JsonObject();
            rate.add("id", t.get("id"));
            rate.add("display_name", t.get("name"));
            rate.add("park", t.getAsJsonObject("current").get("p"));
            rate.add("drive", t.getAsJsonObject("current").get("d"));
            rate.add("activation_cost", t.get("activation_cost"));
            return Reply.json("perminute", rate);
        });

        r.get("/api/v6/avaliableTariffs", x -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : s.tariffsFor(s.car(x.queryInt("carId")))) {
                JsonObject copy = t.deepCopy();
                copy.remove("model_ids");
                list.add(copy);
            }
            return Reply.json("tariffs", list);
        });

        // ---- booking and riding ----
        r.post("/api/v6/order/book", x -> {
            State.Client c = x.requireClient();
            if (!State.ACTIVE.equals(c.status)) throw ApiError.forbidden("Аренда доступна после проверки документов");
            if (c.debit > 0) throw ApiError.paymentRequired("Погасите задолженность");
            if (c.mainCard() == null) throw ApiError.paymentRequired("Привяжите банковскую карту");
            State.Car car = s.car(x.requireIntField("carId"));
            if (s.activeOrderOf(car) != null) throw ApiError.conflict("Самокат уже занят");
            // An abonement chosen alone books with its own tariff.
            String abonementId = x.field("abonementId");
            Integer tariffId = abonementId != null && x.field("tariffId") == null ? null : x.requireIntField("tariffId");
            JsonObject tariff = null;
            for (JsonObject t : s.tariffsFor(car)) {
                if (tariffId != null) {
                    if (t.get("id").getAsInt() == tariffId) tariff = t;
                } else {
                    for (JsonElement a : t.getAsJsonArray("abonements")) {
                        if (a.getAsJsonObject().get("id").getAsString().equals(abonementId)) tariff = t;
                    }
                }
            }
            if (tariff == null) throw ApiError.badRequest("Тариф недоступен для этого самоката");
            JsonObject abonement = abonementId == null ? null : State.abonement(tariff, Integer.parseInt(abonementId));
            Order o = s.newOrder(c, car, tariff, abonement, x.doubleField("start_lat"), x.doubleField("start_lon"));
            s.log("client " + c.id + " booked car " + car.id + " (order " + o.id + ", app " + x.field("app_ver")
                    + ", " + x.field("os_type") + " " + x.field("os_ver") + ")");
            return Reply.json(s.clientAnswer(c));
        });

        r.post("/api/v6/order/{id}/inspect", x -> step(s, x, Order.INSPECT, Order.BOOK));
        r.post("/api/v6/order/{id}/initdrive", x -> step(s, x, Order.DRIVE, Order.INSPECT));
        r.post("/api/v6/order/{id}/drive", x -> step(s, x, Order.DRIVE, Order.PARK, Order.DRIVE));
        r.post("/api/v6/order/{id}/park", x -> step(s, x, Order.PARK, Order.DRIVE, Order.PARK));

        r.post("/api/v6/order/{id}/beep", x -> command(s, x, "beep"));
        r.post("/api/v6/order/{id}/light", x -> command(s, x, "light"));
        r.post("/api/v6/order/{id}/unlock", x -> command(s, x, "unlock"));

        // multipart finish_lat, finish_lon, finish_photos[] -> {report, client}; a ride ends only
        // in a finish zone, a booking or inspection is cancelled where it is, without photos.
        // Bonuses pay first, the main card the rest; without a card the rest becomes debt.
        r.post("/api/v6/order/{id}/finish", x -> {
            State.Client c = x.requireClient();
            Order o = s.activeOrderOf(c, x.pathInt("id"));
            boolean rode = o.phase.equals(Order.DRIVE) || o.phase.equals(Order.PARK);
            Double lat = x.doubleField("finish_lat");
            Double lon = x.doubleField("finish_lon");
            if (rode) {
                if (lat == null || lon == null) throw ApiError.badRequest("Не удалось определить местоположение");
                if (!s.inFinishZone(lat, lon)) throw ApiError.conflict("Завершить аренду можно только в зоне завершения");
                o.mileage = Geo.km(o.startLat, o.startLon, lat, lon);
            } else {
                lat = o.car.lat;
                lon = o.car.lon;
            }
            o.finishLat = lat;
            o.finishLon = lon;
            o.finishPhotos = x.files("finish_photos[]").size();
            o.finish(s.now());
            o.totalCost = o.totalCost(o.finishedAt);
            o.sumBonus = Math.min(c.bonus, o.totalCost);
            c.bonus -= o.sumBonus;
            int rest = o.totalCost - o.sumBonus;
            if (c.charge(rest)) {
                o.sumCard = rest;
            } else {
                c.debit += rest;
            }
            State.Car car = o.car;
            car.fuel = Math.max(0, car.fuel - (int) Math.ceil(o.mileage * 100 / car.fullRange));
            car.lat = lat;
            car.lon = lon;

            JsonObject answer = new JsonObject();
            answer.add("report", o.reportJson());
            answer.add("client", s.clientJson(c));
            return Reply.json(answer);
        });

        // ---- history ----
        r.get("/api/v6/orders", x -> {
            List<Order> list = s.finishedOrders(x.requireClient());
            JsonArray orders = new JsonArray();
            for (Order o : list) orders.add(o.historyJson());
            return Reply.json("orders", orders);
        });

        r.get("/api/v6/orders/{id}", x -> {
            Order o = s.orderOf(x.requireClient(), x.pathInt("id"));
            return Reply.json("order", o.detailsJson(s));
        });
    }

    /** Moves the client's order to the next phase if it is in one of the phases allowed. */
    private static Reply step(State s, Exchange x, String next, String... from) {
        State.Client c = x.requireClient();
        Order o = s.activeOrderOf(c, x.pathInt("id"));
        List<String> allowed = new ArrayList<>();
        Collections.addAll(allowed, from);
        if (!allowed.contains(o.phase)) throw ApiError.conflict("Действие недоступно");
        if (!o.phase.equals(next)) o.enter(next, s.now());
        return Reply.json(s.clientAnswer(c));
    }

    private static Reply command(State s, Exchange x, String command) {
        State.Client c = x.requireClient();
        Order o = s.activeOrderOf(c, x.pathInt("id"));
        o.commands.add(command);
        s.log("order " + o.id + ": car " + o.car.id + " " + command);
        return Reply.ok();
    }

    /** A plain picture of the model: its colour and a lighter band, 240x160 PNG. */
    static byte[] picture(int id, String color) throws IOException {
        BufferedImage image = new BufferedImage(240, 160, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        Color base = Color.decode(color);
        g.setColor(base);
        g.fillRect(0, 0, 240, 160);
        g.setColor(base.brighter());
        g.fillRect(0, 60 + (id % 4) * 10, 240, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
