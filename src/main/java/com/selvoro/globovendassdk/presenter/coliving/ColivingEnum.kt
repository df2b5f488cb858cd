/*
 * Flow values matched against the co-living answer's flow string.
 */
package com.selvoro.globovendassdk.presenter.coliving

enum class ColivingEnum(val value: String) {
    NOT_MIGRATED("NOT_MIGRATED"),
    NEW_ORG("NEW_ORG")
}
