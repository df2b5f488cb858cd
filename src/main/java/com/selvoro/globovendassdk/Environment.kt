/*
 * Names the environments sdkInitialize accepts; PROD is its default.
 */
package com.selvoro.globovendassdk

enum class Environment {
    MOCK,
    DEV1,
    QA1,
    UAT1,
    STG1,
    STG,
    PROD
}
