/*
 * Enumerates the environments, from MOCK through staging to PROD.
 */
package com.selvoro.globovendassdk.data.bff.enuns

enum class Environment {
    MOCK,
    QA,
    UAT,
    UATPROJETOS,
    STG,
    PROD
}
