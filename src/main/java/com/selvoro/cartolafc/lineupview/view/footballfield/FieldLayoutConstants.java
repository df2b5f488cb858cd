/*
 * Declares an empty final class with no members.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield;

public final class FieldLayoutConstants {}
