/*
 * Three message severities. The enum is Serializable, so it can travel inside serialized objects.
 */
package com.selvoro.globovendassdk.domain.enuns

import java.io.Serializable

enum class MessageTypeEnum : Serializable {
    ERROR, WARNING, SUCCESS
}
