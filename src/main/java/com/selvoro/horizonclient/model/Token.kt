/*
 * A serializable credential value with an optional public part. Equality and hashing cover all
 * three fields.
 */
package com.selvoro.horizonclient.model

import java.io.Serializable

data class Token(val type: String, val value: String, val publicValue: String?) : Serializable {
  companion object {
    /**
     * Fixing this ID keeps serialized forms readable when the class changes.
     */
    private const val serialVersionUID = -1876147174L
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Token) return false

    if (type != other.type) return false
    if (value != other.value) return false
    if (publicValue != other.publicValue) return false

    return true
  }

  override fun hashCode(): Int {
    var result = type.hashCode()
    result = 31 * result + value.hashCode()
    // A null publicValue adds 0, so the hash depends only on type and value.
    result = 31 * result + (publicValue?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Token(type=$type, value=$value, publicValue=$publicValue)"
  }
}
