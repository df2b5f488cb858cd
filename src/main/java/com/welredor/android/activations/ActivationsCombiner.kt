/*
 * Builds, for every configured network, the list of activations the user currently holds. Each
 * network's candidate ids are intersected with the user's cohorts and traits, so only ids present
 * on both sides survive.
 */
package com.welredor.android.activations

import com.welredor.android.classificationmodels.ClassificationModelActivations
import com.welredor.android.config.api.model.Reaction

internal fun combineActivations(
    cohorts: List<String>,
    traits: List<String>,
    networks: Map<String, Reaction>,
    classificationModelActivations: ClassificationModelActivations
): Map<String, List<String>> {

    return networks.entries.associate { (networkName, networkInput) ->

        val otherActivations = networkInput.segments.map { it.toString() }

        // dfp and appnexus_adserver also get model activations as candidates, gam and xandr
        // respectively. Example: dfp segments [1, 2], gamActivations ["3"], cohorts ["2"], traits
        // ["3"] gives ["2", "3"].
        val activationIntersect = when (networkName) {
            "dfp" -> (otherActivations + classificationModelActivations.gamActivations)
                .intersect(cohorts.toSet() + traits)

            "appnexus_adserver" -> (otherActivations + classificationModelActivations.xandrActivations)
                .intersect(cohorts.toSet() + traits)

            else -> otherActivations
                .intersect(cohorts.toSet() + traits)
        }

        // intersect yields a set, so duplicates collapse and order follows the candidate list; an
        // empty networks map gives an empty result.
        networkName to activationIntersect.toList()
    }
}
