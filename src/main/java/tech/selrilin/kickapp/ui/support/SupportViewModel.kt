/*
 * Keeps the support contacts and the selected city for the support screen, loading contacts from
 * the injected UserRepository. Each result is wrapped in SupInfoResult. userRepository must be
 * injected before getSupInfo or citySupport is used.
 */
package tech.selrilin.kickapp.ui.support

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import javax.inject.Inject

import tech.selrilin.kickapp.data.Result
import tech.selrilin.kickapp.data.UserRepository
import tech.selrilin.kickapp.model.CitySupport

class SupportViewModel : ViewModel() {

    @Inject
    lateinit var userRepository: UserRepository
    val contacts by lazy { MutableLiveData<SupInfoResult>() }
    val currentCity = MutableLiveData<CitySupport>()




    fun getSupInfo() {

        // Each emitted result replaces contacts.value; any result that is not Success is cast to
        // Error.
        userRepository.getSupInfo().observeForever { result ->
            if (result is Result.Success) {
                val supportInfoResponse = result.data as tech.selrilin.kickapp.model.response.SupportInfoResponse
                contacts.value = SupInfoResult(supportInfoResponse)
            } else
                contacts.value = SupInfoResult((result as Result.Error))
        }

    }

    val citySupport: Int
        get() = userRepository.citySupport

    fun saveCitySupport(id: Int) { userRepository.saveCitySupport(id) }
}
