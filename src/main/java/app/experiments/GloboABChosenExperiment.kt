/*
 * Holds one experiment with its chosen alternative; equality rests only on the four constructor
 * values.
 */
package app.experiments

import com.selvoro.ab.client.sdk.api.model.Property

data class GloboABChosenExperiment(
    val glbExpIdToken : String,
    val name: String,
    val alternative: String,
    val testId: String
) {

    /**
     * Body fields are left out of equals, hashCode and copy(), and copy() resets them to these
     * defaults.
     */
    var items : List<Property> = listOf()
    val extras : Map<String, String> = mapOf()

    var status : String = ""
    var message : String = ""

    var attributes : Map<String, String> = mapOf()

    val source : String = "UNKNOWN"
}
