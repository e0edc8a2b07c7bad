/*
 * Display form of the order history: each HistoryItem becomes a HistoryItemView whose cost is
 * turned into a formatted string.
 */
package tech.selrilin.kickapp.ui.history;

import java.util.ArrayList;

import tech.selrilin.kickapp.model.HistoryItem;
import tech.selrilin.kickapp.utils.FormatsStorage;

public class HistoryView {

    public ArrayList<HistoryItemView> items = new ArrayList<>();

    public HistoryView(ArrayList<HistoryItem> items) {
        for (HistoryItem item : items) {
            this.items.add(new HistoryItemView(item.id, item.startTime, item.totalCost));
        }
    }

    public HistoryView() {
    }

    public class HistoryItemView {
        public int id;
        public String startTime;
        public String totalCost;

        public HistoryItemView(Integer id, String startTime, Integer totalCost) {
            this.id = id;
            this.startTime = startTime;
            // Cost is held in hundredths: 12345 times 0.01 gives 123.45, which costFormat then
            // renders; a null totalCost or id throws on unboxing.
            this.totalCost = FormatsStorage.costFormat.format(totalCost * 0.01);
        }
    }
}
