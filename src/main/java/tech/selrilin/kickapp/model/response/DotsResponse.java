/*
 * Gson wrapper for the list of dots; stays null when absent.
 */
package tech.selrilin.kickapp.model.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import tech.selrilin.kickapp.model.Dot;

public class DotsResponse {
    @Expose
    public ArrayList<Dot> dots;
}
