/*
 * Serializable Gson wrapper that fills its user from the JSON key "client".
 */
package tech.selrilin.kickapp.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import tech.selrilin.kickapp.model.User;

public class UserInfoResponse implements Serializable {
    @SerializedName("client")
    public User user;
}
