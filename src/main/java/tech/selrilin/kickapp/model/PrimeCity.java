/*
 * Gson-mapped city with an id and a name; the constructor sets both fields directly.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

public class PrimeCity {
    @Expose
    public int id;

    @Expose
    public String name;

    public PrimeCity(int id, String name){
        this.id = id;
        this.name = name;
    }
}
