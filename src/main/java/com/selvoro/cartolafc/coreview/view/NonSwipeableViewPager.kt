/*
 * Acts as a ViewPager that neither intercepts nor handles touches, so swiping never changes the
 * page and pages change only from code.
 */
package com.selvoro.cartolafc.coreview.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import kotlin.jvm.JvmOverloads

class NonSwipeableViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean = false

    override fun onTouchEvent(ev: MotionEvent?): Boolean = false
}
