/*
 * Meta-annotation that can be applied only to other annotation classes.
 */
package com.selvoro.cartolafc.basetest

import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class OpenClass
