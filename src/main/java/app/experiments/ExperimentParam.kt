package app.experiments

/**
 * Parameters of an isolation choose; extras travel as the request's headers.
 */
class ExperimentParam {
    var extras: Map<String, String> = mapOf()
}
