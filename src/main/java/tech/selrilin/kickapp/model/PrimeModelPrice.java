/*
 * Serializable, Gson-mapped price tier: a name, int start and end values, and a price.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PrimeModelPrice implements Serializable {
    @Expose
    public String name;

    @Expose
    public int start;

    @Expose
    public int end;

    @Expose
    public int price;
}
