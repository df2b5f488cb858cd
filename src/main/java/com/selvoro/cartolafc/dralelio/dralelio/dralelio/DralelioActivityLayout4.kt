/*
 * Bundles the screen's observable state holders and renders the activity's main layout with them.
 * Each holder is passed on unchanged, so values are read inside the called layout, not here. The
 * three MutableState holders let that layout write error text and toolbar buttons back to whoever
 * created them.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import classification.ClassificationItemViewModel
import classification.MyClassificationViewModel
import com.selvoro.cartolafc.dralelio.dralelio.dralelio.header.view.DralelioHeaderViewModel
import app.error.ErrorViewModel
import toolbar.ToolbarActionItem

/**
 * Holds references only, so the owner of these State objects stays the single source of their
 * values.
 */
internal class DralelioActivityLayout4(
    private val activity: DralelioActivity,
    private val headerState: State<DralelioHeaderViewModel?>,
    private val myClassificationState: State<MyClassificationViewModel?>,
    private val generalClassificationState: State<List<ClassificationItemViewModel>>,
    private val loadingState: State<Boolean>,
    private val errorState: State<ErrorViewModel?>,
    private val errorMessageState: MutableState<String>,
    private val exitButtonState: MutableState<ToolbarActionItem>,
    private val settingsButtonState: MutableState<ToolbarActionItem>,
    private val newRuleState: State<String?>
) {

    @Composable
    fun Content() {
        // Forwards every holder by name, so adding a state means adding both a constructor field
        // and an argument here.
        activity.DralelioActivityLayout(
            headerState = headerState,
            myClassificationState = myClassificationState,
            generalClassificationState = generalClassificationState,
            loadingState = loadingState,
            errorState = errorState,
            errorMessageState = errorMessageState,
            exitButtonState = exitButtonState,
            settingsButtonState = settingsButtonState,
            newRuleState = newRuleState
        )
    }
}
