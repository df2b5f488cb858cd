/*
 * Holds the collaborators of the Zaldavan customization screen and starts its four actions,
 * loadPennants, randomize, save and create, in the view model's coroutine scope. Each action only
 * wraps its arguments in a lambda for ViewModelScopeKt.asyncInScope, and that lambda calls the
 * matching body in ZaldavanViewModelCoroutinesKt with this view model. Any result therefore comes
 * from that body, not from the method. Two static helpers take the view model first: one builds a
 * LordeTia request from a bundle plus ids and colors, and the other strips '#' from a color.
 */
package com.selvoro.cartolafc.league.customization.zaldavan.controller;

import androidx.lifecycle.ViewModel;

import com.selvoro.cartolafc.league.Privacy;
import com.selvoro.cartolafc.league.customization.zaldavan.edit.ZaldavanEditor;
import com.selvoro.cartolafc.league.customization.zaldavan.edit.ZaldavanEditorImpl;
import com.selvoro.cartolafc.league.customization.zaldavan.presenter.ZaldavanPresenterImpl;
import com.selvoro.cartolafc.league.customization.zaldavan.randomizer.ZaldavanRandomizer;
import com.selvoro.cartolafc.league.customization.zaldavan.randomizer.ZaldavanRandomizerImpl;
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository;
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepositoryImpl;
import com.selvoro.cartolafc.league.registration.actionbutton.view.CreatedLeagueNavigationBundle;
import com.selvoro.core.ViewModelScopeKt;

import app.items3.DefaultItemsSource;
import app.items3.ItemsSource;

import league.results.LordeTia;

import org.jetbrains.annotations.NotNull;

public final class ZaldavanViewModel extends ViewModel {

    /**
     * Declared as the ItemsSource interface though the constructor requires DefaultItemsSource.
     * All five fields follow this pattern, so swapping an implementation means changing the
     * constructor, not the field.
     */
    @NotNull
    public final ItemsSource zaldavanSource;

    @NotNull
    public final ZaldavanEditor zaldavanEditor;

    @NotNull
    public final ZaldavanRandomizer zaldavanRandomizer;

    /**
     * Named presenter but typed as the ZaldavanView callback interface, and filled from a
     * ZaldavanPresenterImpl.
     */
    @NotNull
    public final ZaldavanView zaldavanPresenter;

    @NotNull
    public final LeagueRepository myLeaguesRepository;

    /**
     * The name, description, privacy and captain flag come from the bundle, and the visual values
     * come from the arguments. bottomColor is the first color here but the last one passed to
     * LordeTia.
     */
    public static final LordeTia buildCreateRequest(ZaldavanViewModel viewModel, int zaldavanPatternId, int zaldavanColorPatternId, int ornamentId, String bottomColor, String primaryColor, String secondaryColor, String separatorColor, CreatedLeagueNavigationBundle bundle) {
        String name = bundle.getName();
        // withoutCaptain is a boxed Boolean passed on as is, so null can reach LordeTia.
        Boolean withoutCaptain = bundle.isWithoutCaptain();
        String description = bundle.getDescription();
        Privacy privacy = bundle.getPrivacy();
        // LordeTia receives name, description, privacy, withoutCaptain, the pattern id, the color
        // pattern id, the four colors, and finally ornamentId, which sits apart from the other two
        // ids.
        return new LordeTia(name, description, privacy, withoutCaptain, zaldavanPatternId, zaldavanColorPatternId, primaryColor, secondaryColor, separatorColor, bottomColor, ornamentId);
    }

    public static final String normalizeColor(ZaldavanViewModel viewModel, String color) {
        // Removes every '#', not only a leading one: "#1A2B3C" gives "1A2B3C", "##FF" gives "FF",
        // and a color without '#' comes back unchanged. A null color throws NullPointerException.
        return color.replace("#", "");
    }

    public ZaldavanViewModel(@NotNull DefaultItemsSource zaldavanSource, @NotNull ZaldavanEditorImpl zaldavanEditor, @NotNull ZaldavanRandomizerImpl zaldavanRandomizer, @NotNull ZaldavanPresenterImpl zaldavanPresenter, @NotNull MyLeaguesRepositoryImpl myLeaguesRepository) {
        this.zaldavanSource = zaldavanSource;
        this.zaldavanEditor = zaldavanEditor;
        this.zaldavanRandomizer = zaldavanRandomizer;
        this.zaldavanPresenter = zaldavanPresenter;
        this.myLeaguesRepository = myLeaguesRepository;
    }

    @NotNull
    public final void loadPennants(@NotNull String name) {
        // The lambda ignores the scope it receives and passes this view model, name and the
        // continuation to runLoadPennants.
        ViewModelScopeKt.asyncInScope(this, (scope, continuation) -> ZaldavanViewModelCoroutinesKt.runLoadPennants(this, name, continuation));
    }

    @NotNull
    public final void randomize() {
        // randomize needs no input, and runRandomize receives only this view model and the
        // continuation.
        ViewModelScopeKt.asyncInScope(this, (scope, continuation) -> ZaldavanViewModelCoroutinesKt.runRandomize(this, continuation));
    }

    /**
     * Colors are forwarded exactly as given, and this method applies no '#' stripping of its own.
     */
    @NotNull
    public final void save(@NotNull String name, int zaldavanPatternId, int zaldavanColorPatternId, int ornamentId, @NotNull String primaryColor, @NotNull String secondaryColor, @NotNull String separatorColor, @NotNull String bottomColor) {
        // Argument order is name, the three ids, then primary, secondary, separator and bottom,
        // the same order as ZaldavanEditor.saveZaldavan.
        ViewModelScopeKt.asyncInScope(this, (scope, continuation) -> ZaldavanViewModelCoroutinesKt.runSave(this, name, zaldavanPatternId, zaldavanColorPatternId, ornamentId, primaryColor, secondaryColor, separatorColor, bottomColor, continuation));
    }

    /**
     * bundle is forwarded last, after ornamentId. It is the type from which buildCreateRequest
     * reads the name, description, privacy and captain flag.
     */
    @NotNull
    public final void create(int zaldavanPatternId, int zaldavanColorPatternId, int ornamentId, @NotNull String primaryColor, @NotNull String secondaryColor, @NotNull String separatorColor, @NotNull String bottomColor, @NotNull CreatedLeagueNavigationBundle bundle) {
        // Colors come before the ids here, the reverse of save, so keep each call in step with its
        // coroutine body.
        ViewModelScopeKt.asyncInScope(this, (scope, continuation) -> ZaldavanViewModelCoroutinesKt.runCreate(this, primaryColor, secondaryColor, separatorColor, bottomColor, zaldavanPatternId, zaldavanColorPatternId, ornamentId, bundle, continuation));
    }
}
