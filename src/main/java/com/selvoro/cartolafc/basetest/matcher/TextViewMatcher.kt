/*
 * Builds an Espresso matcher that accepts only TextView instances whose current text color equals
 * the given color int; other views never match.
 */
package com.selvoro.cartolafc.basetest.matcher

import android.support.annotation.ColorInt
import android.support.test.espresso.matcher.BoundedMatcher
import android.view.View
import android.widget.TextView
import org.hamcrest.Description
import org.hamcrest.Matcher

fun withTextColor(@ColorInt color: Int): Matcher<View> {
    return object : BoundedMatcher<View, TextView>(TextView::class.java) {

        public override fun matchesSafely(textView: TextView): Boolean {
            // Compares the packed ARGB ints exactly, so a color that differs only in alpha fails.
            return color == textView.currentTextColor
        }

        override fun describeTo(description: Description) {
            description.appendText("with text color: $color")
        }
    }
}
