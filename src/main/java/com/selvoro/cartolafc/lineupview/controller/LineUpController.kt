package com.selvoro.cartolafc.lineupview.controller

import com.selvoro.cartolafc.lineupview.automatedlineup.generator.InsufficientLikelyAthletesException
import com.selvoro.cartolafc.lineupview.automatedlineup.generator.InsufficientPatrimonyException
import com.selvoro.core.launchInScope
import app.logic.ConditionHelper
import java.io.IOException

suspend fun generateAutomatedLineUp() {
    val openMarketOutput = openMarketRepository.output()
    // Without a tactic nothing can be generated, so this returns before the loading state is
    // shown.
    val tactic = openMarketOutput.tactic ?: return
    try {
        presenter.presentLoading()
        val availableFunds = openMarketRepository.getRemainingFunds()
        val generatedLineUp = automatedLineUpGenerator.generateLineup(availableFunds, tactic)
        openMarketRepository.load()
        // Replace the current lineup with the generated athletes
        coreRepository.clear(null)
        generatedLineUp.forEach { openMarketRepository.addAthlete(it) }
        val lineUp = launchInScope { openMarketRepository.output() }
        val tactics = launchInScope { tacticsRepository.getTactics() }
        val openMarketState = launchInScope { marketRepository.getMarketStatus() }
        val mastercatInfo = launchInScope { masterCatRepository.getLanroTro() }
        // Failures from the concurrent loads are collected here instead of thrown, so the screen
        // still updates. Only the first one is presented at the end.
        val exceptions = mutableListOf<IOException>()
        val brasaVikParticipation = launchInScope { brasaVikRepository.getParticipation() }
        val activeTactics = tactics.await().value
        val lineUpOpenMarket = loadLineUpOpenMarket(lineUp, exceptions, activeTactics, openMarketState)
        val activeTacticsError = tactics.await().error
        activeTacticsError?.let { exceptions.add(it) }
        val openMarketError = openMarketState.await().error
        openMarketError?.let { exceptions.add(it) }
        val brasaVikError = brasaVikParticipation.await().error
        brasaVikError?.let { exceptions.add(it) }

        // The dialog is shown only when the trial is enabled, the user has no prized-league
        // participation, and the setting is on.
        val displayMastercat =
            ConditionHelper.conditionalAnd(
                openMarketState.await().value.isMastercatTrialEnabled,
                brasaVikParticipation.await().value == null,
                settings.isMastercatEnabled
            )
        presenter.showMasterCatDialog(lineUpOpenMarket, displayMastercat, mastercatInfo.await().value)
        val lineUpValue = lineUp.await()
        val isFull = openMarketRepository.isFull()
        presenterHelper.updateStatus(lineUpValue, 12, openMarketState.await().value.currentRound, isFull)

        // Null when the lineup has no team.
        val isPro = lineUp.await().team?.isPro()
        val advertisement = advertisementRepository.getAdConfig("publicidade_escalacao_automatica_dynamic")
        val interstitial = advertisementRepository.getInterstitial()
        val counter = interstitialCounter.get()
        val roundSelection = openMarketState.await().value.currentRound
        lineUpLoader.applyFilters(isPro, advertisement, interstitial, counter, roundSelection)

        exceptions.firstOrNull()?.let {
            presenter.presentInvalidCacheError(it)
        }
        lineUpLoader.reset()
    } catch (_: InsufficientPatrimonyException) {
        presenter.hideLoading()
    } catch (_: InsufficientLikelyAthletesException) {
        presenter.hideLoading()
    } catch (err: IOException) {
        presenter.presentError(err)
    }
}
