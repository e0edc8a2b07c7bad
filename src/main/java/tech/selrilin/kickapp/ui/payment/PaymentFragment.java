/*
 * Drives the payment tab through PaymentViewModel. onStart draws the cached user, sends four
 * requests and attaches one observer per result LiveData. Each observer ends one pending request,
 * stores its data and redraws either the MyAdapter rows in scrollableLayout or the seek bar
 * section for bonus packs. Row taps come back through onFormItemClick, which maps item ids to
 * cards, debt payment or other screens. onStop detaches the observers and clears the stored
 * results, so the next onStart begins from a clean state.
 */
package tech.selrilin.kickapp.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;

import tech.selrilin.kickapp.App;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.databinding.FragmentPaymentBinding;
import tech.selrilin.kickapp.databinding.LegacyListCustomPayLargeIcBinding;
import tech.selrilin.kickapp.model.BankCard;
import tech.selrilin.kickapp.model.BonusPack;
import tech.selrilin.kickapp.model.ErrorCode;
import tech.selrilin.kickapp.model.Insurance;
import tech.selrilin.kickapp.model.User;
import tech.selrilin.kickapp.ui.inspection.StaticSupport;
import tech.selrilin.kickapp.ui.profile.MyAdapter;
import tech.selrilin.kickapp.ui.profile.WebViewActivity;
import tech.selrilin.kickapp.utils.AlertManager;
import tech.selrilin.kickapp.utils.FormatsStorage;

/**
 * The payment tab: balance and debt, bank cards, bonus packs, insurance and the fund. The list is
 * rebuilt from the last user, cards and insurance each time one of them arrives.
 */
public class PaymentFragment extends Fragment implements MyAdapter.OnFormItemListener {

    /**
     * Fixed row ids stay below the 1000 and 2000 card ranges, so the range checks in
     * onFormItemClick never catch them.
     */
    private static final int ITEM_ID_PAY_DEBT = 1;
    private static final int ITEM_ID_ADD_CARD = 2;
    private static final int ITEM_ID_INSURANCE = 3;
    private static final int ITEM_ID_FOND = 4;
    /**
     * Card radio rows take IDs 1000, 1001 and so on, and their icon rows 2000, 2001 and so on, in
     * the order of cards.
     */
    private static final int ITEM_ID_CARD = 1000;
    /**
     * With three cards the icon rows get ids 2000 to 2002, and onFormItemClick maps id 2001 back
     * to cards.get(1).
     */
    private static final int ITEM_ID_CARD_IC = 2000;

    private PaymentViewModel mViewModel;
    private FragmentPaymentBinding binding;
    /**
     * Created once per fragment and filled again on every refresh, so refresh must reset it first,
     * or the old rows stay in scrollableLayout.
     */
    private final MyAdapter adapter = new MyAdapter();

    /**
     * Seeded from getCurUser in onStart and replaced by each successful user info result.
     */
    private User user;
    /**
     * Never null: the card observer replaces a null list with an empty one, and refresh and
     * onFormItemClick depend on that.
     */
    private ArrayList<BankCard> cards = new ArrayList<>();
    private ArrayList<BonusPack> bonusPacks = new ArrayList<>();
    /**
     * Null until the first insurance result arrives; it is only read when the insurance row is
     * tapped.
     */
    private Insurance insurance;

    /**
     * Requests still waiting for their result; the progress bar stays while it is above zero.
     */
    private int pending;
    /**
     * Set while a bonus pack purchase runs, so its user info result is told apart from the others.
     */
    private boolean buyingBonus;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public PaymentFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPaymentBinding.inflate(inflater, container, false);
        // MyAdapter needs the inflater before installOn can inflate any row.
        adapter.setLayoutInflater(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays hidden until refreshBonusPacks receives a non-empty list.
        binding.bonusSection.setVisibility(View.GONE);
        binding.butBuy.setText(R.string.payment_bonus_buy);
        binding.bonusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for drags and also for setProgress calls, so the count and cost texts
                // follow the index either way.
                showBonusPack(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.butBuy.setOnClickListener(v -> {
            // The progress is the index into bonusPacks. Before any packs load, the list is empty
            // and progress 0 fails the size check, so the tap does nothing.
            int index = binding.bonusSeekBar.getProgress();
            if (index < bonusPacks.size()) {
                buyingBonus = true;
                startRequest();
                mViewModel.buyBonusPacks(bonusPacks.get(index).id);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders builds the ViewModel with no arguments, so its fields are injected
        // afterwards. This must happen before onStart first uses mViewModel.
        mViewModel = ViewModelProviders.of(this).get(PaymentViewModel.class);
        App.getInstance().getComponent().inject(mViewModel);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cached user lets refresh draw the balance and debt rows before any answer arrives.
        user = mViewModel.getCurUser();
        refresh();

        // The count starts again at zero on each start, so requests left unanswered at the last
        // stop cannot keep the bar up. Four requests follow, one for each observer.
        pending = 0;
        buyingBonus = false;
        startRequest();
        mViewModel.updateUserInfo();
        startRequest();
        mViewModel.updateBankCards();
        startRequest();
        mViewModel.updateBonusPacks();
        startRequest();
        mViewModel.updateInsurance();

        // Observers are attached after the requests go out. A LiveData that already holds a value
        // passes it on at once when an observer is attached, including the null that onStop
        // stored.
        setObservers();
    }

    private void setObservers() {
        mViewModel.getUserInfoResult().observe(this, result -> {
            // Null is the cleared value from onStop, not an answer, so it must not end a request.
            if (result == null) {
                return;
            }
            // Every answer ends one request, whether it succeeded or failed.
            endRequest();
            if (result.getSuccess() != null) {
                user = result.getSuccess().user;
                refresh();
                if (buyingBonus) {
                    AlertManager.showAlert(getContext(), getString(R.string.payment_bonus_header),
                            getString(R.string.payment_bonus_bought));
                }
            }
            // Cleared after any answer, so a failed purchase leaves no flag behind for the next
            // user info result.
            buyingBonus = false;
            if (result.getError() != null) {
                showError(result.getError());
            }
        });
        mViewModel.getBankCardsResult().observe(this, result -> {
            if (result == null) {
                return;
            }
            endRequest();
            if (result.getSuccess() != null) {
                cards = result.getSuccess().cards != null ? result.getSuccess().cards : new ArrayList<>();
                refresh();
            }
            if (result.getError() != null) {
                // The rows are drawn again from the last list, so a radio checked by the tap
                // that failed goes back to the main card.
                refresh();
                showError(result.getError());
            }
        });
        mViewModel.getBonusPacksResult().observe(this, result -> {
            if (result == null) {
                return;
            }
            endRequest();
            if (result.getSuccess() != null) {
                // A new list keeps the seek bar position when it still fits; refreshBonusPacks
                // deals with the range.
                bonusPacks = result.getSuccess().bonusPacks != null ? result.getSuccess().bonusPacks : new ArrayList<>();
                refreshBonusPacks();
            }
            if (result.getError() != null) {
                showError(result.getError());
            }
        });
        mViewModel.getInsuranceResult().observe(this, result -> {
            if (result == null) {
                return;
            }
            endRequest();
            if (result.getSuccess() != null) {
                // Stored without a redraw, because only a tap on the insurance row reads it.
                insurance = result.getSuccess().insurance;
            }
            if (result.getError() != null) {
                showError(result.getError());
            }
        });
    }

    /**
     * Error code 301 (not signed in) is not shown to the user; every other error is.
     */
    private void showError(Result.Error error) {
        // An error with no code is always shown.
        if (error.getErrorCode() == null || error.getErrorCode() != ErrorCode.USER_NOT_AUTHED) {
            AlertManager.showErrorAlert(getContext(), error.getErrorMessage());
        }
    }

    /**
     * Each call must be matched by one endRequest from an observer, or the progress bar stays
     * visible.
     */
    private void startRequest() {
        pending++;
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void endRequest() {
        // The floor at zero stops an answer that has no matching start from pushing the count
        // negative.
        if (pending > 0) {
            pending--;
        }
        if (pending == 0) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the whole list: debt, cards with the add-card row, insurance and the fund.
     */
    private void refresh() {
        if (user != null) {
            // Money comes in kopecks; the balance is the debt with a minus sign, or zero.
            binding.actionBarMoney.setText(FormatsStorage.costFormat.format((user.debit > 0 ? -user.debit : 0) * 0.01));
        } else {
            // Without a user the amount is left blank instead of showing zero.
            binding.actionBarMoney.setText("");
        }

        ArrayList<MyAdapter.ListItem> items = new ArrayList<>();

        // Debt rows appear only for a positive debit. For example, a debit of 15050 formats 150.5
        // as the debt and -150.5 as the balance.
        if (user != null && user.debit > 0) {
            items.add(new MyAdapter.ListItem(MyAdapter.ItemsTypes.HEADER, getString(R.string.payment_debt_header)));
            items.add(new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, getString(R.string.payment_debt))
                    .setUserText(FormatsStorage.costFormat.format(user.debit * 0.01)));
            items.add(new MyAdapter.ListItem(MyAdapter.ItemsTypes.BUTTON, getString(R.string.payment_pay_debt))
                    .setID(ITEM_ID_PAY_DEBT));
        }

        items.add(new MyAdapter.ListItem(MyAdapter.ItemsTypes.HEADER, getString(R.string.payment_cards_header)));
        // Each card adds two rows, a radio row and an icon row, both keyed by index i. A card's
        // ids therefore depend on its position in the current list.
        for (int i = 0; i < cards.size(); i++) {
            BankCard card = cards.get(i);
            MyAdapter.ListItem cardItem = new MyAdapter.ListItem(MyAdapter.ItemsTypes.TEXT_RADIO,
                    StaticSupport.formatCardNumber(card.digits))
                    .setID(ITEM_ID_CARD + i);
            if (card.bankName != null) {
                cardItem.setUserText(card.bankName);
            }
            items.add(cardItem);

            LegacyListCustomPayLargeIcBinding icBinding =
                    LegacyListCustomPayLargeIcBinding.inflate(getLayoutInflater(), binding.scrollableLayout, false);
            icBinding.imageViewMC.setImageResource(StaticSupport.getResIdByCardNumber(card.digits));
            MyAdapter.ListItem icItem = new MyAdapter.ListItem(MyAdapter.ItemsTypes.CUSTOM_VIEW, "")
                    .setID(ITEM_ID_CARD_IC + i);
            icItem.setView(icBinding.getRoot());
            items.add(icItem);
        }
        items.add(new MyAdapter.ListItem(MyAdapter.ItemsTypes.BUTTON, getString(R.string.payment_add_card))
                .setID(ITEM_ID_ADD_CARD));

        items.add(new MyAdapter.ListItem(MyAdapter.ItemsTypes.HEADER, getString(R.string.payment_services_header)));
        items.add(new MyAdapter.ListItem(MyAdapter.ItemsTypes.TEXTVIEW_WITH_NARROW, getString(R.string.payment_insurance))
                .setID(ITEM_ID_INSURANCE));
        items.add(new MyAdapter.ListItem(MyAdapter.ItemsTypes.TEXTVIEW_WITH_NARROW, getString(R.string.activity_fond_big_header_title))
                .setID(ITEM_ID_FOND));

        // reset takes out the rows of the previous refresh before the new ones go in. Without it,
        // each refresh would add a second copy below the first.
        adapter.reset();
        adapter.setItems(items);
        adapter.installOn(binding.scrollableLayout);

        // The main card is checked before the click listener is set; its row then only calls
        // setMainCard when another card is tapped.
        for (int i = 0; i < cards.size(); i++) {
            final BankCard card = cards.get(i);
            MyAdapter.ListItem cardItem = adapter.getItemByID(ITEM_ID_CARD + i);
            MyAdapter.ListItem icItem = adapter.getItemByID(ITEM_ID_CARD_IC + i);
            // The instanceof check guards the cast. The radio of the card with main equal to 1 is
            // checked, and every other card's radio is unchecked.
            if (cardItem != null && cardItem.getView() instanceof CompoundButton) {
                ((CompoundButton) cardItem.getView()).setChecked(card.main == 1);
            }
            // One listener per card is shared by its radio row and its icon row, so a long press
            // on either asks to delete the same card.
            View.OnLongClickListener deleteListener = v -> {
                askDeleteCard(card);
                return true;
            };
            if (cardItem != null && cardItem.getView() != null) {
                cardItem.getView().setOnLongClickListener(deleteListener);
            }
            if (icItem != null && icItem.getView() != null) {
                icItem.getView().setOnLongClickListener(deleteListener);
            }
        }
        adapter.setOnItemClickListener(this);
    }

    /**
     * The seek bar runs over the packs in list order; the section is hidden when there are none.
     */
    private void refreshBonusPacks() {
        // With no packs the section is hidden and the seek bar keeps its old range.
        if (bonusPacks.isEmpty()) {
            binding.bonusSection.setVisibility(View.GONE);
            return;
        }
        binding.bonusSection.setVisibility(View.VISIBLE);
        // Progress runs from 0 to size - 1. With three packs the max is 2, and progress 2 shows
        // the third pack.
        binding.bonusSeekBar.setMax(bonusPacks.size() - 1);
        if (binding.bonusSeekBar.getProgress() > bonusPacks.size() - 1) {
            binding.bonusSeekBar.setProgress(0);
        }
        // The texts are set here directly, because the listener only runs when the progress
        // actually changes.
        showBonusPack(binding.bonusSeekBar.getProgress());
    }

    private void showBonusPack(int index) {
        // Ignores indexes outside the current list, for example when the listener fires while
        // bonusPacks is still empty.
        if (index < 0 || index >= bonusPacks.size()) {
            return;
        }
        BonusPack pack = bonusPacks.get(index);
        // Bonus and cost both come in kopecks.
        binding.bonusCount.setText(getString(R.string.payment_bonus_count,
                FormatsStorage.intCostFormat.format(pack.bonus * 0.01)));
        // For example, a cost of 50000 is formatted as 500.
        binding.bonusCost.setText(getString(R.string.payment_bonus_cost,
                FormatsStorage.intCostFormat.format(pack.cost * 0.01)));
    }

    private void askDeleteCard(BankCard card) {
        AlertDialog alert = new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.payment_card_delete_question, StaticSupport.formatCardNumber(card.digits)))
                .setPositiveButton(R.string.payment_card_delete, (dialog, which) -> {
                    // The request starts only when the user confirms; the cancel button just
                    // closes the dialog.
                    startRequest();
                    mViewModel.deleteCard(card.id);
                })
                .setNegativeButton(R.string.payment_cancel, null)
                .create();
        AlertManager.showAlert(alert);
    }

    @Override
    public void onFormItemClick(MyAdapter.ListItem item) {
        int id = item.getId();
        // cards is only replaced together with a refresh, so the row ids and the list stay in
        // step. For example, with two cards, id 2001 misses the first range and selects
        // cards.get(1).
        if (id >= ITEM_ID_CARD && id < ITEM_ID_CARD + cards.size()) {
            onCardClick(cards.get(id - ITEM_ID_CARD));
        } else if (id >= ITEM_ID_CARD_IC && id < ITEM_ID_CARD_IC + cards.size()) {
            onCardClick(cards.get(id - ITEM_ID_CARD_IC));
        } else if (id == ITEM_ID_PAY_DEBT) {
            startRequest();
            mViewModel.payDebt();
        } else if (id == ITEM_ID_ADD_CARD) {
            // Falls back to the ViewModel's cached user. With neither, the add-card page is not
            // opened, because its address needs the user id.
            User curUser = user != null ? user : mViewModel.getCurUser();
            if (curUser == null) {
                return;
            }
            Intent bankCardIntent = new Intent(getContext(), WebViewActivity.class);
            bankCardIntent.putExtra(WebViewActivity.extraTitle, getString(R.string.payment_web_view_title));
            bankCardIntent.putExtra(WebViewActivity.extraURL,
                    App.APP_SERVER + getString(R.string.for_payment) + curUser.id);
            startActivity(bankCardIntent);
        } else if (id == ITEM_ID_INSURANCE) {
            // Without an insurance object both flags are 0, as InsuranceActivity itself reads a
            // missing one.
            Intent insuranceIntent = new Intent(getContext(), InsuranceActivity.class);
            insuranceIntent.putExtra(InsuranceActivity.TAG_ACTIVE, insurance != null ? insurance.active : 0);
            insuranceIntent.putExtra(InsuranceActivity.TAG_PROLONGATION, insurance != null ? insurance.prolongation : 0);
            startActivity(insuranceIntent);
        } else if (id == ITEM_ID_FOND) {
            startActivity(new Intent(getContext(), FondActivity.class));
        }
    }

    /**
     * Choosing a card that is not the main one makes it the main card; the answer redraws the list.
     */
    private void onCardClick(BankCard card) {
        if (card.main == 1) {
            return;
        }
        startRequest();
        mViewModel.setMainCard(card.id);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Observers are dropped here because onStart attaches new ones every time; the stored
        // results are cleared so that an old result or error is not replayed on the next start.
        mViewModel.getUserInfoResult().removeObservers(this);
        mViewModel.getBankCardsResult().removeObservers(this);
        mViewModel.getBonusPacksResult().removeObservers(this);
        mViewModel.getInsuranceResult().removeObservers(this);
        // setValue must be called on the main thread, which is where onStop runs.
        mViewModel.getUserInfoResult().setValue(null);
        mViewModel.getBankCardsResult().setValue(null);
        mViewModel.getBonusPacksResult().setValue(null);
        mViewModel.getInsuranceResult().setValue(null);
    }
}
