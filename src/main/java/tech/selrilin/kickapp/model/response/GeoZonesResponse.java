package tech.selrilin.kickapp.model.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import tech.selrilin.kickapp.model.Zone;

/**
 * Two separate zone lists keyed "drive_zones" and "finish_zones"; either may be null if absent.
 */
public class GeoZonesResponse {
    @Expose
    public ArrayList<Zone> driveZones;

    @Expose
    public ArrayList<Zone> finishZones;
}
