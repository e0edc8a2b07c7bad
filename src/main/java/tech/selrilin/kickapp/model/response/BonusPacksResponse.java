package tech.selrilin.kickapp.model.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import tech.selrilin.kickapp.model.BonusPack;

/**
 * Gson wrapper; the field name maps to the JSON key "bonus_packs", otherwise the list stays
 * null.
 */
public class BonusPacksResponse {
    @Expose
    public ArrayList<BonusPack> bonusPacks;
}
