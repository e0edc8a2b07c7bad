/*
 * Sends the entered code through the user repository and republishes the outcome as a
 * SendSmsResult on a LiveData the activity observes. It also passes through config, shown-message
 * lookups and push token upload. Both dependencies are field-injected and must be set before any
 * method runs.
 */
package tech.selrilin.kickapp.ui.sendsms;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import tech.selrilin.kickapp.data.DataManager;
import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.data.UserRepository;
import tech.selrilin.kickapp.model.Config;
import tech.selrilin.kickapp.model.response.SendSmsResponse;

public class SendSmsViewModel extends ViewModel {

    private MutableLiveData<SendSmsResult> sendSmsResult = new MutableLiveData<>();

    @Inject
    public DataManager dataManager;

    @Inject
    public UserRepository userRepository;

    MutableLiveData<SendSmsResult> getSendSmsResult() {
        return sendSmsResult;
    }

    void sendSms(String code) {
        // Any result that is not a Result.Success is cast to Result.Error; a value of another type
        // would throw ClassCastException.
        userRepository.sendSms(code).observeForever((result) -> {
            if (result instanceof Result.Success) {
                SendSmsResponse data = ((Result.Success<SendSmsResponse>) result).getData();
                sendSmsResult.setValue(new SendSmsResult(data));
            } else {
                sendSmsResult.setValue(new SendSmsResult((Result.Error)result));
            }
        });
    }

    Config getConfig() {
        return dataManager.getConfig();
    }

    boolean wasMessageShown(String id) { return dataManager.wasMessageShown(id); }
    void sendFirebaseToken(String firebaseToken) {userRepository.sendFirebaseToken(firebaseToken);}
}
