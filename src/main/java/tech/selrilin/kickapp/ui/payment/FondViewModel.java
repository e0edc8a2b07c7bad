/*
 * Exposes donations to the UI: donate hands the sum to the injected repository and turns each
 * result it emits into a FondDonateResult on donateResult, which observers watch.
 */
package tech.selrilin.kickapp.ui.payment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.data.UserRepository;

public class FondViewModel extends ViewModel {
    @Inject
    public UserRepository userRepository;

    private MutableLiveData<FondDonateResult> donateResult = new MutableLiveData<>();

    public MutableLiveData<FondDonateResult> getDonateResult() {
        return donateResult;
    }

    /**
     * observeForever keeps this observer attached, so every later emission from that repository
     * LiveData also updates donateResult; any result that is not Result.Success is cast to
     * Result.Error.
     */
    public void donate(int sum) {
        userRepository.donate(sum).observeForever(result -> {
            if (result instanceof Result.Success) {
                donateResult.setValue(new FondDonateResult(true));
            } else {
                donateResult.setValue(new FondDonateResult((Result.Error) result));
            }
        });
    }

}
