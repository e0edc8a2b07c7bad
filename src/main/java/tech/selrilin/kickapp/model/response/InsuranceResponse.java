/*
 * Gson wrapper around a single insurance object from the response.
 */
package tech.selrilin.kickapp.model.response;

import com.google.gson.annotations.Expose;

import tech.selrilin.kickapp.model.Insurance;

public class InsuranceResponse {
    @Expose
    public Insurance insurance;
}
