/*
 * Lists past orders in a RecyclerView and opens DetailingActivity for a tapped entry. Each onStart
 * asks HistoryViewModel to reload, shows the spinner and observes historyResult; onStop detaches
 * that observer. Results are copied into the adapter's own list, and a placeholder appears when
 * the list is empty. hideSpinnerOnResult keeps the spinner up past a cached value that LiveData
 * replays on observe, so the spinner hides only on a fresh result.
 */
package tech.selrilin.kickapp.ui.history;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import tech.selrilin.kickapp.App;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.model.ErrorCode;
import tech.selrilin.kickapp.ui.detailing.DetailingActivity;
import tech.selrilin.kickapp.utils.AlertManager;

public class HistoryFragment extends Fragment implements HistoryClickListener {

    private static final String TAG = "HistoryFragment";

    private HistoryViewModel mViewModel;

    private RecyclerView recyclerView;
    private HistoryAdapterWithFooter historyAdapter = new HistoryAdapterWithFooter(this);
    private ProgressBar progressBar;
    private View placeholder;

    boolean hideSpinnerOnResult;

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new BottomStickyLayoutManager(this.getContext(),R.id.history_layout_footer_root));
        recyclerView.setAdapter(historyAdapter);
        placeholder = view.findViewById(R.id.history_placeholder);
        progressBar = view.findViewById(R.id.progressBar);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(HistoryViewModel.class);
        // The view model is created and injected here, before onStart calls updateHistory on it.
        App.getInstance().getComponent().inject(mViewModel);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: ");
        mViewModel.updateHistory();
        progressBar.setVisibility(View.VISIBLE);
        setHistoryObserver();
    }

    private void setHistoryObserver() {
        // True when nothing is cached, so the first delivered result is the fresh one. If a value
        // is cached, observe replays it first; that delivery only flips the flag, and the next
        // result hides the spinner.
        hideSpinnerOnResult = mViewModel.getHistoryResult().getValue() == null;
        mViewModel.getHistoryResult().observe(this, result -> {
            if (result == null) {
                return;
            }
            // Example: a success kept from an earlier visit is replayed with the flag false, so
            // the list fills while the spinner stays, and the reload's result then hides it.
            if(hideSpinnerOnResult)
                progressBar.setVisibility(View.GONE);
            else
                hideSpinnerOnResult = true;
            if (result.getSuccess() != null) {
                refresh(result.getSuccess());
            }
            if (result.getError() != null) {
                // Not being signed in is shown as an empty history with no alert; other errors keep
                // the last good list and show the message.
                if(result.getError().getErrorCode() == ErrorCode.USER_NOT_AUTHED){
                    refresh(new HistoryView());
                } else {
                    refresh(mViewModel.getLastHistoryView());
                    AlertManager.showErrorAlert(getContext(), result.getError().getErrorMessage());
                }
            }
        });
    }

    private void refresh(HistoryView newHistoryView) {
        // Items are copied into the adapter's existing list rather than replacing the list object,
        // and then the whole adapter is redrawn.
        historyAdapter.getDataSet().items.clear();
        for (HistoryView.HistoryItemView item :
                newHistoryView.items) {
            historyAdapter.getDataSet().items.add(item);
        }
        historyAdapter.notifyDataSetChanged();
        // The placeholder is visible only when the list ends up empty.
        if (placeholder != null)
            placeholder.setVisibility((historyAdapter.getDataSet().items.size() > 0 ? View.GONE : View.VISIBLE));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing observers stops results delivered while stopped from touching the views;
        // onStart adds a new observer.
        mViewModel.getHistoryResult().removeObservers(this);
        // A cached error is cleared so the next onStart does not replay it and repeat its alert. A
        // cached success stays, so it fills the list before the reload finishes.
        if (mViewModel.getHistoryResult().getValue() != null)
            if (mViewModel.getHistoryResult().getValue().getError() != null)
                mViewModel.getHistoryResult().setValue(null);
    }

    @Override
    public void onHistoryClick(HistoryView.HistoryItemView item) {
        Intent detailingIntent = new Intent(this.getActivity(), DetailingActivity.class);
        // Only the item's id is passed, under DetailingActivity's own extra key.
        detailingIntent.putExtra(DetailingActivity.TAG_EXTRA_ORDER_ID, item.id);
        startActivity(detailingIntent);
    }
}
