/*
 * Serializable, Gson-mapped option with an id, a name, a cost and an int payOnce value.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PrimeOption implements Serializable {
    @Expose
    public int id;

    @Expose
    public String name;

    @Expose
    public int payOnce;

    @Expose
    public int cost;
}
