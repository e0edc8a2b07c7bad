/*
 * Serializable, Gson-mapped summary with int duration, mileage and totalCost.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Report implements Serializable {

    @Expose
    public int duration;

    @Expose
    public int mileage;

    @Expose
    public int totalCost;
}
