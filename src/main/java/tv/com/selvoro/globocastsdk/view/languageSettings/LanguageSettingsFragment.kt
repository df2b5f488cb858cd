/*
 * Shows a bottom sheet that lists audio and subtitle languages and passes each pick to the cast
 * player. When the view is created, it sets a linear layout on the list and hands the player's
 * current track selection, or an empty one, to applySelection on the container it was given.
 * updateLanguages, which overrides the container's style interface, fills the presenter's track
 * lists and builds rows with section headers. When the presenter reports a pick, the fragment
 * selects the track on the player. It then sends the player's new selection to each live reference
 * in the session's listener registry.
 */
package tv.com.selvoro.globocastsdk.view.languageSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import media.MediaTrackItem
import media.TrackSelection
import session.CastSingletons
import tv.com.selvoro.globocastsdk.R
import tv.com.selvoro.globocastsdk.view.commons.LimitedHeightRecyclerView
import tv.com.selvoro.globocastsdk.view.languageSettings.listView.LanguageListItem
import tv.com.selvoro.globocastsdk.view.languageSettings.listView.LanguageListViewPresenter

class LanguageSettingsFragment : BottomSheetDialogFragment(),
    LanguageListViewPresenter.LanguageSelectionListener,
    DependencyContainer.CountDownStyle {

    /**
     * Built on first use from the fragment's view. If it is touched before the view exists, the
     * list view is null and the presenter stays without one, because lazy keeps its first result.
     */
    private val presenter by lazy {
        LanguageListViewPresenter(view?.findViewById(R.id.languageListView) as? LimitedHeightRecyclerView, this)
    }

    private val controller = DependencyContainer(AnalyticsEventBuilder(CastSingletons.castSession), this)

    override fun updateLanguages(trackSelection: TrackSelection) {
        // Puts the shared off entry before the real subtitle tracks and clears its flag, so it is
        // set again below only when no real track is selected; for example, subtitle tracks pt and
        // en give off, pt, en.
        val subtitleItems = presenter.offLanguage.let { offItem ->
            listOf(offItem) + trackSelection.subtitleTracks.also { offItem.selected = false }
        }

        presenter.audioLanguages = trackSelection.audioTracks
        presenter.subtitleLanguages = subtitleItems

        val audioLanguages = trackSelection.audioTracks.map {
            // Row titles are the language names, shown in Brazilian Portuguese, for each track's
            // language code.
            val title = Locale(it.languageCode)
                .getDisplayLanguage(Locale("pt", "BR"))
            LanguageListItem(LanguageType.AUDIO, it.id, title)
        }
        val subtitleLanguages = subtitleItems.map {
            val title = Locale(it.languageCode)
                .getDisplayLanguage(Locale("pt", "BR"))
            LanguageListItem(LanguageType.SUBTITLE, it.id, title)
        }

        // Without a selected subtitle track the "off" entry is shown as selected
        if (presenter.findSelectedLanguage(LanguageType.SUBTITLE) == null) {
            presenter.offLanguage.selected = true
        }

        // With only one audio track, the audio header and rows are left out. The subtitle section
        // always has at least the off entry, so it is always shown.
        presenter.items = mutableListOf<LanguageListItem>().apply {
            if (audioLanguages.size > 1)
                addAll(listOf(presenter.audioHeader) + audioLanguages)
            if (subtitleLanguages.isNotEmpty())
                addAll(listOf(presenter.subtitleHeader) + subtitleLanguages)
        }
        // The whole list is replaced, so every row is refreshed.
        presenter.notifyDataSetChanged()
    }

    /**
     * Selects the track, then reads back the player's resulting selection and broadcasts it. With
     * no player, nothing is selected or sent.
     */
    override fun onAudioSelected(track: MediaTrackItem) {
        controller.analyticsBuilder.castSession.player?.selectAudioTrack(track)
        controller.analyticsBuilder.castSession.player?.currentTrackSelection()?.let { trackSelection ->
            controller.analyticsBuilder.castSession.listenerRegistry.references().forEach {
                    it.get()?.onTrackSelectionChanged(trackSelection)
            }
        }
    }

    /**
     * A null track, which the presenter sends for the off entry, is passed to the player
     * unchanged.
     */
    override fun onSubtitleSelected(track: MediaTrackItem?) {
        controller.analyticsBuilder.castSession.player?.selectSubtitleTrack(track)
        controller.analyticsBuilder.castSession.player?.currentTrackSelection()?.let { trackSelection ->
            controller.analyticsBuilder.castSession.listenerRegistry.references().forEach {
                it.get()?.onTrackSelectionChanged(trackSelection)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.language_settings_fragment, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter attaches itself as adapter but sets no layout manager, so the fragment
        // sets one here.
        view.findViewById<LimitedHeightRecyclerView>(R.id.languageListView).layoutManager = LinearLayoutManager(activity)
        // Falls back to an empty selection when there is no player or no current selection.
        controller.analyticsBuilder.let { analyticsBuilder ->
            analyticsBuilder.applySelection(
                analyticsBuilder.castSession.player?.currentTrackSelection() ?: TrackSelection(listOf(), listOf())
            )
        }
    }
}
