/*
 * Gson wrapper for the list of tariffs; null when absent.
 */
package tech.selrilin.kickapp.model.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import tech.selrilin.kickapp.model.Tariff;

public class TariffsResponse {
    @Expose
    public ArrayList<Tariff> tariffs;
}
