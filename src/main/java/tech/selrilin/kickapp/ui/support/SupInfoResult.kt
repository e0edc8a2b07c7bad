/*
 * Holds either an error or a support info response: the chosen constructor sets one field and
 * leaves the other null.
 */
package tech.selrilin.kickapp.ui.support

import tech.selrilin.kickapp.data.Result
import tech.selrilin.kickapp.model.response.SupportInfoResponse

class SupInfoResult {
    var error: Result.Error? = null
        private set
    var success: SupportInfoResponse? = null
        private set

    constructor(error: Result.Error) {
        this.error = error
    }

    constructor(success: SupportInfoResponse) {
        this.success = success
    }


}
