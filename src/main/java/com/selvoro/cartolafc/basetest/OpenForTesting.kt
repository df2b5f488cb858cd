/*
 * Class-only annotation that itself carries the OpenClass meta-annotation.
 */
package com.selvoro.cartolafc.basetest

import kotlin.annotation.AnnotationTarget

@OpenClass
@Target(AnnotationTarget.CLASS)
annotation class OpenForTesting
