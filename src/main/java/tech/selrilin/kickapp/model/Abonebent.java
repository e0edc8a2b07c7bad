/*
 * Serializable, Gson-mapped plan record: displayName, cost, id, overrunPrice, prepaidKm and
 * prepaidTime.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Abonebent implements Serializable{

    @Expose
    public String displayName;
    @Expose
    public int cost;
    @Expose
    public int id;
    @Expose
    public int overrunPrice;
    @Expose
    public int prepaidKm;
    @Expose
    public int prepaidTime;
}
