package tech.selrilin.kickapp.ui.carinfo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;

import tech.selrilin.kickapp.App;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.databinding.FragmentCarSheetXsBinding;
import tech.selrilin.kickapp.model.Car;
import tech.selrilin.kickapp.model.Order;
import tech.selrilin.kickapp.model.User;
import tech.selrilin.kickapp.model.response.UserInfoResponse;
import tech.selrilin.kickapp.ui.getsms.GetSmsActivity;
import tech.selrilin.kickapp.ui.inspection.ActActivity;
import tech.selrilin.kickapp.ui.inspection.BeforeFinishInspectActivity;
import tech.selrilin.kickapp.ui.needdocs.NeedDocsActivity;
import tech.selrilin.kickapp.ui.registration.RegActivity;
import tech.selrilin.kickapp.ui.tariff.ChooseTariffActivity;
import tech.selrilin.kickapp.ui.tariff.RateView;
import tech.selrilin.kickapp.utils.AlertManager;
import tech.selrilin.kickapp.utils.FormatsStorage;

/**
 * The car sheet under the map. MapFragment picks the layout: S for a user who cannot rent (the
 * button says why or leads on), L to book the car at a rate, M for the current order with its
 * timer and commands; XS is the car card, which S, M and L show inside llCard. Layout and car are
 * kept in the arguments, the callbacks are not: a restored sheet is replaced by MapFragment.
 */
public class CarInfoFragment extends Fragment {

    private static final String ARG_LAYOUT = "layout";
    private static final String ARG_CAR = "car";

    /**
     * Both requests come back to onActivityResult, so the two codes only need to differ.
     */
    private static final int TARIFF_REQUEST_CODE = 1;
    private static final int SIGN_CONTRACT_REQUEST_CODE = 2;

    /**
     * One tick a second. With RANGE_TIME_TICKS at 60, range and time are asked about once a minute
     * (60 × 1000 ms).
     */
    private static final long TIMER_TICK_MILLIS = 1000;
    // Range and time of the rented car are asked again every this many timer ticks.
    private static final int RANGE_TIME_TICKS = 60;

    /**
     * Rebuilds the sheet once the order or the user has changed.
     */
    public interface ReloadCallback {
        void reload();
    }

    /**
     * Moves the map to the given point above the sheet.
     */
    public interface CenterMarkerCallback {
        void centerMarker(LatLng location);
    }

    private int layout;
    private Car car;
    private ReloadCallback reloadCallback;
    private CenterMarkerCallback centerMarkerCallback;

    private CarInfoViewModel viewModel;

    // The rate to book with: the car's per-minute rate until another is chosen.
    private RateView rateView;

    // The current order shown on the M sheet and when it was received, for the timer.
    private Order order;
    private long orderShownAt;
    private boolean countDownEnded;
    private Updater updater;
    private int ticks;

    private Button cardButton;
    private TextView firstTextView;
    private TextView secondTextView;
    private TextView bottomFirstTextView;
    private TextView bottomSecondTextView;
    private View rlThirdButton;
    private TextView chargeInfo;
    private ColorStateList timerColors;

    /**
     * An empty Bundle is set here because setLayout and setCar write into it, and
     * requireArguments() throws when there is none. Call them before the fragment is created,
     * since onCreate reads them.
     */
    public static CarInfoFragment newInstance() {
        CarInfoFragment fragment = new CarInfoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Must be one of the four car sheet layouts. onCreate reads it and onCreateView inflates it.
     */
    public void setLayout(@LayoutRes int layout) {
        requireArguments().putInt(ARG_LAYOUT, layout);
    }

    /**
     * The car must be Serializable to go into the arguments; that is how it survives recreation.
     */
    public void setCar(Car car) {
        requireArguments().putSerializable(ARG_CAR, car);
    }

    /**
     * Not kept in the arguments, so after a restore this stays null until it is set again.
     */
    public void setReloadCallback(ReloadCallback reloadCallback) {
        this.reloadCallback = reloadCallback;
    }

    public void setCenterMarkerCallback(CenterMarkerCallback centerMarkerCallback) {
        this.centerMarkerCallback = centerMarkerCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt gives 0 when setLayout was never called, and inflating resource 0 throws.
        layout = requireArguments().getInt(ARG_LAYOUT);
        car = (Car) requireArguments().getSerializable(ARG_CAR);

        // Scoped to this sheet, so a rebuilt sheet does not see the last sheet's results again.
        viewModel = ViewModelProviders.of(this).get(CarInfoViewModel.class);
        // This runs on every onCreate, also for a view model kept from an earlier instance.
        App.getInstance().getComponent().inject(viewModel);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout, container, false);
        // S, M and L have an llCard container. The XS card is attached into it, so showCar finds
        // the same ids in all four layouts.
        if (layout != R.layout.fragment_car_sheet_xs) {
            FragmentCarSheetXsBinding.inflate(inflater, view.findViewById(R.id.llCard), true);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // showCar must run first: it assigns chargeInfo, which the range-time observer writes to.
        showCar(view);
        setObservers();

        if (layout == R.layout.fragment_car_sheet_s) {
            cardButton = view.findViewById(R.id.cardButton);
            showUserStatus();
        } else if (layout == R.layout.fragment_car_sheet_l) {
            findTextViews(view);
            firstTextView.setOnClickListener(v -> chooseTariff());
            secondTextView.setOnClickListener(v -> chooseTariff());
            bottomFirstTextView.setOnClickListener(v -> chooseTariff());
            bottomSecondTextView.setOnClickListener(v -> chooseTariff());
            cardButton.setText(R.string.car_sheet_book);
            // Booking waits for the contract: book() runs only after signDogovor succeeds in
            // onActivityResult.
            cardButton.setOnClickListener(v -> {
                startActivityForResult(new Intent(getActivity(), SignContractActivity.class), SIGN_CONTRACT_REQUEST_CODE);
                ActivityWithExitButton.Companion.verticalStartTransaction(getActivity());
            });
            // The answer sets rateView only while no rate has been chosen yet.
            viewModel.getDefRate(car.id);
        } else if (layout == R.layout.fragment_car_sheet_m) {
            findTextViews(view);
            // The default timer colours are kept so showOrder can restore them after a red phase.
            timerColors = secondTextView.getTextColors();
            rlThirdButton = view.findViewById(R.id.rl_third_button);
            // The commands use the order last delivered by getCurrentOrder.
            view.findViewById(R.id.first_button).setOnClickListener(v -> viewModel.beep(order.id));
            view.findViewById(R.id.second_button).setOnClickListener(v -> viewModel.light(order.id));
            // Toggles the ride: park while driving, drive otherwise. The button is visible only
            // while riding.
            view.findViewById(R.id.third_button).setOnClickListener(v -> {
                if (order.status.isDrive()) {
                    viewModel.park(order.id);
                } else {
                    viewModel.drive(order.id);
                }
            });
            view.findViewById(R.id.fourth_button).setOnClickListener(v -> {
                if (isRiding()) {
                    // The act names the rented car of the order shown here.
                    User user = viewModel.getUser();
                    user.order = order;
                    Intent intent = new Intent(getActivity(), ActActivity.class);
                    intent.putExtra("user", user);
                    ActivityWithExitButtonKt.startVertical(requireActivity(), intent);
                } else {
                    // Before the ride the booking is cancelled: the order ends without photos.
                    viewModel.finish(order.id);
                }
            });
            // While riding, this opens the finish inspection. Before the ride, it moves the order
            // into the inspection phase.
            cardButton.setOnClickListener(v -> {
                if (isRiding()) {
                    startActivity(new Intent(getActivity(), BeforeFinishInspectActivity.class));
                } else {
                    viewModel.inspect(order.id);
                }
            });
            viewModel.getCurrentOrder().observe(getViewLifecycleOwner(), order -> {
                // Null values are skipped, so the last shown order stays on the sheet.
                if (order != null) {
                    showOrder(order);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (updater != null) {
            // Cancelling gives the completion handler a cause, so no further tick starts. Clearing
            // updater lets showOrder on a new view start a fresh chain.
            updater.getJob().cancel((CancellationException) null);
            updater = null;
        }
    }

    /**
     * L and M share these ids. cardButton is also set here for those two sheets.
     */
    private void findTextViews(View view) {
        cardButton = view.findViewById(R.id.cardButton);
        firstTextView = view.findViewById(R.id.firstTextView);
        secondTextView = view.findViewById(R.id.secondTextView);
        bottomFirstTextView = view.findViewById(R.id.bottomFirstTextView);
        bottomSecondTextView = view.findViewById(R.id.bottomSecondTextView);
    }

    /**
     * Fills the car card (fragment_car_sheet_xs) and its info icons.
     */
    private void showCar(View view) {
        ImageView carImage = view.findViewById(R.id.carImage);
        viewModel.getCarImage(car.model.id).observe(getViewLifecycleOwner(), bitmap -> {
            if (bitmap != null) {
                carImage.setImageBitmap(bitmap);
            }
        });
        ((TextView) view.findViewById(R.id.carModel)).setText(car.model.brand + " " + car.model.model);
        ((TextView) view.findViewById(R.id.carNum)).setText(car.gosnomer);

        ImageView fuelView = view.findViewById(R.id.fuelView);
        fuelView.setImageLevel(car.fuel);
        fuelView.setOnClickListener(v -> startVertical(FuelInfoActivity.class));

        chargeInfo = view.findViewById(R.id.charge_info);
        chargeInfo.setOnClickListener(v -> startVertical(NoticeFuelActivity.class));
        // Seeds range and time with the car's own values. On the M sheet, updateRangeTime later
        // replaces them.
        viewModel.getInfoAboutRangeTime().setValue(Arrays.asList(car.cruising_range, car.cruising_time));

        ImageView imageViewPark = view.findViewById(R.id.imageViewPark);
        imageViewPark.setVisibility(car.ampp ? View.VISIBLE : View.GONE);
        imageViewPark.setOnClickListener(v -> startVertical(NoticeParkActivity.class));

        view.findViewById(R.id.cornerCard).setOnClickListener(v -> startVertical(NoticeMkadActivity.class));

        // On XS the whole view is the card; on the other sheets only llCard recentres the map.
        View card = layout == R.layout.fragment_car_sheet_xs ? view : view.findViewById(R.id.llCard);
        // centerMarkerCallback must be set before the first tap, since it is not restored with the
        // arguments.
        card.setOnClickListener(v -> centerMarkerCallback.centerMarker(new LatLng(car.lat, car.lon)));
    }

    private void startVertical(Class<? extends Activity> activity) {
        ActivityWithExitButtonKt.startVertical(requireActivity(), new Intent(getActivity(), activity));
    }

    private void setObservers() {
        viewModel.getInfoAboutRangeTime().observe(getViewLifecycleOwner(), rangeTime -> {
            // Range and time are absent for a car that does not report them.
            if (rangeTime.get(0) == null || rangeTime.get(1) == null) {
                chargeInfo.setVisibility(View.GONE);
                return;
            }
            chargeInfo.setVisibility(View.VISIBLE);
            chargeInfo.setText(FormatsStorage.createRangeTime(rangeTime.get(0), rangeTime.get(1)));
        });

        viewModel.getDefRateResult().observe(getViewLifecycleOwner(), result -> {
            if (result == null) {
                return;
            }
            if (result.getSuccess() != null) {
                // Only the first default rate is taken. A rate picked on the tariff screen is not
                // overwritten by a later answer.
                if (rateView == null) {
                    rateView = new RateView(result.getSuccess());
                }
                showRate();
            }
            if (result.getError() != null) {
                AlertManager.showErrorAlert(getContext(), result.getError().getErrorMessage());
            }
        });

        // book, inspect, drive and park: the user is updated, so the sheet is rebuilt for it.
        viewModel.getRentResult().observe(getViewLifecycleOwner(), result -> {
            if (result == null) {
                return;
            }
            // getSuccess() is a Boolean, and only true rebuilds the sheet.
            if (result.getSuccess() != null && result.getSuccess()) {
                reloadCallback.reload();
            }
            if (result.getError() != null) {
                AlertManager.showErrorAlert(getContext(), result.getError().getErrorMessage());
            }
        });

        // beep and light change nothing, only a failure is shown.
        viewModel.getBeepResult().observe(getViewLifecycleOwner(), result -> {
            if (result != null && result.getError() != null) {
                AlertManager.showErrorAlert(getContext(), result.getError().getErrorMessage());
            }
        });

        viewModel.getFinishResult().observe(getViewLifecycleOwner(), result -> {
            if (result == null) {
                return;
            }
            if (result.getSuccess() != null) {
                viewModel.updateCars();
                Intent intent = new Intent(getActivity(), InvoiceActivity.class);
                // The ride report returned by finish goes to the invoice screen under its extra.
                intent.putExtra(InvoiceActivity.EXTRA_TAG_RIDE_REPORT, result.getSuccess());
                startActivity(intent);
            }
            if (result.getError() != null) {
                AlertManager.showErrorAlert(getContext(), result.getError().getErrorMessage());
            }
        });
    }

    /**
     * S sheet: the user cannot rent yet; the button says why, or leads to the step that is missing.
     */
    private void showUserStatus() {
        User user = viewModel.getUser();
        // A missing user is handled the same as one who is not signed in.
        if (user == null || user.status == User.UserStatus.NO_AUTHED) {
            cardButton.setText(R.string.account_sign_in_button);
            cardButton.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), GetSmsActivity.class);
                // CLEAR_TASK with NEW_TASK empties the task, so back from sign-in does not return
                // to the map.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
            return;
        }
        switch (user.status) {
            case NEW:
                cardButton.setText(R.string.car_sheet_reg);
                cardButton.setOnClickListener(v -> startActivity(new Intent(getActivity(), RegActivity.class)));
                break;
            case NEED_DOCS:
                cardButton.setText(R.string.car_sheet_need_docs);
                cardButton.setOnClickListener(v -> startActivity(new Intent(getActivity(), NeedDocsActivity.class)));
                break;
            case ON_CHECK:
                cardButton.setText(R.string.car_sheet_on_check);
                cardButton.setEnabled(false);
                break;
            case BLOCKED:
                cardButton.setText(R.string.car_sheet_blocked);
                cardButton.setEnabled(false);
                break;
            default:
                // An active user gets this sheet only with a debt.
                cardButton.setText(R.string.car_sheet_debt);
                cardButton.setEnabled(false);
                break;
        }
    }

    /**
     * L sheet: the rate to book with. Prices are in hundredths, as on the tariff screen.
     */
    private void showRate() {
        // A RateView shows either a per-minute rate or, when rate is null, an abonement. For
        // example, drive 850 reaches the per-minute format as 8.5.
        if (rateView.rate != null) {
            firstTextView.setText(rateView.rate.displayName);
            secondTextView.setText(FormatsStorage.costPerMinuteFormat.format(rateView.rate.drive * 0.01));
            bottomFirstTextView.setText(R.string.activation_small);
            bottomSecondTextView.setText(FormatsStorage.costSumFormatOnSheet.format(rateView.rate.activationCost * 0.01));
        } else {
            firstTextView.setText(rateView.abonebent.displayName);
            secondTextView.setText(FormatsStorage.intCostFormat.format(rateView.abonebent.cost * 0.01));
            bottomFirstTextView.setText(R.string.choose_tariff_include_distance);
            // An overrun price of 0 means the distance is unlimited, so prepaid km are not shown.
            if (rateView.abonebent.overrunPrice == 0) {
                bottomSecondTextView.setText(R.string.choose_tariff_unlimited_distance);
            } else {
                bottomSecondTextView.setText(rateView.abonebent.prepaidKm + " км");
            }
        }
    }

    private void chooseTariff() {
        Intent intent = new Intent(getActivity(), ChooseTariffActivity.class);
        // The chosen rate comes back in onActivityResult under TARIFF_REQUEST_CODE.
        intent.putExtra(ChooseTariffActivity.EXTRA_TAG_CAR_ID, car.id);
        intent.putExtra(ChooseTariffActivity.EXTRA_RATE_VIEW, rateView);
        startActivityForResult(intent, TARIFF_REQUEST_CODE);
    }

    private void book() {
        // When one of rate or abonement is set, only its id is sent. Without a rateView, both ids
        // are null.
        Integer tariffId = rateView != null && rateView.rate != null ? rateView.rate.id : null;
        Integer abonementId = rateView != null && rateView.abonebent != null ? rateView.abonebent.id : null;
        viewModel.book(car.id, tariffId, abonementId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen left without OK changes nothing: no rate is taken and no contract is signed.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case TARIFF_REQUEST_CODE:
                // With nothing checked the tariff screen answers OK without a rate: keep this one.
                RateView chosen = (RateView) data.getSerializableExtra(ChooseTariffActivity.EXTRA_RESULT_TARIFF);
                if (chosen != null) {
                    rateView = chosen;
                    showRate();
                }
                break;
            case SIGN_CONTRACT_REQUEST_CODE:
                // Signing starts only after the contract screen answers OK.
                viewModel.signDogovor().observe(getViewLifecycleOwner(), result -> {
                    if (result == null) {
                        return;
                    }
                    if (result.getSuccess() != null && result.getSuccess()) {
                        book();
                    }
                    if (result.getError() != null) {
                        AlertManager.showErrorAlert(getContext(), result.getError().getErrorMessage());
                    }
                });
                break;
        }
    }

    /**
     * Drive and park are the ride; book and inspect come before it. This needs an order already
     * shown.
     */
    private boolean isRiding() {
        return order.status.isDrive() || order.status.isPark();
    }

    /**
     * M sheet: the order's phase and timer, its per-minute price and cost so far, and the commands
     * of that phase.
     */
    private void showOrder(Order order) {
        this.order = order;
        // timerTime is counted from the moment the order was received, so the base is reset for
        // every order.
        orderShownAt = SystemClock.elapsedRealtime();
        // Lets the countdown of a newly received order ask for the user again, once.
        countDownEnded = false;

        Order.State state = order.status;
        if (state.isBook()) {
            firstTextView.setText(R.string.detailing_info_book);
        } else if (state.isInspect()) {
            firstTextView.setText(R.string.detailing_info_inspect);
        } else if (state.isDrive()) {
            firstTextView.setText(R.string.detailing_info_drive);
        } else {
            firstTextView.setText(R.string.detailing_info_park);
        }
        secondTextView.setTextColor(state.isTimerRed() ? ColorStateList.valueOf(Color.RED) : timerColors);
        // Prices are in hundredths: a currentPrice of 1250 is formatted as 12.5 per minute.
        bottomFirstTextView.setText(FormatsStorage.costPerMinuteFormat.format(order.currentPrice * 0.01));
        bottomSecondTextView.setText(FormatsStorage.costFormatOnSheet.format(order.totalCost * 0.01));

        // Park and drive switch the ride; before it the booking can only be cancelled.
        rlThirdButton.setVisibility(isRiding() ? View.VISIBLE : View.GONE);
        cardButton.setText(isRiding() ? R.string.car_sheet_finish : R.string.car_sheet_inspect);

        showTimer();
        // Only the first order starts the tick chain. Later orders reuse it, so at most one chain
        // runs per view.
        if (updater == null) {
            updater = new Updater();
            startTick();
        }
    }

    /**
     * timerTime is in seconds as the order was received: the free time left in BOOK and INSPECT,
     * the time spent in the other phases.
     */
    private void showTimer() {
        // elapsedRealtime does not follow changes of the device clock, so the timer does not jump
        // with them.
        long passed = SystemClock.elapsedRealtime() - orderShownAt;
        long millis;
        if (order.status.isTimerCountDown()) {
            // For example, timerTime 300 with 12 000 ms passed leaves 288 000 ms.
            millis = order.timerTime * 1000L - passed;
            if (millis <= 0) {
                millis = 0;
                // The free time is over: the order goes on in its paid phase.
                if (!countDownEnded) {
                    // Set before asking, so later ticks do not ask again while the answer is
                    // pending.
                    countDownEnded = true;
                    viewModel.updateUserInfo();
                }
            }
        } else {
            millis = order.timerTime * 1000L + passed;
        }
        secondTextView.setText(FormatsStorage.formatTime(millis));
    }

    /**
     * One tick is a coroutine of the updater that waits a second; when it ends without being
     * cancelled the timer is shown and the next tick starts.
     */
    private void startTick() {
        updater.setJob(BuildersKt.launch(updater.getCorScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> DelayKt.delay(TIMER_TICK_MILLIS, continuation)));
        updater.getJob().invokeOnCompletion(cause -> {
            // cause is null only when the delay ended normally. A cancel or a cleared updater ends
            // the chain here.
            if (cause == null && updater != null) {
                showTimer();
                // ticks counts across orders: every 60th tick, one minute, refreshes range and
                // time.
                if (++ticks % RANGE_TIME_TICKS == 0) {
                    updateRangeTime();
                }
                // Each tick starts the next only from its own completion, so ticks never overlap.
                startTick();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Asks the server for the rented car's range and time without replacing the user, so the map
     * does not rebuild the sheet for it.
     */
    private void updateRangeTime() {
        viewModel.userRepository.updateUserInfoForRangeTime().observe(getViewLifecycleOwner(), result -> {
            // Errors are ignored, and the values shown stay until the next try.
            if (!(result instanceof Result.Success)) {
                return;
            }
            User user = ((Result.Success<UserInfoResponse>) result).getData().user;
            if (user == null || user.orders == null) {
                return;
            }
            for (Order o : user.orders) {
                // Only the order on this sheet counts. The ids are compared with equals.
                if (o.id.equals(order.id)) {
                    List<Integer> rangeTime = Arrays.asList(o.car.cruising_range, o.car.cruising_time);
                    viewModel.getInfoAboutRangeTime().setValue(rangeTime);
                    break;
                }
            }
        });
    }
}
