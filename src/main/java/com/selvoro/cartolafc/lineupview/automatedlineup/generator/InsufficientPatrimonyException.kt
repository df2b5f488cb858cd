/*
 * Thrown when too few likely athletes fit the per-athlete price cap.
 */
package com.selvoro.cartolafc.lineupview.automatedlineup.generator

class InsufficientPatrimonyException : Exception()
