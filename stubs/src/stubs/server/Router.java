/*
 * Stand-in for the app's server (KickApp), for tests and the start command only: own code, not the
 * operator's server. Matches method and path to a handler (paths may hold {name} segments), runs it
 * with the state locked, and turns an ApiError into the error body {"code","code_message"}.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class Router extends Dispatcher {

    /** What a route does with one request. */
    public interface Handler {
        Reply handle(Exchange exchange) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.substring(1).split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final State state;
    /** Answers GET requests outside /api/ that no route took (web pages), or null. */
    private Handler pageHandler;

    Router(State state) {
        this.state = state;
    }

    public Router get(String pattern, Handler handler) {
        routes.add(new Route("GET", pattern, handler));
        return this;
    }

    public Router post(String pattern, Handler handler) {
        routes.add(new Route("POST", pattern, handler));
        return this;
    }

    public Router delete(String pattern, Handler handler) {
        routes.add(new Route("DELETE", pattern, handler));
        return this;
    }

    /** Web pages outside /api/ (the card page): whatever GET or POST path no route took. */
    public Router pages(Handler handler) {
        this.pageHandler = handler;
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        return handle(request).toMockResponse();
    }

    Reply handle(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        String[] segments = path.substring(1).split("/");
        String failing = state.failingPath();
        if (failing != null && path.startsWith(failing)) {
            state.log(request.getMethod() + " " + request.getPath() + " -> 502 from the proxy");
            return Reply.bytes("text/html", new byte[0]).status(502);
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(request.getMethod(), segments);
            if (params == null) {
                if (route.match(route.method, segments) != null) pathKnown = true;
                continue;
            }
            return run(route.handler, request, params);
        }
        if (!pathKnown && pageHandler != null && !path.startsWith("/api/")) {
            return run(pageHandler, request, new LinkedHashMap<>());
        }
        ApiError e = pathKnown
                ? new ApiError(405, 405, "Метод не поддерживается")
                : ApiError.notFound("Не найдено");
        state.log(request.getMethod() + " " + request.getPath() + " -> " + e.httpStatus);
        return Reply.error(e);
    }

    private Reply run(Handler handler, RecordedRequest request, Map<String, String> params) {
        Reply reply;
        synchronized (state) {
            try {
                reply = handler.handle(new Exchange(request, params, state));
            } catch (ApiError e) {
                reply = Reply.error(e);
            } catch (Exception e) {
                state.log("error in " + request.getMethod() + " " + request.getPath() + ": " + e);
                reply = Reply.error(new ApiError(500, 500, "Ошибка сервера"));
            }
        }
        state.log(request.getMethod() + " " + request.getPath() + " -> " + reply.status());
        return reply;
    }
}
