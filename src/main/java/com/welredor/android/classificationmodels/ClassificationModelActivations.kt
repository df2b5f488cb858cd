/*
 * Holds two activation lists of strings, one for GAM and one for Xandr.
 */
package com.welredor.android.classificationmodels

data class ClassificationModelActivations(
    val gamActivations: List<String>,
    val xandrActivations: List<String>
)
