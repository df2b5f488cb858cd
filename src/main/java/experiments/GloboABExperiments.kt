package experiments

import app.experiments.GloboABExperiment

/**
 * One choose request: the experiments asked for and who asks. extras travel as the request's
 * headers.
 */
class GloboABExperiments(
    val experiments: List<GloboABExperiment>,
    val userId: String = "",
    val userIdType: String = "UNKNOWN",
) {
    var extras: Map<String, String> = mapOf()
}
