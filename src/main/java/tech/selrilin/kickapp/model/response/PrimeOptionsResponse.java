/*
 * Gson wrapper for the list of prime options; null when absent.
 */
package tech.selrilin.kickapp.model.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import tech.selrilin.kickapp.model.PrimeOption;

public class PrimeOptionsResponse {
    @Expose
    public ArrayList<PrimeOption> options;
}
