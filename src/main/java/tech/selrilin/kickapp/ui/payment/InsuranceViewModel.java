/*
 * Drives insurance actions: buying, cancelling and listing insurance items each go through the
 * injected UserRepository, and every value its LiveData emits is wrapped and posted to one of two
 * LiveData outputs. Buying and cancelling share insuranceResult, so an observer sees the latest
 * insurance state whichever action produced it, while the item list goes to insuranceItemsResult.
 * Any result that is not Result.Success is cast to Result.Error.
 */
package tech.selrilin.kickapp.ui.payment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.data.UserRepository;
import tech.selrilin.kickapp.model.response.InsuranceItemsResponse;
import tech.selrilin.kickapp.model.response.InsuranceResponse;

public class InsuranceViewModel extends ViewModel {
    @Inject
    public UserRepository userRepository;

    /**
     * Shared by buyInsurance and cancelInsurance; it holds the last state or error from either.
     */
    private MutableLiveData<InsuranceResult> insuranceResult = new MutableLiveData<>();
    private MutableLiveData<InsuranceItemsResult> insuranceItemsResult = new MutableLiveData<>();

    public MutableLiveData<InsuranceResult> getInsuranceResult() {
        return insuranceResult;
    }

    public MutableLiveData<InsuranceItemsResult> getInsuranceItemsResult() {
        return insuranceItemsResult;
    }

    /**
     * code is passed unchanged to the repository; a success carries the resulting
     * InsuranceResponse, the same type cancelInsurance reports.
     */
    public void buyInsurance(Integer code) {
        userRepository.buyInsurance(code).observeForever(result -> {
            if (result instanceof Result.Success) {
                InsuranceResponse data = ((Result.Success<InsuranceResponse>) result).getData();
                insuranceResult.setValue(new InsuranceResult(data));
            } else {
                insuranceResult.setValue(new InsuranceResult((Result.Error) result));
            }
        });
    }

    public void cancelInsurance() {
        userRepository.cancelInsurance().observeForever(result -> {
            if (result instanceof Result.Success) {
                InsuranceResponse data = ((Result.Success<InsuranceResponse>) result).getData();
                insuranceResult.setValue(new InsuranceResult(data));
            } else {
                insuranceResult.setValue(new InsuranceResult((Result.Error) result));
            }
        });
    }

    /**
     * Unlike the getters, this starts a request rather than returning a value; the items arrive
     * later on insuranceItemsResult.
     */
    public void getInsuranceItems() {
        userRepository.getInsuranceItems().observeForever(result -> {
            if (result instanceof Result.Success) {
                InsuranceItemsResponse data = ((Result.Success<InsuranceItemsResponse>) result).getData();
                insuranceItemsResult.setValue(new InsuranceItemsResult(data));
            } else {
                insuranceItemsResult.setValue(new InsuranceItemsResult((Result.Error) result));
            }
        });
    }
}
