/*
 * Stand-in for the app's server (KickApp), for tests and the start command only: own code, not the
 * operator's server. The client's account: registration, documents, contract, debt, bank cards
 * (and the card page that adds one), bonus packs, insurance, the fund, the push token.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Keeps no state of its own. The routes change the clients held by the shared State and fail by
 * throwing ApiError.
 */
final class AccountApi {
    private AccountApi() {
    }

    /**
     * Only registers handlers on r. Each one runs when a request matches and reads the shared
     * State s at that moment, so a change made by one request is seen by the next.
     */
    static void install(Router r, State s) {
        // multipart name, birth_date ("yyyy-MM-dd HH:mm:ss") -> {client}, now waiting for documents.
        r.post("/api/v6/registration", x -> {
            State.Client c = x.requireClient();
            // Only a client still in State.NEW may register. A second call answers 409 and leaves
            // the name and documents as they were.
            if (!State.NEW.equals(c.status)) throw ApiError.conflict("Регистрация уже пройдена");
            String name = x.requireField("name").trim();
            // The trimmed name must be non-empty and must not be the literal text "null". Either
            // case answers 400.
            if (name.isEmpty() || name.equals("null")) throw ApiError.badRequest("Не заполнено поле name");
            String birth = x.requireField("birth_date");
            try {
                // The parse result is dropped. It only rejects text that does not start with the
                // pattern, and that failure answers 400.
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(birth);
            } catch (ParseException e) {
                throw ApiError.badRequest("Неверная дата рождения");
            }
            c.name = name;
            // Keeps the first ten characters, the date part: "1990-05-17 00:00:00" becomes
            // "1990-05-17".
            c.birthDate = birth.substring(0, 10);
            // Moves the client to NEED_DOCS and resets the documents still wanted to the full
            // State.DOCUMENTS list, which uploadDocs then works down.
            c.status = State.NEED_DOCS;
            c.required.clear();
            c.required.addAll(State.DOCUMENTS);
            return Reply.json(s.clientAnswer(c));
        });

        // multipart photos: a part named as a required document (PASSPORT_1, …) settles that one,
        // any other file the next one still required; with none left the client is ON_CHECK.
        r.post("/api/v6/uploadDocs", x -> {
            State.Client c = x.requireClient();
            // Uploads are accepted only while documents are wanted. Once the last one moves the
            // status past NEED_DOCS, further uploads answer 409.
            if (!State.NEED_DOCS.equals(c.status)) throw ApiError.conflict("Документы не требуются");
            if (x.files().isEmpty()) throw ApiError.badRequest("Не приложены фотографии");
            for (Exchange.FilePart f : x.files()) {
                // Drops "[]" and uppercases the part name, so a field "passport_1[]" matches the
                // document PASSPORT_1.
                String name = f.field.replace("[]", "").toUpperCase(Locale.ROOT);
                // Example: with PASSPORT_1 and PASSPORT_2 still required, a part named "selfie"
                // settles PASSPORT_1, the first in the list.
                String doc = c.required.contains(name) ? name : c.required.isEmpty() ? null : c.required.get(0);
                // When nothing is required any more, the remaining files are ignored rather than
                // rejected.
                if (doc == null) break;
                c.required.remove(doc);
                c.uploadedDocs.add(doc);
            }
            // The status changes only once the list is empty, so a partial upload keeps the client
            // in NEED_DOCS.
            if (c.required.isEmpty()) c.status = State.ON_CHECK;
            return Reply.json(s.clientAnswer(c));
        });

        r.post("/api/v6/signDogovor", x -> {
            State.Client c = x.requireClient();
            // Sets the flag with no status check, so signing works at any stage and repeating it
            // changes nothing.
            c.contractSigned = true;
            return Reply.json(s.clientAnswer(c));
        });

        r.post("/api/v6/tryPayDebts", x -> {
            State.Client c = x.requireClient();
            // A zero or negative debit is left alone. Otherwise the whole debt is charged at once
            // and cleared only when charge succeeds; if it fails, the route answers 402 and leaves
            // debit as it was.
            if (c.debit > 0) {
                if (!c.charge(c.debit)) throw ApiError.paymentRequired("Привяжите банковскую карту");
                c.debit = 0;
            }
            return Reply.json(s.clientAnswer(c));
        });

        // ---- bank cards ----
        r.get("/api/v6/bankcards", x -> Reply.json(cards(x.requireClient())));

        r.post("/api/v6/bankcards/{id}/setmain", x -> {
            State.Client c = x.requireClient();
            State.Card card = card(c, x.pathInt("id"));
            // Makes exactly one card main: the chosen one gets true and every other card false. An
            // unknown id answers 404 before anything changes.
            for (State.Card other : c.cards) other.main = other == card;
            return Reply.json(cards(c));
        });

        r.delete("/api/v6/bankcards/{id}", x -> {
            State.Client c = x.requireClient();
            State.Card card = card(c, x.pathInt("id"));
            c.cards.remove(card);
            // If the removed card was main, the first remaining card takes over. Removing the last
            // card leaves an empty list.
            if (card.main && !c.cards.isEmpty()) c.cards.get(0).main = true;
            return Reply.json(cards(c));
        });

        // ---- bonus packs ----
        r.get("/api/v6/bonusPacks", x -> {
            // Needs no sign-in. The reply gets a deep copy, so nothing done to it reaches the seed
            // array.
            return Reply.json("bonus_packs", s.seed().getAsJsonArray("bonus_packs").deepCopy());
        });

        r.post("/api/v6/bonusPacks/{id}/buy", x -> {
            State.Client c = x.requireClient();
            // Looks the pack up in the seed by id. An unknown id answers 404 before any charge.
            JsonObject pack = byId(s.seed().getAsJsonArray("bonus_packs"), x.pathInt("id"), "Пакет не найден");
            if (!c.charge(pack.get("cost").getAsInt())) throw ApiError.paymentRequired("Привяжите банковскую карту");
            // Bonus is added only after charge succeeds. For example, a pack with cost 500 and
            // bonus 600 charges 500 and adds 600 to c.bonus.
            c.bonus += pack.get("bonus").getAsInt();
            return Reply.json(s.clientAnswer(c));
        });

        // ---- insurance ----
        r.get("/api/v6/insurance", x -> Reply.json(insurance(x.requireClient())));

        r.get("/api/v6/insurance/items", x -> {
            // Only enforces sign-in; the client itself is not used.
            x.requireClient();
            JsonArray items = new JsonArray();
            for (JsonElement e : s.seed().getAsJsonArray("insurance_items")) {
                JsonObject i = e.getAsJsonObject();
                // Copies just id, name and cost, so other seed keys, such as the days that buy
                // reads, are not sent.
                JsonObject o = new JsonObject();
                o.add("id", i.get("id"));
                o.add("name", i.get("name"));
                o.add("cost", i.get("cost"));
                items.add(o);
            }
            return Reply.json("insurance_items", items);
        });

        // Buys the item's period (days) from now, renewed at its end until cancelled.
        r.post("/api/v6/insurance/{id}/buy", x -> {
            State.Client c = x.requireClient();
            // Brings the insurance state up to date before the active check, the same call that
            // insurance() makes before reporting.
            c.updateInsurance();
            if (c.insuranceActive) throw ApiError.conflict("Страховка уже действует");
            JsonObject item = s.insuranceItem(x.pathInt("id"));
            if (item == null) throw ApiError.notFound("Страховка не найдена");
            if (!c.charge(item.get("cost").getAsInt())) throw ApiError.paymentRequired("Привяжите банковскую карту");
            c.insuranceActive = true;
            c.insuranceItemId = item.get("id").getAsInt();
            // The finish time is now plus the item's days. For example, 30 days adds 2,592,000,000
            // ms.
            c.insuranceFinish = s.now() + TimeUnit.DAYS.toMillis(item.get("days").getAsInt());
            // Each purchase switches renewal on; cancel switches it off.
            c.insuranceProlongation = true;
            return Reply.json(insurance(c));
        });

        // Stops the renewal; the insurance lasts to its end.
        r.post("/api/v6/insurance/cancel", x -> {
            State.Client c = x.requireClient();
            c.updateInsurance();
            if (!c.insuranceActive) throw ApiError.conflict("Страховка не оформлена");
            // Only renewal is turned off. insuranceActive and insuranceFinish stay, so the reply
            // still shows the finish date.
            c.insuranceProlongation = false;
            return Reply.json(insurance(c));
        });

        // ---- fund, push token ----
        r.post("/api/v6/donate", x -> {
            State.Client c = x.requireClient();
            // A missing or non-numeric sum answers 400 from requireIntField. Zero or less answers
            // 400 here.
            int sum = x.requireIntField("sum");
            if (sum <= 0) throw ApiError.badRequest("Неверная сумма");
            if (!c.charge(sum)) throw ApiError.paymentRequired("Привяжите банковскую карту");
            // Only a successful charge adds to the running donated total.
            c.donated += sum;
            return Reply.ok();
        });

        r.post("/api/v6/renewFirebaseTokenAndroid", x -> {
            State.Client c = x.requireClient();
            // Replaces any earlier token. An empty or missing token answers 400 and keeps the old
            // one.
            c.firebaseToken = x.requireField("token");
            return Reply.ok();
        });

        // ---- the card page: APP_SERVER + R.string.for_payment + client id ----
        r.pages(x -> {
            // The client id is the last path segment, so a path ending in "/42" gives 42. split
            // drops a trailing empty segment, so "/42/" works as well. A segment that is not a
            // number answers 404.
            String[] segments = x.path.split("/");
            int clientId;
            try {
                clientId = Integer.parseInt(segments[segments.length - 1]);
            } catch (NumberFormatException e) {
                throw ApiError.notFound("Не найдено");
            }
            State.Client c = null;
            // Scans every client for the id. With no break, the last matching client found wins.
            for (State.Client each : s.clientsByPhone.values()) if (each.id == clientId) c = each;
            if (c == null) throw ApiError.notFound("Клиент не найден");
            // GET shows the form. POST, which that form sends back to the same path, adds the
            // card.
            if (x.method.equals("POST")) {
                // Keeps digits only, so "4276 1234 5678 9012" becomes 16 digits. Fewer than 12
                // digits answers 400.
                String number = x.requireField("number").replaceAll("\\D", "");
                if (number.length() < 12) throw ApiError.badRequest("Неверный номер карты");
                // Stores a masked number: the first six digits, two stars, then the last four,
                // e.g. "427612**9012".
                State.Card card = c.addCard(number.substring(0, 6) + "**" + number.substring(number.length() - 4), "Банк");
                return Reply.html(page("Карта привязана",
                        "<p>Карта " + card.digits + " привязана. Вернитесь в приложение.</p>"));
            }
            // The form posts back to this request's encoded path, so the POST reaches the same
            // client id.
            return Reply.html(page("Привязка карты",
                    "<form method=\"post\" action=\"" + x.path + "\">"
                            + "<p>Номер карты</p><input name=\"number\" inputmode=\"numeric\">"
                            + "<p><button type=\"submit\">Привязать</button></p></form>"));
        });
    }

    /**
     * Builds a minimal UTF-8 HTML page that uses the same text for both the page title and the h1
     * heading.
     */
    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    /**
     * Returns the first element whose "id" equals id, or throws 404 with the given message when
     * none matches. Each element must be an object with a numeric id.
     */
    static JsonObject byId(JsonArray array, int id, String notFound) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw ApiError.notFound(notFound);
    }

    /**
     * Searches only this client's cards, so another client's card id also answers 404.
     */
    private static State.Card card(State.Client c, int id) {
        for (State.Card card : c.cards) if (card.id == id) return card;
        throw ApiError.notFound("Карта не найдена");
    }

    /**
     * Wraps each card's JSON in {"cards": [...]}. With no cards the list is empty rather than
     * absent.
     */
    private static JsonObject cards(State.Client c) {
        JsonArray list = new JsonArray();
        for (State.Card card : c.cards) list.add(card.json());
        JsonObject o = new JsonObject();
        o.add("cards", list);
        return o;
    }

    private static JsonObject insurance(State.Client c) {
        // Refreshes the state before reporting. The flags go out as 1 or 0, and finish_date is
        // JSON null whenever insurance is inactive, even if a finish time is still stored.
        c.updateInsurance();
        JsonObject i = new JsonObject();
        i.addProperty("active", c.insuranceActive ? 1 : 0);
        i.add("finish_date", c.insuranceActive ? new JsonPrimitive(State.formatDate(c.insuranceFinish)) : JsonNull.INSTANCE);
        i.addProperty("prolongation", c.insuranceProlongation ? 1 : 0);
        JsonObject o = new JsonObject();
        o.add("insurance", i);
        return o;
    }
}
