/*
 * Gson-mapped startup settings: a list of StartMessage entries and a minVersionCode int.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Config {

    @Expose
    public List<StartMessage> messages;

    @Expose
    public int minVersionCode;
}
