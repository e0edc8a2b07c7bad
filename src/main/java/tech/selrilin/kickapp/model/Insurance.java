/*
 * Gson-mapped insurance status: int active and prolongation values plus a finish_date string.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

public class Insurance {
    @Expose
    public int active;

    @Expose
    public String finish_date;

    @Expose
    public int prolongation;
}
