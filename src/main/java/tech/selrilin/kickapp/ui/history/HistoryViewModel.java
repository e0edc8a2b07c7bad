/*
 * Loads the order history from the repository and posts it on historyResult as a HistoryView or an
 * error. It also remembers the last successful view, which HistoryFragment falls back on after an
 * error.
 */
package tech.selrilin.kickapp.ui.history;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.data.UserRepository;
import tech.selrilin.kickapp.model.HistoryItem;
import tech.selrilin.kickapp.model.response.HistoryResponse;

public class HistoryViewModel extends ViewModel {

    @Inject
    UserRepository userRepository;
    private MutableLiveData<HistoryResult> historyResult = new MutableLiveData<>();

    /**
     * Starts empty, so the fallback is an empty list until the first success arrives.
     */
    private HistoryView lastHistoryView = new HistoryView();

    public HistoryView getLastHistoryView() {
        return lastHistoryView;
    }

    public MutableLiveData<HistoryResult> getHistoryResult() {
        return historyResult;
    }

    public void updateHistory() {
        // Each call adds a forever observer on the repository's LiveData; userRepository must be
        // injected first.
        userRepository.getHistory().observeForever(response -> {
            if (response instanceof Result.Success) {
                ArrayList<HistoryItem> data = ((Result.Success<HistoryResponse>) response).getData().orders;
                // Reverses the response's list in place, so orders [a, b, c] are shown as [c, b,
                // a].
                Collections.reverse(data);
                lastHistoryView = new HistoryView(data);
                historyResult.setValue(new HistoryResult(lastHistoryView));
            } else {
                historyResult.setValue(new HistoryResult(((Result.Error) response)));
            }
        });
    }
}
