/*
 * Wraps a mutable list of per-city support contact records as a single object.
 */
package tech.selrilin.kickapp.model.response

import java.util.ArrayList

import tech.selrilin.kickapp.model.CitySupport

data class SupportInfoResponse(var contacts: ArrayList<CitySupport>)
