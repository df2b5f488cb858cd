/*
 * Builds a bottom bar from view_bottom_action with a primary button, a secondary HTML text action,
 * a spacer between them and a shadow view. Both action texts can come from XML attributes at
 * inflation or be set later. Each setter toggles its own view and then re-evaluates the spacer, so
 * the spacer depends on both texts together. Child views are reached through a per-instance id
 * cache that only works after init has inflated the layout. The shadow is driven by a hosting
 * NestedScrollView once it is passed to setUpScrollListenerForBottomShadow.
 */
package com.selvoro.obderix.connect.mobile.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.Space
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import com.selvoro.obderix.connect.core.view.components.HtmlTextView
import ui.effects.BottomActionScrollListener
import logging.Logger

class BottomAction(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Keyed by view id, filled lazily by findCachedViewById and never cleared, so it assumes the
     * inflated children are never replaced.
     */
    private val viewCache: MutableMap<Int, View?> = mutableMapOf<Int, View?>()

    var primaryActionText: String = ""
        set(primaryActionText) {
            field = primaryActionText
            findCachedViewById<AppCompatButton>(R.id.primaryAction)!!.text = primaryActionText
            // Blank counts as absent: "" or "  " hides the button with GONE so it takes no space,
            // and any other text shows it.
            if (field.isNotBlank()) findCachedViewById<AppCompatButton>(R.id.primaryAction)!!.visibility = View.VISIBLE
            else findCachedViewById<AppCompatButton>(R.id.primaryAction)!!.visibility = View.GONE
            // Runs after field is assigned because updateSpaceVisibility reads both text
            // properties.
            updateSpaceVisibility()
        }

    var secondActionText: String = ""
        set(secondActionText) {
            field = secondActionText
            // Unlike the primary setter, blank text leaves the previous htmlText in place and only
            // hides the view.
            if (secondActionText.isNotBlank()) {
                findCachedViewById<HtmlTextView>(R.id.secondAction)!!.htmlText = secondActionText
                findCachedViewById<HtmlTextView>(R.id.secondAction)!!.visibility = View.VISIBLE
            } else findCachedViewById<HtmlTextView>(R.id.secondAction)!!.visibility = View.GONE
            updateSpaceVisibility()
        }

    init {
        setWillNotDraw(false)
        // Inflation must come first, or every findCachedViewById below returns null and its !!
        // throws.
        inflate(context, R.layout.view_bottom_action, this)
        // The finally block recycles the TypedArray even if a setter or a lookup throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.colorAttrs, 0, 0).run {
            try {
                // These attributes go through the property setters so visibility and the spacer
                // update too; when one is absent no setter runs and the view keeps the visibility
                // the layout gives it.
                getString(R.styleable.colorAttrs_primaryActionText)?.also {
                    primaryActionText = it
                }
                getString(R.styleable.colorAttrs_secondActionText)?.also {
                    secondActionText = it
                }
                getDrawable(R.styleable.colorAttrs_secondActionBackground)?.also {
                    findCachedViewById<HtmlTextView>(R.id.secondAction)!!.background = it
                }
                // Falls back to TextViewBlackFont16Regular_H when the attribute is missing, so
                // some text appearance is always applied.
                getResourceId(R.styleable.colorAttrs_secondActionTextStyle, R.style.TextViewBlackFont16Regular_H).also {
                    setSecondActionStyle(it)
                }
            } finally {
                recycle()
            }
        }
    }

    private fun setSecondActionStyle(@StyleRes style: Int) {
        try {
            // Any exception while applying the style is logged and swallowed, so inflation
            // continues.
            TextViewCompat.setTextAppearance(findCachedViewById<HtmlTextView>(R.id.secondAction)!!, style)
        } catch (ex: Exception) {
            Logger.e(ex)
        }
    }

    private fun setUpScrollShadowOnStart(scrollView: NestedScrollView) {
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(ScrollShadowListener(scrollView, this))
    }

    // Looks a child view up once and keeps it by id; missing views are not cached.
    fun <T : View?> findCachedViewById(@IdRes id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view == null) return null
            viewCache[id] = view
        }
        // T is erased, so this as? does not return null for a wrong T; a mismatched type fails
        // with ClassCastException where the caller uses the result.
        return view as? T
    }

    // The space between both actions is only shown when both of them have text.
    fun updateSpaceVisibility() {
        if (primaryActionText.isNotBlank() && secondActionText.isNotBlank())
            findCachedViewById<Space>(R.id.space)!!.visibility = View.VISIBLE
        else findCachedViewById<Space>(R.id.space)!!.visibility = View.GONE
    }

    fun setPrimaryActionOnClickListener(listener: () -> Unit) {
        // Wraps the lambda in a new click listener, replacing any listener set earlier on the
        // button.
        findCachedViewById<AppCompatButton>(R.id.primaryAction)!!.setOnClickListener {
            listener.invoke()
        }
    }

    fun setSecondActionOnClickListener(listener: () -> Unit) {
        findCachedViewById<HtmlTextView>(R.id.secondAction)!!.setOnClickListener {
            listener.invoke()
        }
    }

    fun setUpScrollListenerForBottomShadow(scrollView: NestedScrollView) {
        // The layout listener covers the state before any scroll happens, and the scroll listener,
        // which receives this bar, handles later scrolling. Calling this again adds another layout
        // listener and replaces the scroll listener.
        setUpScrollShadowOnStart(scrollView)
        scrollView.setOnScrollChangeListener(BottomActionScrollListener(this))
    }

    // Shows the shadow once the content turns out to be scrollable, then stops listening.
    private class ScrollShadowListener(
        private val scrollView: NestedScrollView,
        private val action: BottomAction
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Direction 1 asks whether content can still scroll down; for example, 1200px of
            // content in an 800px view gives true. If that never happens, the listener stays
            // registered and checks again on every layout.
            if (scrollView.canScrollVertically(1)) {
                action.findCachedViewById<View>(R.id.shadowView)!!.visibility = View.VISIBLE
                scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
