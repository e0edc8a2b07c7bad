/*
 * Stand-in for the app's server (KickApp), for tests and the start command only: own code, not the
 * operator's server, which cannot be had here. An HTTP server on 127.0.0.1 (OkHttp's MockWebServer
 * with a dispatcher of our own) that keeps state (State, seeded from seed.json beside this file)
 * and computes every answer from it. Errors are non-2xx with {"code","code_message"}; 301 means
 * not signed in. The SMS gateway is the server's log: smsCode(phone) gives the code sent.
 *
 * Use:
 *   StubServer server = StubServer.start();      // or StubServer.shared() for one per JVM
 *   App.APP_SERVER = server.url();               // "http://127.0.0.1:PORT"
 *   String code = server.smsCode("79001234567"); // after the app asked for it
 *   server.state().reset();                      // back to the seed between tests
 *   server.shutdown();
 */
package stubs.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

public final class StubServer {
    private static StubServer shared;

    private final MockWebServer server = new MockWebServer();
    private final State state = new State();

    private StubServer() {
        Router router = new Router(state);
        CoreApi.install(router, state);
        AccountApi.install(router, state);
        RideApi.install(router, state);
        PrimeApi.install(router, state);
        SupportApi.install(router, state);
        server.setDispatcher(router);
    }

    /** A new server with the seed data, listening on 127.0.0.1 at a free port. */
    public static StubServer start() {
        return start(0);
    }

    /** A new server with the seed data, listening on 127.0.0.1 at the given port (0: any free one). */
    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.server.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in server: cannot listen on 127.0.0.1:" + port, e);
        }
        s.state.log("listening at " + s.url());
        return s;
    }

    /** One server for the whole JVM (class loader), started on first use and stopped at exit. */
    public static synchronized StubServer shared() {
        if (shared == null) {
            shared = start();
            StubServer s = shared;
            Runtime.getRuntime().addShutdownHook(new Thread(s::shutdown));
        }
        return shared;
    }

    /** The base URL for App.APP_SERVER, like the operator's without a trailing '/'. */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public int port() {
        return server.getPort();
    }

    public State state() {
        return state;
    }

    /** The last SMS code sent to the phone (digits only, e.g. "79001234567") and not yet used, or null. */
    public String smsCode(String phone) {
        return state.smsCode(phone);
    }

    /** Every SMS sent, oldest first, as "SMS to PHONE: code CODE". */
    public List<String> smsLog() {
        return state.smsLog();
    }

    /** The server's log: each request with its status, SMS codes, charges. */
    public List<String> log() {
        return state.log();
    }

    /** Signs the phone's client in without an SMS; put the cookies' values into the app's preferences. */
    public State.Session signIn(String phone) {
        return state.signIn(phone);
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the stand-in alone: java stubs.server.StubServer [port]. */
    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server at " + s.url());
        Thread.currentThread().join();
    }
}
