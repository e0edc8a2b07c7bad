/*
 * Gson-mapped FAQ entry that holds two strings, q and a.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

public class FAQSectionItem {

    @Expose
    public String q;

    @Expose
    public String a;
}
