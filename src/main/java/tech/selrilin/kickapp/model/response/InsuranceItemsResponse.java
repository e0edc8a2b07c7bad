package tech.selrilin.kickapp.model.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import tech.selrilin.kickapp.model.InsuranceItem;

/**
 * Gson wrapper; the field name maps to the JSON key "insurance_items", and a missing key leaves
 * it null.
 */
public class InsuranceItemsResponse {
    @Expose
    public ArrayList<InsuranceItem> insuranceItems;
}
