package tech.selrilin.kickapp.model.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import tech.selrilin.kickapp.model.Car;

/**
 * Gson wrapper; the list arrives under the JSON key "cars" and is null when that key is missing.
 */
public class CarsResponse {
    @Expose
    public ArrayList<Car> cars;
}
