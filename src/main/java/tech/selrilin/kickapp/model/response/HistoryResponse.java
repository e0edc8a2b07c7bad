/*
 * Gson wrapper for the list of history orders; null when absent.
 */
package tech.selrilin.kickapp.model.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import tech.selrilin.kickapp.model.HistoryItem;

public class HistoryResponse {
    @Expose
    public ArrayList<HistoryItem> orders;
}
