/*
 * Gson-mapped coordinate pair with lat and lng doubles; Zone uses a list of these as its polygon.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

public class Point {

    @Expose
    public double lat;

    @Expose
    public double lng;
}
