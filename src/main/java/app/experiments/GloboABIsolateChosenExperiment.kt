package app.experiments

data class GloboABIsolateChosenExperiment (
    val glbExpIdToken : String,
    val name: String,
    val alternative: String,
    val testId: String,
    val selected : Boolean
)
{
    /**
     * Only dimensions is reassignable; metrics and properties stay empty, and none affect
     * equality.
     */
    var dimensions : Map<String, String> = mapOf()
    val metrics  : Map<String, String> = mapOf()
    val properties  : Map<String, String> = mapOf()
}
