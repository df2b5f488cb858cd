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
     * dimensions and properties are reassignable (the api fills properties from the response);
     * metrics stays empty, and none affect equality.
     */
    var dimensions : Map<String, String> = mapOf()
    val metrics  : Map<String, String> = mapOf()
    var properties  : Map<String, String> = mapOf()
}
