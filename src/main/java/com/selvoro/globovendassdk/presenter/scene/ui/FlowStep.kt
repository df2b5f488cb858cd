/*
 * Marker interface with no members, implemented by the FlowStepState step types.
 */
package com.selvoro.globovendassdk.presenter.scene.ui

interface FlowStep
