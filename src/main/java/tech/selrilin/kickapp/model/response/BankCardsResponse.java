/*
 * Gson wrapper for a list of bank cards; null when absent.
 */
package tech.selrilin.kickapp.model.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import tech.selrilin.kickapp.model.BankCard;

public class BankCardsResponse {
    @Expose
    public ArrayList<BankCard> cards;
}
