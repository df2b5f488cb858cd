/*
 * Product kinds, each carrying its lowercase string form in value.
 */
package com.selvoro.globovendassdk.domain.remote.enuns

enum class ProductType(val value: String) {
    SUBS("subs"),
    INAPP("inapp")
}
