/*
 * Gson wrapper carrying one per-minute rate object from the response.
 */
package tech.selrilin.kickapp.model.response;

import com.google.gson.annotations.Expose;

import tech.selrilin.kickapp.model.Rate;

public class DefRateResponse {
    @Expose
    public Rate perminute;
}
