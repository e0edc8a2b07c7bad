/*
 * Contract for keeping session values, RC and RC name, the app Config, the intro flag, shown
 * message ids, the map camera, the local Filter and a city support id, mostly as save and get
 * pairs.
 */
package tech.selrilin.kickapp.data.local;

import com.google.android.gms.maps.model.CameraPosition;

import tech.selrilin.kickapp.model.Config;
import tech.selrilin.kickapp.model.Filter;

public interface IPreferencesHelper {
    void saveSessId(String sessId);

    String getRC();

    void saveRC(String rc);

    String getRCName();

    void saveRCName(String rcName);

    String getSessId();

    void saveConfig(Config config);

    Config getConfig();

    boolean getIntroWasShown();

    void saveIntroWasShown();

    boolean wasMessageShown(String id);

    void addMessageId(String id);

    void saveCameraPosition(CameraPosition cameraPosition);

    CameraPosition getCameraPosition();

    void saveFilterLocal(Filter filter);

    Filter getFilterLocal();

    void saveCitySupport(int id);

    int getCitySupport();
}
