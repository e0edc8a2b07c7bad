/*
 * Gson wrapper for the list of prime models; null when absent.
 */
package tech.selrilin.kickapp.model.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import tech.selrilin.kickapp.model.PrimeModel;

public class PrimeModelsResponse {
    @Expose
    public ArrayList<PrimeModel> models;
}
