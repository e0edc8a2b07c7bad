/*
 * Callback by which the history list reports the tapped item.
 */
package tech.selrilin.kickapp.ui.history;

public interface HistoryClickListener {
    void onHistoryClick(HistoryView.HistoryItemView item);
}
