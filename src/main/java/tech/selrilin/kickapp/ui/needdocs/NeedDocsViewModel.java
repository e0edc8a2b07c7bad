/*
 * Connects the repository's document upload to the activity. uploadDocs observes the repository's
 * LiveData and turns each Result into a UserInfoResult on uploadDocsResult, which the activity
 * observes. getCurUser returns the repository's current user value and needs userRepository to be
 * injected first.
 */
package tech.selrilin.kickapp.ui.needdocs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.data.UserRepository;
import tech.selrilin.kickapp.model.User;
import tech.selrilin.kickapp.model.response.UserInfoResponse;
import tech.selrilin.kickapp.ui.profile.UserInfoResult;
import tech.selrilin.kickapp.ui.registration.RegModel;

public class NeedDocsViewModel extends ViewModel {

    @Inject
    public UserRepository userRepository;
    private MutableLiveData<UserInfoResult> uploadDocsResult = new MutableLiveData<>();

    public MutableLiveData<UserInfoResult> getUploadDocsResult() {
        return uploadDocsResult;
    }

    public User getCurUser() {
        return userRepository.getCurUser().getValue();
    }

    public void uploadDocs(RegModel model) {

        LiveData<Result> result = userRepository.uploadDocs(model);

        // observeForever has no lifecycle owner, so results still reach uploadDocsResult while the
        // activity is stopped. Its callbacks run on the main thread, where setValue is allowed.
        result.observeForever(value -> {
            if (value instanceof Result.Success) {
                UserInfoResponse data = ((Result.Success<UserInfoResponse>) value).getData();
                uploadDocsResult.setValue(new UserInfoResult(data));
            } else {
                uploadDocsResult.setValue(new UserInfoResult(((Result.Error) value)));
            }
        });
    }
}
