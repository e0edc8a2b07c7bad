/*
 * Serializable, Gson-mapped message whose title, text, id and color are all strings; Config holds
 * a list of these.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class StartMessage implements Serializable {

    @Expose
    public String title;

    @Expose
    public String text;

    @Expose
    public String id;

    @Expose
    public String color;
}
