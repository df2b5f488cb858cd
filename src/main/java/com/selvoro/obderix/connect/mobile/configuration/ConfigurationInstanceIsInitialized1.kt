/*
 * A bound property reference to the configuration property of one ConfigurationInstance. get reads
 * the property from the receiver, and set writes it back after casting the value to Configuration,
 * so a null or other type throws.
 */
package com.selvoro.obderix.connect.mobile.configuration

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ConfigurationInstanceIsInitialized1(configurationInstance: ConfigurationInstance) :
    MutablePropertyReference0Impl(
        configurationInstance,
        ConfigurationInstance::class.java,
        "configuration",
        "getConfiguration()Lcom/selvoro/obderix/connect/mobile/configuration/Configuration;",
        0
    ) {

    override fun get(): Any? = (receiver as ConfigurationInstance).configuration

    override fun set(value: Any?) {
        (receiver as ConfigurationInstance).configuration = value as Configuration
    }
}
