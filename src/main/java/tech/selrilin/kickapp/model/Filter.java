/*
 * Serializable filter settings. By default no models are disabled, minFuel is 0 and all three
 * toggles are on.
 */
package tech.selrilin.kickapp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Filter implements Serializable {

    public ArrayList<Integer> disabledModels = new ArrayList<>();
    public int minFuel = 0;
    public boolean driveZoneEnabled = true;
    public boolean finishZoneEnabled = true;
    public boolean dotsEnabled = true;
}
