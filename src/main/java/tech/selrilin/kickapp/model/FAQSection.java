/*
 * Gson-mapped FAQ group: a section_title and an ArrayList of FAQSectionItem entries.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class FAQSection {

    @Expose
    public String section_title;

    @Expose
    public ArrayList<FAQSectionItem> list;
}
