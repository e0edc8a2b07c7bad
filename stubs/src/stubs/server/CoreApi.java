/*
 * Stand-in for the app's server (KickApp), for tests and the start command only: own code, not the
 * operator's server. The core: config, SMS code, login with its cookies, client info, logout.
 */
package stubs.server;

import com.google.gson.JsonObject;

final class CoreApi {
    private CoreApi() {
    }

    static void install(Router r, State s) {
        // {messages:[{id,title,text,color}], min_version_code}
        r.get("/api/config.json", x -> Reply.json(s.configJson()));

        // form phone -> {time_for_new_code, is_success}; the code goes to the server's log.
        r.post("/api/v6/sendSmsToken", x -> {
            String phone = x.requireField("phone");
            if (!phone.matches("\\d{11}")) throw ApiError.badRequest("Неверный номер телефона");
            int wait = s.sendSmsCode(phone);
            JsonObject o = new JsonObject();
            o.addProperty("time_for_new_code", wait);
            o.addProperty("is_success", true);
            return Reply.json(o);
        });

        // form phone, sms_code -> {client} with the session cookies; {client: null} for a wrong code.
        r.post("/api/v6/login", x -> {
            String phone = x.requireField("phone");
            State.Client client = s.checkSmsCode(phone, x.field("sms_code"));
            if (client == null) return Reply.json(s.clientAnswer(null));
            State.Session session = s.openSession(client);
            return Reply.json(s.clientAnswer(client))
                    .cookie(session.sessionCookieName, session.sessionId)
                    .cookie(session.rememberCookieName, session.rememberValue);
        });

        r.get("/api/v6/clientInfo", x -> Reply.json(s.clientAnswer(x.requireClient())));

        r.post("/api/v6/logout", x -> {
            State.Client client = x.requireClient();
            s.closeSessions(client);
            return Reply.json(s.clientAnswer(null));
        });
    }
}
