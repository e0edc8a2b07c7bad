/*
 * Backs the profile screen with the current user, a refresh of the user's info, logout and the
 * FAQ, all served by an injected UserRepository. Info and FAQ results go to two LiveData fields
 * held for the view model's life, while logout returns a new LiveData on each call. Each request
 * observes the repository's LiveData without a lifecycle. A Result.Success becomes a success
 * wrapper and anything else becomes an error.
 */
package tech.selrilin.kickapp.ui.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.data.UserRepository;
import tech.selrilin.kickapp.model.User;
import tech.selrilin.kickapp.model.response.FAQResponse;
import tech.selrilin.kickapp.model.response.UserInfoResponse;
import tech.selrilin.kickapp.ui.carinfo.RentResult;

public class ProfileViewModel extends ViewModel {
    @Inject
    public UserRepository userRepository;

    private MutableLiveData<UserInfoResult> userInfoResult = new MutableLiveData<>();
    private MutableLiveData<FAQResult> faqResult = new MutableLiveData<>();

    public MutableLiveData<UserInfoResult> getUserInfoResult() {
        return userInfoResult;
    }
    public MutableLiveData<FAQResult> getFAQResult() {
        return faqResult;
    }

    public User getCurUser() {
        // Reads the repository's value at call time, so it is null if none has been set and does
        // not follow later changes.
        return userRepository.getCurUser().getValue();
    }

    public void updateUserInfo() {
        LiveData<Result> r = userRepository.updateUserInfo();
        r.observeForever(
                res -> {
                    if (res instanceof Result.Success) {
                        UserInfoResponse data = (UserInfoResponse) ((Result.Success) res).getData();
                        userInfoResult.setValue(new UserInfoResult(data));
                    } else {
                        userInfoResult.setValue(new UserInfoResult((Result.Error) res));
                    }
                }
        );
    }

    /**
     * Each call makes its own LiveData, so the caller must observe the one returned. The
     * screen-wide result fields are not touched.
     */
    public LiveData<RentResult> logout() {
        LiveData<Result> result = userRepository.logout();
        MutableLiveData<RentResult> logoutResult = new MutableLiveData<>();
        result.observeForever(
                res -> {
                    if (res instanceof Result.Success) {
                        // Logout success is reported as RentResult(true), reusing the rent result
                        // type.
                        logoutResult.setValue(new RentResult(true));
                    } else {
                        logoutResult.setValue(new RentResult((Result.Error) res));
                    }
                }
        );
        return logoutResult;
    }

    public void getFAQ() {
        LiveData<Result> r = userRepository.getFAQ();
        r.observeForever(
                res -> {
                    if (res instanceof Result.Success) {
                        FAQResponse data = (FAQResponse) ((Result.Success) res).getData();
                        faqResult.setValue(new FAQResult(data));
                    } else {
                        faqResult.setValue(new FAQResult((Result.Error) res));
                    }
                }
        );
    }
}
