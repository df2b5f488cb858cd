/*
 * Selects between the QA and production environments.
 */
package com.dortavik.multicontent.v2.data.enums

enum class MulticontentEnvironment {
    QA,
    PROD
}
