/*
 * Gson-mapped error body. @SerializedName reads codeMessage from the JSON key code_message.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Error {

    @Expose
    public int code;

    @SerializedName("code_message")
    public String codeMessage;

    @Expose
    public int timeForNewCode;
}
