/*
 * Serializable, Gson-mapped car model record with id, model and brand; Car nests one of these.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Model implements Serializable {

    @Expose
    public int id;

    @Expose
    public String model;

    @Expose
    public String brand;
}
