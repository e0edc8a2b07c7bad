/*
 * Stand-in for the app's server (KickApp), for tests and the start command only: own code, not the
 * operator's server. Long-term car rental: cities, models with their price tiers, options, and the
 * rent request, priced and charged here.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

final class PrimeApi {
    private PrimeApi() {
    }

    static void install(Router r, State s) {
        r.get("/api/v6/rent/cities", x -> {
            return Reply.json("cities", prime(s).getAsJsonArray("cities").deepCopy());
        });

        r.get("/api/v6/rent/car_models", x -> {
            int cityId = x.queryInt("city_id");
            AccountApi.byId(prime(s).getAsJsonArray("cities"), cityId, "Город не найден");
            JsonArray list = new JsonArray();
            for (JsonElement e : prime(s).getAsJsonArray("models")) {
                JsonObject m = e.getAsJsonObject();
                if (!has(m.getAsJsonArray("city_ids"), cityId)) continue;
                JsonObject copy = m.deepCopy();
                copy.remove("city_ids");
                copy.remove("color");
                list.add(copy);
            }
            return Reply.json("models", list);
        });

        // The first option is the delivery, as PrimeOrderActivity shows it.
        r.get("/api/v6/rent/options", x -> {
            AccountApi.byId(prime(s).getAsJsonArray("models"), x.queryInt("car_id"), "Модель не найдена");
            return Reply.json("options", prime(s).getAsJsonArray("options").deepCopy());
        });

        // multipart car_model_id, options[], start_date, finish_date, delivery_addr: the days'
        // tier price plus the options (per day unless pay_once) are charged to the main card.
        r.post("/api/v6/rent/start", x -> {
            State.Client c = x.requireClient();
            if (!State.ACTIVE.equals(c.status)) throw ApiError.forbidden("Аренда доступна после проверки документов");
            JsonObject model = AccountApi.byId(prime(s).getAsJsonArray("models"),
                    x.requireIntField("car_model_id"), "Модель не найдена");
            Date start = date(x.requireField("start_date"));
            Date finish = date(x.requireField("finish_date"));
            long days = (finish.getTime() - start.getTime() + TimeUnit.DAYS.toMillis(1) - 1) / TimeUnit.DAYS.toMillis(1);
            if (days < 1) throw ApiError.badRequest("Дата окончания раньше даты начала");

            JsonArray tiers = model.getAsJsonArray("price");
            int perDay = tiers.get(tiers.size() - 1).getAsJsonObject().get("price").getAsInt();
            for (JsonElement e : tiers) {
                JsonObject t = e.getAsJsonObject();
                if (days >= t.get("start").getAsInt() && days <= t.get("end").getAsInt()) {
                    perDay = t.get("price").getAsInt();
                    break;
                }
            }
            long total = perDay * days;
            JsonArray chosen = new JsonArray();
            for (String id : x.fieldList("options[]")) {
                JsonObject option = AccountApi.byId(prime(s).getAsJsonArray("options"),
                        Integer.parseInt(id), "Опция не найдена");
                total += option.get("pay_once").getAsInt() == 1
                        ? option.get("cost").getAsInt() : option.get("cost").getAsInt() * days;
                chosen.add(option.get("id"));
            }
            if (!c.charge((int) total)) throw ApiError.paymentRequired("Привяжите банковскую карту");

            JsonObject rent = new JsonObject();
            rent.add("car_model_id", model.get("id"));
            rent.add("options", chosen);
            rent.addProperty("start_date", x.field("start_date"));
            rent.addProperty("finish_date", x.field("finish_date"));
            rent.addProperty("delivery_addr", x.field("delivery_addr"));
            rent.addProperty("days", days);
            rent.addProperty("total_cost", total);
            c.primeRents.add(rent);
            s.log("client " + c.id + " rents model " + model.get("id") + " for " + days + " days: " + total);
            return Reply.ok();
        });
    }

    private static JsonObject prime(State s) {
        return s.seed().getAsJsonObject("prime");
    }

    private static boolean has(JsonArray ids, int id) {
        for (JsonElement e : ids) if (e.getAsInt() == id) return true;
        return false;
    }

    private static Date date(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text);
        } catch (ParseException e) {
            throw ApiError.badRequest("Неверная дата " + text);
        }
    }
}
