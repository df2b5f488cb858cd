package br.com.ralratro.cartolafc

import app.parameters.ParameterValues
import org.koin.core.module.Module
import org.koin.core.scope.Scope

/**
 * Factory definitions of the application module, each built by its definition object.
 */
object AppModuleDefinitions : (Module) -> Unit {

    /**
     * Being a (Module) -> Unit lets this object be passed wherever a module-configuring function
     * is expected. It adds every definition to the given module.
     */
    override fun invoke(module: Module) {
        // Every factory runs its definition object on each resolution; most of them hand out one
        // shared object. Each is registered under the type its definition object returns.
        module.definition(AdvertisementServiceProvider)
        module.definition(AppNavigatorDefinition)
        module.definition(NavigatorDefinition)
        module.definition(ActionRouterDefinition)
        module.definition(TacticAlertNavigatorDefinition)
        module.definition(ShirtSaverDefinition)
        module.definition(CrestLauncherDefinition)
        module.definition(ErrorControllerDefinition)
        module.definition(ActionHandlerProvider)
        module.definition(LineUpRepositoryDefinition)
        module.definition(CrestLineUpRepositoryProvider)
        module.definition(ShirtLineUpRepositoryProvider)
        module.definition(MyRoundRobinLeaguesRepositoryProvider)
        module.definition(LandingPageCloseListenerDefinition)
        module.definition(OnDismissListenerDefinition)
        module.definition(SponsorsRegistrationSubmitterDefinition)
        module.definition(MarketStatusNavigatorDefinition)
        // The dralelio HomeLogoutController is a different type from the home one with the same
        // simple name; each keeps its own definition.
        module.definition(DralelioHomeLogoutControllerDefinition)
        module.definition(HomeLogoutControllerDefinition)
        module.definition(HomeDataCallbackDefinition)
    }

    /**
     * Registers a definition object as a factory, handing it the resolution's parameters.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> Module.definition(noinline definition: (Scope, ParameterValues) -> T) {
        factory { parameters -> definition(this, ParameterValues(*(parameters.values as Array<Any>))) }
    }
}
