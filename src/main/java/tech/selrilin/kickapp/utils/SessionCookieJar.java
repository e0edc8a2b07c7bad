/*
 * Gives OkHttp a cookie store backed by DataManager. Responses save the session cookie and the
 * remember cookie, including the remember cookie's name. Every request, whatever its host, gets
 * both cookies rebuilt from the stored values.
 */
package tech.selrilin.kickapp.utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import tech.selrilin.kickapp.App;
import tech.selrilin.kickapp.data.DataManager;

public class SessionCookieJar implements CookieJar {

    @Inject
    DataManager dataManager;

    public SessionCookieJar() {
        // The dependency is injected in the constructor, so dataManager is set before OkHttp can
        // call either method.
        App.getInstance().getComponent().inject(this);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            if(cookie.name().equals("laravel_session")) {
                String sessId = cookie.value();
                dataManager.saveSessId(sessId);
            }
            // The remember cookie is matched by substring. Its full name is stored, because the
            // name varies and is needed to rebuild the cookie.
            if(cookie.name().contains("remember_client")) {
                String rc = cookie.value();
                dataManager.saveRC(rc);
                dataManager.saveRCName(cookie.name());
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // The cookies are scoped to the current request's host. This lets one stored session go to
        // whatever host is being called.
        Cookie sessionCookie = new Cookie.Builder().name("laravel_session")
                .value(dataManager.getSessId())
                .domain(url.host()).path("/")
                .httpOnly().secure().build();
        Cookie rcCookie = new Cookie.Builder().name(dataManager.getRCName())
                .value(dataManager.getRC())
                .domain(url.host()).path("/")
                .httpOnly().secure().build();

        List<Cookie> cookies = new ArrayList<>();
        cookies.add(sessionCookie);
        cookies.add(rcCookie);
        return cookies;
    }
}
