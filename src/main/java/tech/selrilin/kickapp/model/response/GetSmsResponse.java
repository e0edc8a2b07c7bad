/*
 * Serializable Gson wrapper holding an SMS request's success flag and new-code timing value.
 */
package tech.selrilin.kickapp.model.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class GetSmsResponse implements Serializable {
    @Expose
    public int timeForNewCode;

    @Expose
    public boolean isSuccess;
}
