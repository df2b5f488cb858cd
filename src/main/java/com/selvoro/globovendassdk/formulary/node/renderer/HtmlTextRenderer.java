/*
 * Renders a TextNode's text as HTML into a TextView and turns each link into a span that runs a
 * method taken from the node. The text comes from the node or from its string resource. It is
 * scanned for link hrefs, then its {{ key }} placeholders are filled from the node's data or
 * props. HtmlCompat converts the result to spans, and each clickable span is replaced by a
 * ClickableActionSpan, which draws in a fixed blue with no underline.
 */
package com.selvoro.globovendassdk.formulary.node.renderer;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.selvoro.globovendassdk.formulary.methods.BaseMethod;
import com.selvoro.globovendassdk.formulary.methods.FunctionMethod;
import com.selvoro.globovendassdk.formulary.node.TextNode;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class HtmlTextRenderer {
    /**
     * Group 1 is the whole placeholder with braces and spaces and is the text that gets replaced.
     * Group 2 is the key of non-space characters, so "{{ total }}" gives the key "total".
     */
    public static final Pattern placeholderPattern = Pattern.compile("(\\{\\{\\s*(\\S*)\\s*\\}\\})");

    public static void renderText(TextNode textNode, TextView textView) {
        String text2 = textNode.getText();
        boolean hasText = text2.length() > 0;
        // Non-empty node text wins. Otherwise the resource id is used unless it is -1, and with
        // neither the text is empty.
        String string = hasText ?
            text2 :
            textNode.getTextResId() != -1 ? textView.getContext().getString(textNode.getTextResId()) : "";
        if (textNode.getTextHintColorResId() > -1) {
            textView.setHintTextColor(androidx.core.content.ContextCompat.getColorStateList(textView.getContext(), textNode.getTextHintColorResId()));
        }
        String value = string;
        // Parse the markup to collect the link targets
        Document document = org.jsoup.Jsoup.parse(string);
        // Hrefs are gathered from the raw markup before placeholders are filled in. The
        // LinkedHashSet drops duplicates and keeps the order in which they were first seen.
        ArrayList<Element> arrayList = document.select("a");
        Set<String> linkedHashSet = new LinkedHashSet<>();
        for (Element element : arrayList) {
            String href = element.hasAttr("href") ? element.attr("href") : null;
            if (href != null) {
                linkedHashSet.add(href);
            }
        }
        List<String> links = CollectionsKt.toList(linkedHashSet);
        // Replace {{ key }} placeholders with values from the node's data, falling back to its props
        Matcher matcher = placeholderPattern.matcher(value);
        // The matcher walks the string as it was before any replacement. Each replace swaps every
        // copy of that placeholder, so a repeated key is handled on its first match. A key found
        // in neither the data nor the props leaves its placeholder in the text. For example,
        // "Total: {{ total }}" with data total=10 becomes "Total: 10".
        while (matcher.find()) {
            MatchResult matchResult = matcher.toMatchResult();
            String toReplace = matchResult.group(1);
            String propertyPath = matchResult.group(2);
            if (toReplace != null) {
                if (textNode.getData().get(propertyPath) != null) {
                    value = value.replace(
                        toReplace,
                        String.valueOf(textNode.getData().get(propertyPath))
                    );
                } else {
                    if (textNode.getProps().lookup(propertyPath) != null) {
                        value = value.replace(
                            toReplace,
                            String.valueOf(textNode.getProps().lookup(propertyPath))
                        );
                    }
                }
            }
        }
        // Flag 0 selects the legacy conversion mode. The builder holds the spans in a mutable form
        // so they can be swapped below.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(androidx.core.text.HtmlCompat.fromHtml(value, 0));
        // Every link span is swapped for one that keeps its range and flags. Each gets the method
        // registered for its own href, else a FunctionMethod fallback.
        for (ClickableSpan clickableSpan : spannableStringBuilder.getSpans(
            0,
            spannableStringBuilder.length(),
            ClickableSpan.class
        )) {
            int spanStart = spannableStringBuilder.getSpanStart(clickableSpan);
            int spanEnd = spannableStringBuilder.getSpanEnd(clickableSpan);
            int spanFlags = spannableStringBuilder.getSpanFlags(clickableSpan);
            spannableStringBuilder.removeSpan(clickableSpan);
            BaseMethod method = new FunctionMethod(TextNodeRendererParseTextCall1.INSTANCE);
            // A URLSpan looks up its own URL, and any other clickable span uses the first href
            // collected. When no hrefs were found, or no method is registered for the key, the
            // fallback stays in place.
            if (!links.isEmpty()) {
                BaseMethod linkMethod = textNode.methods.get(clickableSpan instanceof URLSpan
                    ? ((URLSpan) clickableSpan).getURL()
                    : CollectionsKt.first(links));
                if (linkMethod != null) {
                    method = linkMethod;
                }
            }
            spannableStringBuilder.setSpan(new HtmlTextRenderer.ClickableActionSpan(method), spanStart, spanEnd, spanFlags);
        }
        textView.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView does not send touches to its spans, so onClick
        // would never run.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static final class ClickableActionSpan extends ClickableSpan {
        public final BaseMethod action;

        public ClickableActionSpan(BaseMethod baseMethod) {
            this.action = baseMethod;
        }

        @Override
        public final void onClick(View view) {
            action.action.invoke();
        }

        @Override
        public final void updateDrawState(TextPaint textPaint) {
            // super is not called, so the default link color and underline are not applied and
            // only this fixed color is used.
            textPaint.setColor(Color.parseColor("#0669de"));
            textPaint.setUnderlineText(false);
        }
    }
}
