/*
 * Gson wrapper for the list of models; null when absent.
 */
package tech.selrilin.kickapp.model.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import tech.selrilin.kickapp.model.Model;

public class ModelsResponse {
    @Expose
    public ArrayList<Model> models;
}
