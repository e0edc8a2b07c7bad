/*
 * Gson wrapper for the list of FAQ sections; null when absent.
 */
package tech.selrilin.kickapp.model.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import tech.selrilin.kickapp.model.FAQSection;

public class FAQResponse {
    @Expose
    public ArrayList<FAQSection> faq;
}
