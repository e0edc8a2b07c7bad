/*
 * Converts the repository's SMS request response into a GetSmsResult posted on getSmsResult, which
 * GetSmsActivity observes.
 */
package tech.selrilin.kickapp.ui.getsms;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.data.UserRepository;
import tech.selrilin.kickapp.model.response.GetSmsResponse;

public class GetSmsViewModel extends ViewModel {

    @Inject public UserRepository userRepository;
    private MutableLiveData<GetSmsResult> getSmsResult = new MutableLiveData<>();

    public MutableLiveData<GetSmsResult> getGetSmsResult() {
        return getSmsResult;
    }

    public void getSms(String phone){
        // Each call registers a forever observer on the LiveData returned for that request;
        // userRepository must already be injected.
        userRepository.getSms(phone).observeForever(response -> {
            if(response instanceof Result.Success){
                GetSmsResponse data = ((Result.Success<GetSmsResponse>) response).getData();
                getSmsResult.setValue(new GetSmsResult(data));
            } else {
                // Any response that is not Result.Success is cast to Result.Error.
                getSmsResult.setValue(new GetSmsResult((Result.Error)response));
            }
        });
    }
}
