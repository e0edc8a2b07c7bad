/*
 * Gives screens the current user from a field-injected repository; injection and a loaded user
 * must both come before any call.
 */
package tech.selrilin.kickapp.ui.registration

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import tech.selrilin.kickapp.data.UserRepository
import tech.selrilin.kickapp.model.User

class AddCardAfterRegViewModel : ViewModel() {

    @Inject
    lateinit var userRepository: UserRepository

    fun getCuruser(): User {
        return userRepository.getCurUser().value!!
    }
}
