/*
 * Sends a RegModel to the injected UserRepository and turns the Result into a UserInfoResult
 * posted on regResult. userRepository is set by field injection, so it must be injected before
 * getCurUser or registration runs.
 */
package tech.selrilin.kickapp.ui.registration;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.data.UserRepository;
import tech.selrilin.kickapp.model.User;
import tech.selrilin.kickapp.model.response.UserInfoResponse;
import tech.selrilin.kickapp.ui.profile.UserInfoResult;

public class RegViewModel extends ViewModel {
    @Inject
    public UserRepository userRepository;

    private MutableLiveData<UserInfoResult> regResult = new MutableLiveData<>();

    public MutableLiveData<UserInfoResult> getRegResult() {
        return regResult;
    }

    public User getCurUser(){
        return userRepository.getCurUser().getValue();
    }

    public void registration(RegModel regModel){
        // observeForever needs no lifecycle owner. The observer is never removed here, so every
        // later emission from that LiveData also updates regResult.
        userRepository.registration(regModel).observeForever(res -> {
            if (res instanceof Result.Success){
                UserInfoResponse data = ((Result.Success<UserInfoResponse>) res).getData();
                // LiveData calls observers on the main thread, which setValue requires.
                regResult.setValue(new UserInfoResult(data));
            } else
                regResult.setValue(new UserInfoResult(((Result.Error) res)));
        });
    }
}
