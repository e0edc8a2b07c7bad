/*
 * Serializable, Gson-mapped insurance choice with an id, a name and a cost.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class InsuranceItem implements Serializable {

    @Expose
    public int id;

    @Expose
    public String name;

    @Expose
    public int cost;
}
