/*
 * Helpers for input nodes: interpolate fills placeholders in a string, and validate runs the
 * node's validators, records failures and sends a "validationState" event.
 */
package com.selvoro.globovendassdk.formulary.node.renderer;

import com.selvoro.globovendassdk.formulary.node.InputNode;
import com.selvoro.globovendassdk.formulary.validation.ValidatorsKt;

import java.util.Set;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;

import kotlin.jvm.functions.Function1;

import app.event.Event2;
import app.state.ValidationState;

public final class InputUtils {

    // Replaces placeholders with values from the node's data or properties; if none resolved, the last one found is removed.
    public static String interpolate(InputNode inputNode, String str) {
        // Group 1 is the text replaced and group 2 the key looked up; the matcher scans the
        // original string, so replacements don't change what is found.
        Matcher matcher = HtmlTextRenderer.placeholderPattern.matcher(str);
        String group = null;
        boolean z = false;
        while (matcher.find()) {
            MatchResult matchResult = matcher.toMatchResult();
            group = matchResult.group(1);
            String group2 = matchResult.group(2);
            if (group != null) {
                // The node's data is checked before its props; a value of null in data falls
                // through to props.
                if (inputNode.getData().get(group2) != null) {
                    // String.replace swaps every occurrence of the placeholder, not just this
                    // match.
                    str = str.replace(group, String.valueOf(inputNode.getData().get(group2)));
                } else if (inputNode.getProps().lookup(group2) == null) {
                    // An unresolved placeholder skips setting z, so it counts toward the removal
                    // case below.
                    continue;
                } else {
                    str = str.replace(group, String.valueOf(inputNode.getProps().lookup(group2)));
                }
                z = true;
            }
        }
        if (z || group == null) {
            return str;
        }
        return str.replace(group, "");
    }

    /**
     * Starts from a clean state: errors cleared and valid true, so only this run's failures
     * remain.
     */
    public static void validate(InputNode inputNode, String str) {
        inputNode.validation.errors.clear();
        inputNode.valid = true;
        Set validators = inputNode.validation.validators;
        Function1<String, Boolean> function1 = ValidatorsKt.getRequiredValidator();
        // The required validator is checked first, and only when the node lists it.
        if (validators.contains(function1) && !function1.invoke(str).booleanValue()) {
            inputNode.valid = false;
            inputNode.validation.errors.add(function1);
        }
        // An empty, non-required input is valid and skips every other validator; otherwise all
        // validators run, the required one included.
        if (!inputNode.validation.validators.contains(function1) && str.length() == 0) {
            inputNode.valid = true;
        } else {
            for (Function1 function12 : inputNode.validation.validators) {
                if (!((Boolean) function12.invoke(str)).booleanValue()) {
                    inputNode.valid = false;
                    inputNode.validation.errors.add(function12);
                }
            }
        }
        String str2 = inputNode.fieldName;
        if (str2 == null) {
            str2 = "";
        }
        // A null fieldName is sent as the empty string.
        inputNode.dispatchEvent("validationState", new Event2<>(new ValidationState(str2, inputNode.valid, inputNode), null, null));
    }
}
