/*
 * Gson-mapped bank card record: id, digits, bankName and an int main value.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

public class BankCard {
    @Expose
    public int id;
    @Expose
    public String digits;
    @Expose
    public String bankName;
    @Expose
    public int main;
}
