/*
 * Backs the payment screen by turning UserRepository calls into four LiveData streams: user info,
 * bank cards, bonus packs and insurance. Each action subscribes with observeForever to the
 * LiveData the repository returns, wraps a Result.Success payload or casts any other result to
 * Result.Error, and sets the matching stream. Several actions share a stream, so observers see
 * whichever emitted last. Because observeForever and setValue both require the main thread, these
 * methods must be called from it.
 */
package tech.selrilin.kickapp.ui.payment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.data.UserRepository;
import tech.selrilin.kickapp.model.User;
import tech.selrilin.kickapp.model.response.BankCardsResponse;
import tech.selrilin.kickapp.model.response.BonusPacksResponse;
import tech.selrilin.kickapp.model.response.InsuranceResponse;
import tech.selrilin.kickapp.model.response.UserInfoResponse;
import tech.selrilin.kickapp.ui.profile.UserInfoResult;

public class PaymentViewModel extends ViewModel {

    @Inject
    public UserRepository userRepository;

    /**
     * Updated by updateUserInfo, payDebt and buyBonusPacks, each of which reports refreshed user
     * info on success.
     */
    private MutableLiveData<UserInfoResult> userInfoResult = new MutableLiveData<>();
    /**
     * Updated by updateBankCards, setMainCard and deleteCard; each success delivers a full
     * BankCardsResponse that replaces the previous value.
     */
    private MutableLiveData<BankCardsResult> bankCardsResult = new MutableLiveData<>();
    private MutableLiveData<BonusPacksResult> bonusPacksResult = new MutableLiveData<>();
    private MutableLiveData<InsuranceResult> insuranceResult = new MutableLiveData<>();

    public MutableLiveData<UserInfoResult> getUserInfoResult() {
        return userInfoResult;
    }

    public MutableLiveData<BankCardsResult> getBankCardsResult() {
        return bankCardsResult;
    }

    public MutableLiveData<BonusPacksResult> getBonusPacksResult() {
        return bonusPacksResult;
    }

    public MutableLiveData<InsuranceResult> getInsuranceResult() { return insuranceResult; }

    /**
     * Reads the repository's current user LiveData synchronously, so it returns null until that
     * LiveData has been given a value.
     */
    public User getCurUser() { return userRepository.getCurUser().getValue(); }

    public void updateUserInfo() {
        userRepository.updateUserInfo().observeForever(result -> {
            if (result instanceof Result.Success) {
                UserInfoResponse data = ((Result.Success<UserInfoResponse>) result).getData();
                userInfoResult.setValue(new UserInfoResult(data));
            } else {
                userInfoResult.setValue(new UserInfoResult((Result.Error) result));
            }
        });
    }

    /**
     * Success yields a UserInfoResponse rather than a payment-specific type, so the result lands
     * on the same stream as updateUserInfo.
     */
    public void payDebt() {
        userRepository.payDebt().observeForever(result -> {
            if (result instanceof Result.Success) {
                UserInfoResponse data = ((Result.Success<UserInfoResponse>) result).getData();
                userInfoResult.setValue(new UserInfoResult(data));
            } else {
                userInfoResult.setValue(new UserInfoResult((Result.Error) result));
            }
        });
    }

    public void updateBankCards() {
        userRepository.getBankCards().observeForever(result -> {
            if (result instanceof Result.Success) {
                BankCardsResponse data = ((Result.Success<BankCardsResponse>) result).getData();
                bankCardsResult.setValue(new BankCardsResult(data));
            } else {
                bankCardsResult.setValue(new BankCardsResult((Result.Error) result));
            }
        });
    }


    /**
     * id is passed unchanged to the repository; the resulting card list comes back on
     * bankCardsResult, as with deleteCard.
     */
    public void setMainCard(int id) {
        userRepository.setMainCard(id).observeForever(result -> {
            if (result instanceof Result.Success) {
                BankCardsResponse data = ((Result.Success<BankCardsResponse>) result).getData();
                bankCardsResult.setValue(new BankCardsResult(data));
            } else {
                bankCardsResult.setValue(new BankCardsResult((Result.Error) result));
            }
        });
    }

    public void deleteCard(int id) {
        userRepository.deleteCard(id).observeForever(result -> {
            if (result instanceof Result.Success) {
                BankCardsResponse data = ((Result.Success<BankCardsResponse>) result).getData();
                bankCardsResult.setValue(new BankCardsResult(data));
            } else {
                bankCardsResult.setValue(new BankCardsResult((Result.Error) result));
            }
        });
    }

    public void updateBonusPacks() {
        userRepository.getBonusPacks().observeForever(result -> {
            if (result instanceof Result.Success) {
                BonusPacksResponse data = ((Result.Success<BonusPacksResponse>) result).getData();
                bonusPacksResult.setValue(new BonusPacksResult(data));
            } else {
                bonusPacksResult.setValue(new BonusPacksResult((Result.Error) result));
            }
        });
    }

    /**
     * Buying a pack reports updated user info and leaves bonusPacksResult untouched; the pack list
     * changes only through updateBonusPacks.
     */
    public void buyBonusPacks(int code) {
        userRepository.buyBonusPacks(code).observeForever(result -> {
            if (result instanceof Result.Success) {
                UserInfoResponse data = ((Result.Success<UserInfoResponse>) result).getData();
                userInfoResult.setValue(new UserInfoResult(data));
            } else {
                userInfoResult.setValue(new UserInfoResult((Result.Error) result));
            }
        });
    }

    /**
     * Publishes to this class's own insuranceResult, which is separate from the one in
     * InsuranceViewModel.
     */
    public void updateInsurance() {
        userRepository.getInsurance().observeForever(result -> {
            if (result instanceof Result.Success) {
                InsuranceResponse data = ((Result.Success<InsuranceResponse>) result).getData();
                insuranceResult.setValue(new InsuranceResult(data));
            } else {
                insuranceResult.setValue(new InsuranceResult((Result.Error) result));
            }
        });
    }
}
