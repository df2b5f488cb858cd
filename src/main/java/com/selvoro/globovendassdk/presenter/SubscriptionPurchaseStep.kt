/*
 * Declares a public marker interface with no members to implement.
 */
package com.selvoro.globovendassdk.presenter

interface SubscriptionPurchaseStep
