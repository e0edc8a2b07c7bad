/*
 * Supplies the detailing screen with an order and a car image, using repository and image manager
 * fields that must be injected before either method is called. getOrder turns the repository's
 * Result stream into OrderResult values, and getCarImage passes the image manager's LiveData
 * through.
 */
package tech.selrilin.kickapp.ui.detailing;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import tech.selrilin.kickapp.data.ImageManager;
import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.data.UserRepository;
import tech.selrilin.kickapp.model.response.OrderResponse;

public class DetailingViewModel extends ViewModel {

	@Inject
	UserRepository userRepository;

	@Inject
	ImageManager imageManager;

	public LiveData<OrderResult> getOrder(Integer orderId) {
		final MutableLiveData<OrderResult> result = new MutableLiveData<>();
		// Each call builds a new LiveData and adds a new permanent observer to the repository's
		// stream. A Success contributes its order, and any other response is treated as a
		// Result.Error.
		userRepository.getOrder(orderId).observeForever(response -> {
			if (response instanceof Result.Success) {
				OrderResponse data = ((Result.Success<OrderResponse>) response).getData();
				result.setValue(new OrderResult(data.order));
			} else {
				result.setValue(new OrderResult((Result.Error) response));
			}
		});
		return result;
	}

	LiveData<Bitmap> getCarImage(int modelId) {
	    return imageManager.getCarImage(modelId);
    }
}
