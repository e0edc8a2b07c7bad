/*
 * Gson-mapped map zone: stroke and fill colors as strings with double opacities, and a polygon
 * given as a list of Point.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Zone {

    @Expose
    public int id;

    @Expose
    public double strokeOpacity;

    @Expose
    public String strokeColor;

    @Expose
    public double fillOpacity;

    @Expose
    public String fillColor;

    @Expose
    public List<Point> polygon;
}
