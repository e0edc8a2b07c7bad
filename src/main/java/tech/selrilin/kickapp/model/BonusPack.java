/*
 * Gson-mapped record that pairs an id with a cost and a bonus amount.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

public class BonusPack {

    @Expose
    public int id;

    @Expose
    public int cost;

    @Expose
    public int bonus;
}
