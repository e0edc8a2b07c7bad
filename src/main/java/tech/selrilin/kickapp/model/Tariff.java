/*
 * Gson-mapped tariff with an activation cost, free book and inspect times, a nested Current, and a
 * list of Abonebent entries.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class Tariff {

    @Expose
    public int id;

    @Expose
    public String name;

    @Expose
    public int activationCost;

    @Expose
    public Current current;

    @Expose
    public int freeBookTime;

    @Expose
    public int freeInspectTime;

    @Expose
    public ArrayList<Abonebent> abonements;


    /**
     * Non-static inner class that holds two ints, d and p.
     */
    public class Current{
        @Expose
        public int d;

        @Expose
        public int p;
    }

}
