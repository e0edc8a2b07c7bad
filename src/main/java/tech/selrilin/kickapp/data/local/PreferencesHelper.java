/*
 * Persists app state in one private SharedPreferences file: strings, booleans and ints under fixed
 * keys, Config and Filter objects as Gson JSON, the map camera as three floats, and shown message
 * ids as one '&'-joined string. Getters return fixed defaults when a key was never written. Most
 * writes use apply, which returns before the disk write; saveConfig and addMessageId use commit,
 * which writes synchronously.
 */
package tech.selrilin.kickapp.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import tech.selrilin.kickapp.model.Config;
import tech.selrilin.kickapp.model.Filter;

public class PreferencesHelper implements IPreferencesHelper {
    private static final String TAG = "PreferencesHelper";

    private Context appContext;
    private static final String APP_PREF = "MyPreferences";
    private static final String TAG_RC = "TAG_RC";
    private static final String TAG_RC_NAME = "TAG_RC_NAME";
    private static final String TAG_SESS_ID = "TAG_SESS_ID";
    private static final String TAG_INTRO_SHOWN = "INTRO_WAS_SHOWN";
    private static final String TAG_FILTERS = "TAG_FILTERS";
    private static final String CITY_SUPPORT_ID = "CITY_SUPPORT_ID";

    /**
     * Static, so every instance shares the file opened by the most recent constructor call.
     */
    private static SharedPreferences sharedPref;

    @Override
    public void saveCitySupport(int id) {
        sharedPref.edit().putInt (CITY_SUPPORT_ID, id).apply();
    }

    @Override
    public int getCitySupport() {
        // Returns -69 when no id has been saved.
        return sharedPref.getInt (CITY_SUPPORT_ID, -69);
    }

    @Inject
    PreferencesHelper(Context context) {
        appContext = context;
        sharedPref = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
    }

    @Override
    public void saveIntroWasShown() {
        sharedPref.edit().putBoolean(TAG_INTRO_SHOWN, true).apply();
    }

    @Override
    public boolean getIntroWasShown() {
        return sharedPref.getBoolean(TAG_INTRO_SHOWN, false);
    }

    @Override
    public void saveSessId(String sessId) {
        sharedPref.edit().putString(TAG_SESS_ID, sessId).apply();
    }
    @Override
    public String getRC() {
        // Session id, RC and RC name all default to an empty string when unset.
        return sharedPref.getString(TAG_RC, "");
    }

    @Override
    public void saveRC(String rc) {
        sharedPref.edit().putString(TAG_RC, rc).apply();
    }

    @Override
    public String getRCName() {
        return sharedPref.getString(TAG_RC_NAME, "");
    }

    @Override
    public void saveRCName(String rcName) {
        sharedPref.edit().putString(TAG_RC_NAME, rcName).apply();
    }

    @Override
    public String getSessId() {
        return sharedPref.getString(TAG_SESS_ID, "");
    }

    @Override
    public void saveConfig(Config config) {
        Gson gson = new Gson();
        String json = gson.toJson(config);
        sharedPref.edit().putString("config", json).commit();
        Log.d(TAG, "saveConfig: " + config);
    }

    @Override
    public Config getConfig() {
        String json = sharedPref.getString("config", null);
        Log.d(TAG, "getConfig: " + json);
        // When nothing was saved json is null and Gson returns null, so callers must handle a
        // missing config.
        return new Gson().fromJson(json, Config.class);
    }

    @Override
    public boolean wasMessageShown(String id) {
        ArrayList<String> arrayList = getStringArrayPref();
        // Membership is an exact string match against the split stored list.
        return arrayList.contains(id);
    }

    @Override
    public void addMessageId(String id) {
        ArrayList<String> arrayList = getStringArrayPref();
        // Duplicates are not checked; adding an id twice stores it twice.
        arrayList.add(id);

        // ids are stored joined with '&'
        String json = "";
        // Joins all but the last id with a trailing '&', then appends the last one: ["a","b"]
        // becomes "a&b". Because an unset value splits into [""], the first addMessageId("a")
        // stores "&a".
        for (int i = 0; i < arrayList.size() - 1; i++) {
            json += String.format("%s&", arrayList.get(i));
        }

        if (arrayList.size() > 0) {
            json += arrayList.get(arrayList.size() -1);
        }

        sharedPref.edit().putString("ids", json).commit();
    }

    private ArrayList<String> getStringArrayPref() {
        String json = sharedPref.getString("ids", "");
        Log.d(TAG, "getStringArrayPref: " + json);

        // Wrapped in a new ArrayList since Arrays.asList is fixed-size and addMessageId must
        // append to it.
        ArrayList<String> arrayList = new ArrayList<String>(Arrays.asList(json.split("&")));
        return arrayList;
    }

    @Override
    public void saveCameraPosition(CameraPosition cameraPosition) {
        // Coordinates are narrowed from double to float, so restored positions lose precision;
        // each value goes through its own apply edit.
        sharedPref.edit().putFloat("lat", (float) cameraPosition.target.latitude).apply();
        sharedPref.edit().putFloat("lon", (float) cameraPosition.target.longitude).apply();
        sharedPref.edit().putFloat("zoom", cameraPosition.zoom).apply();
    }

    @Override
    public CameraPosition getCameraPosition() {
        // If no position was saved this yields latitude 0, longitude 0 and zoom 0.
        float lat = sharedPref.getFloat("lat", 0);
        float lon = sharedPref.getFloat("lon", 0);
        float zoom = sharedPref.getFloat("zoom", 0);
        return CameraPosition.builder()
                .target(new LatLng(lat, lon))
                .zoom(zoom)
                .build();
    }

    @Override
    public void saveFilterLocal(Filter filters) {
        Gson gson = new Gson();
        String json = gson.toJson(filters);
        sharedPref.edit().putString(TAG_FILTERS, json).apply();
    }

    @Override
    public Filter getFilterLocal() {
        // Returns null when no filter has been saved.
        return new Gson().fromJson(sharedPref.getString(TAG_FILTERS, null), Filter.class);
    }
}
