/*
 * Holds the state for the pre-finish inspection screen: the repositories are injected after
 * construction, currentOrder reads through to the user repository, and unlock turns the car
 * repository's result into a RentResult posted on unlockResult.
 */
package tech.selrilin.kickapp.ui.inspection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import javax.inject.Inject

import tech.selrilin.kickapp.data.CarRepository
import tech.selrilin.kickapp.data.Result
import tech.selrilin.kickapp.data.UserRepository
import tech.selrilin.kickapp.model.Order
import tech.selrilin.kickapp.ui.carinfo.RentResult

class BeforeFinishInpsectionViewModel : ViewModel() {
    /**
     * This is set by the app component's inject call, and any use before that throws.
     */
    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var carRepository: CarRepository

    var unlockResult: MutableLiveData<RentResult> = MutableLiveData()

    val currentOrder: LiveData<Order>
        get() = userRepository.currentOrder

    fun unlock(orderId: Int) {
        val unlockState: LiveData<Result<Boolean>> =
            carRepository.unlock(orderId) as LiveData<Result<Boolean>>

        unlockState.observeForever {
            if (it is Result.Success) {
                unlockResult.value = RentResult(it.data)
            } else {
                // Anything other than Success is passed on as an error.
                unlockResult.value = RentResult(it as Result.Error?)
            }
        }
    }
}
