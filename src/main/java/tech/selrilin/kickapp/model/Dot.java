/*
 * Serializable, Gson-mapped map point with a type, a name, a description, and lat and lon
 * coordinates.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Dot implements Serializable {

    @Expose
    public String type;

    @Expose
    public String description;

    @Expose
    public double lat;

    @Expose
    public double lon;

    @Expose
    public String name;
}
