/*
 * Serializable, Gson-mapped car record that nests a Model and stores the car's position as lat and
 * lon doubles.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Car implements Serializable {

    @Expose
    public int id;

    @Expose
    public Model model;

    @Expose
    public String gosnomer;

    @Expose
    public int fuel;

    @Expose
    public double lat;

    @Expose
    public double lon;

    @Expose
    public boolean ampp;

    @Expose
    public int kek;

    @Expose
    public boolean fuelCard;


    /**
     * These two are boxed Integers, so they stay null when the JSON lacks them, while the int
     * fields fall back to 0.
     */
    @Expose
    @SerializedName("cruising_range")
    public Integer cruising_range;

    @Expose
    @SerializedName("cruising_time")
    public Integer cruising_time;


}
