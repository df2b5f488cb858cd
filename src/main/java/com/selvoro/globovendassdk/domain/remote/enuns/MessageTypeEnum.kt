/*
 * Three message severity levels, made Serializable so Java serialization can write them.
 */
package com.selvoro.globovendassdk.domain.remote.enuns

import java.io.Serializable

enum class MessageTypeEnum : Serializable {

    ERROR,
    WARNING,
    SUCCESS
}
