/*
 * Holds one intro page's image resource, step title and description.
 */
package tech.selrilin.kickapp.ui.intro

class ScreenItemV2( var imageRes: Int,  var step: String,  var description: String) {

}
