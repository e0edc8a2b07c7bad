/*
 * Holds one city's support contacts as mutable strings tied to an integer id, with data-class
 * equality and copy.
 */
package tech.selrilin.kickapp.model

data class CitySupport(var id: Int,
                       var city: String,
                       var phone: String,
                       var email: String,
                       var telegram: String,
                       var whatsapp: String,
                       var faq: String)
