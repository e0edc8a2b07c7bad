/*
 * Stand-in for the app's server (KickApp), for tests and the start command only: own code, not the
 * operator's server. Support: the FAQ and the contacts per city.
 */
package stubs.server;

import com.google.gson.JsonObject;

final class SupportApi {
    private SupportApi() {
    }

    static void install(Router r, State s) {
        r.get("/api/v6/faq", x -> {
            return Reply.json("faq", s.seed().getAsJsonArray("faq").deepCopy());
        });

        r.get("/api/v6/contacts", x -> {
            return Reply.json("contacts", s.seed().getAsJsonArray("contacts").deepCopy());
        });
    }
}
