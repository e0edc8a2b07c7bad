/*
 * Gson-mapped history entry with a boxed id and totalCost and a startTime string.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

public class HistoryItem {

    @Expose
    public Integer id;

    @Expose
    public Integer totalCost;

    @Expose
    public String startTime;
}
