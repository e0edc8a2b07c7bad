/*
 * Serializable, Gson-mapped model offer with descriptive strings and a list of PrimeModelPrice
 * entries, each carrying a name, int start and end bounds, and a price.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

public class PrimeModel implements Serializable {

    @Expose
    public int id;

    @Expose
    public String name;

    @Expose
    public String transmissionType;

    @Expose
    public String mileageIncluded;

    @Expose
    public String ageAndExp;

    @Expose
    public ArrayList<PrimeModelPrice> price;
}
