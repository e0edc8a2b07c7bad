/*
 * Serializable, Gson-mapped rate with an id, a displayName, park and drive values, and an
 * activationCost.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Rate implements Serializable {

    @Expose
    public int id;

    @Expose
    public String displayName;

    @Expose
    public int park;

    @Expose
    public int drive;

    @Expose
    public int activationCost;
}
