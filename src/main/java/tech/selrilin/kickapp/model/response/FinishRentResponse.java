/*
 * Serializable Gson wrapper pairing a rent report with the client's user record.
 */
package tech.selrilin.kickapp.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import tech.selrilin.kickapp.model.Report;
import tech.selrilin.kickapp.model.User;

public class FinishRentResponse implements Serializable {
    @Expose
    public Report report;

    /**
     * Filled from the JSON key "client" instead of the field name.
     */
    @SerializedName("client")
    public User user;
}
