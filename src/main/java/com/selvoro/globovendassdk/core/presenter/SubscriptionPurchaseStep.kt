/*
 * Marker interface with no members, used only as a type tag.
 */
package com.selvoro.globovendassdk.core.presenter

internal interface SubscriptionPurchaseStep
