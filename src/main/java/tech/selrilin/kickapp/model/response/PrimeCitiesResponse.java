/*
 * Gson wrapper for the list of prime cities; null when absent.
 */
package tech.selrilin.kickapp.model.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import tech.selrilin.kickapp.model.PrimeCity;

public class PrimeCitiesResponse {
    @Expose
    public ArrayList<PrimeCity> cities;
}
