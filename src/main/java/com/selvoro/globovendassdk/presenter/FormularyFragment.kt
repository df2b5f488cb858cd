/*
 * Builds a sign-up form at runtime from per-country form definitions delivered through the shared
 * activity view model, and turns what the user enters into a User that is sent on for
 * pre-checkout. onViewCreated sets up the Formulary, the validation handlers, the view-model
 * observers and the click listeners before any form list arrives. createViewComponents then
 * creates one flex container per country, each holding that country's field components, seeds the
 * store with every field's starting value and renders the tree. The Formulary store is the shared
 * state: components and handlers read and write keyed values such as "pais_siscoserv", "estado"
 * and a visibility flag per country code. Switching country, picking a state and loading cities
 * all go through setValue calls on that store.
 */
package com.selvoro.globovendassdk.presenter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selvoro.globovendassdk.PurchasesOrchestrator
import com.selvoro.globovendassdk.domain.model.Address
import com.selvoro.globovendassdk.domain.model.Country
import com.selvoro.globovendassdk.domain.model.Phone
import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.remote.model.City
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage
import com.selvoro.globovendassdk.domain.remote.model.State
import com.selvoro.globovendassdk.domain.remote.model.form.Field
import com.selvoro.globovendassdk.domain.remote.model.form.Forms
import com.selvoro.globovendassdk.formulary.AlignItems
import com.selvoro.globovendassdk.formulary.AlignSelf
import com.selvoro.globovendassdk.formulary.Formulary
import com.selvoro.globovendassdk.formulary.FormularyState
import com.selvoro.globovendassdk.formulary.node.RootNode
import com.selvoro.globovendassdk.formulary.node.SortableNode
import com.selvoro.globovendassdk.formulary.node.addChild
import com.selvoro.globovendassdk.presenter.components.documentComponent
import com.selvoro.globovendassdk.presenter.components.listComponent
import com.selvoro.globovendassdk.presenter.components.textComponent
import com.selvoro.globovendassdk.presenter.converter.extractSiscoservCountry
import com.selvoro.globovendassdk.presenter.extensions.extractBirthDate
import com.selvoro.globovendassdk.presenter.extensions.extractCellphone
import com.selvoro.globovendassdk.presenter.extensions.extractCellphoneDdd
import com.selvoro.globovendassdk.presenter.extensions.extractCity
import com.selvoro.globovendassdk.presenter.extensions.extractCpf
import com.selvoro.globovendassdk.presenter.extensions.extractState
import com.selvoro.globovendassdk.presenter.extensions.extractValue
import com.selvoro.globovendassdk.presenter.extensions.isValidEmail
import com.selvoro.globovendassdk.presenter.extensions.isValidName
import com.selvoro.globovendassdk.presenter.extensions.toInputBirthDay
import com.selvoro.globovendassdk.presenter.viewmodel.FormViewModel
import com.selvoro.globovendassdk.presenter.viewmodel.FormViewModelFactory
import com.selvoro.globovendassdk.presenter.viewmodel.SubscriptionSharedViewModel
import flexbox.flex
import app.state.KeyedValue
import java.util.Locale
import java.util.TreeMap

internal class FormularyFragment : Fragment(R.layout.fragment_globo_account) {

    /**
     * Passed to FormViewModelFactory so the fragment-scoped view model is built with the
     * orchestrator's dependencies.
     */
    val dependency = PurchasesOrchestrator.dependency
    /**
     * Assigned in initializeFormulary, which onViewCreated calls before any step that uses it.
     * Every later store read, setValue and handler registration depends on that order.
     */
    private lateinit var mFormulary: Formulary
    /**
     * Assigned only when a valid form is submitted.
     */
    private lateinit var newUser: User

    /**
     * Each lookup runs on first access against the fragment's current view and its result is then
     * kept. It is null if no view exists at that moment.
     */
    private val closeBtn by lazy { view?.findViewById<AppCompatImageView>(R.id.btnCloseFragmentGloboAccount) }
    private val globoAccountSubmitBtn by lazy { view?.findViewById<Button>(R.id.btnGloboAccountSubmit) }
    private val layoutCheckboxContract by lazy { view?.findViewById<LinearLayout>(R.id.layout_checkbox_contract) }
    private val checkboxContract by lazy { view?.findViewById<CheckBox>(R.id.checkbox_contract_acceptance) }

    /**
     * Activity-scoped and shared with the host. It supplies the form list and receives the
     * progress, error and submit event states.
     */
    private val subscriptionSharedViewModel: SubscriptionSharedViewModel by activityViewModels()
    /**
     * Fragment-scoped; it loads the state and city lists that feed the "estados" and "cidades"
     * store keys.
     */
    private val formViewModel: FormViewModel by viewModels {
        FormViewModelFactory(dependency)
    }

    /**
     * Captured while the components are built, for the fields whose ids need extra wiring:
     * country, state, city and gender.
     */
    private var countryComponent: SortableNode? = null
    private var stateComponent: SortableNode? = null
    private var cityComponent: SortableNode? = null
    private var genderComponent: SortableNode? = null
    /**
     * Maps each form's country code to its country name. swapCountries uses it to accept only
     * known codes, and extractSiscoservCountry uses it to resolve the selected country.
     */
    private val availableCountries = HashMap<String, String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs each time the view is created, including after a restore.
        setStyle()
        initializeFormulary()
        setValidationWatchers()
        observeFormEvents()
        setListeners()
        // Every emission of the form list builds a new component tree from it.
        subscriptionSharedViewModel.startFormFlow.observe(viewLifecycleOwner) { formList ->
            createViewComponents(formList)
        }
    }

    private fun createViewComponents(formList: Forms) {
        // An empty form list builds nothing and leaves the event state unchanged.
        if (formList.forms.isEmpty()) return

        // Keys are the per-country container nodes and values are their field components. As a
        // TreeMap, it orders containers by SortableNode's comparison, and that order drives
        // doLayout and which country showForm picks first.
        val formComponentMap = TreeMap<SortableNode, MutableList<SortableNode>>()
        val root = RootNode(0)
        formList.forms.forEach { form ->

            var emailComponent: SortableNode? = null
            var fullNameComponent: SortableNode? = null

            availableCountries[(form.countryCode ?: "")] = (form.country ?: "")

            val formComponentsList = mutableListOf<SortableNode>()
            // The flex block's receiver is the new country container. It is registered in the map
            // together with the list that the field loop fills.
            root.flex {
                alignItems = AlignItems.STRETCH
                alignSelf = AlignSelf.STRETCH
                formComponentMap[this] = formComponentsList
                // The label is the country code, defaulting to "BR" when absent. It later serves
                // as the visibility handler key and as the target of swapCountries.
                label = form.countryCode ?: "BR"
                show = true

                val eligibleDocFields = mutableListOf<Field>()
                form.fields
                    .forEach { field ->
                        mFormulary.setValue(field.id, "")

                        val formFieldComponent = toComponent(field)
                        // A field whose type has no component still gets a store value and a
                        // handler, but it is not displayed on its own.
                        formFieldComponent?.also { formComponentsList.add(it) }

                        when (field.id.lowercase()) {
                            "pais_siscoserv" -> {
                                countryComponent = formFieldComponent
                                // setProp pushes the value currently in the store into the
                                // component so its initial display matches the store.
                                countryComponent?.setProp(
                                    Pair(
                                        "pais_siscoserv",
                                        mFormulary.store.get("pais_siscoserv")
                                    )
                                )
                            }
                            "estado" -> {
                                stateComponent = formFieldComponent

                                // A non-blank prefilled state is stored as a State whose only
                                // filled argument is that value. A blank or null value leaves the
                                // empty string set above.
                                field.userValue?.let {
                                    if (it.isNotBlank()) {
                                        mFormulary.setValue(field.id, State("", "", it))
                                    }
                                }

                                stateComponent?.setProp(
                                    Pair(
                                        "estado",
                                        mFormulary.store.get("estado")
                                    )
                                )
                            }
                            "cidade" -> {
                                cityComponent = formFieldComponent

                                field.userValue?.let {
                                    // The prefilled value is read as a numeric city code, and only
                                    // positive codes are stored. For example, "42" becomes
                                    // City(42, ""), while "0" keeps the empty value.
                                    if (it.isNotBlank() && it.toInt() > 0) {
                                        mFormulary.setValue(field.id, City(it.toInt(), ""))
                                    }
                                }

                                cityComponent?.setProp(
                                    Pair(
                                        "cidade",
                                        mFormulary.store.get("cidade")
                                    )
                                )
                            }
                            "genero" -> {
                                genderComponent = formFieldComponent

                                mFormulary.setValue(
                                    field.id,
                                    field.userValue ?: ""
                                )

                                genderComponent?.setProp(
                                    Pair(
                                        "genero",
                                        mFormulary.store.get("genero")
                                    )
                                )
                            }
                            "data_nascimento" -> {
                                // The prefilled birth date is converted with toInputBirthDay
                                // before storing, so the field shows it in its input format.
                                mFormulary.setValue(
                                    field.id,
                                    field.userValue.toInputBirthDay()
                                )
                            }
                            "email" -> {
                                emailComponent = formFieldComponent

                                // The email field is hidden when the prefilled address already
                                // passes isValidEmail and shown only when it still needs input.
                                // The name branch below follows the same rule.
                                emailComponent?.show = !field.userValue.isValidEmail()
                                mFormulary.setValue(
                                    field.id,
                                    field.userValue ?: ""
                                )
                            }
                            "nome_completo" -> {
                                fullNameComponent = formFieldComponent

                                fullNameComponent?.show = !field.userValue.isValidName()
                                mFormulary.setValue(
                                    field.id,
                                    field.userValue ?: ""
                                )
                            }
                            else -> {
                                mFormulary.setValue(field.id, field.userValue ?: "")
                            }
                        }

                        // DOCUMENT fields get no component from toComponent. They are collected
                        // here and shown together in a single documentComponent at the end of this
                        // country's list.
                        if (field.type.uppercase() == "DOCUMENT") {
                            eligibleDocFields.add(field)
                        }

                        // Every change to a field's value is forwarded to the root as a prop, so
                        // the whole tree sees updates for any field key.
                        mFormulary.addHandler(field.id) { key, _, value ->
                            root.setProp(Pair(key, value))
                        }
                    }

                if (eligibleDocFields.isNotEmpty()) {
                    formComponentsList.add(
                        documentComponent(
                            eligibleDocFields,
                            getString(R.string.has_eligible_document),
                            requireActivity()
                        )
                    )
                }
            }

            // The name field becomes visible only when the validation flag is exactly false; true
            // or any non-Boolean value hides it.
            mFormulary.addHandler("isValidName") { _, _, valid ->
                fullNameComponent?.show = valid == false
            }

            mFormulary.addHandler("isValidEmail") { _, _, valid ->
                emailComponent?.show = valid == false
            }

        }

        // whenever a country's value changes we show or hide its related form
        formComponentMap.keys.forEach { country ->
            mFormulary.addHandler(country.label.orEmpty()) { _, _, valid ->
                country.show = valid as Boolean
            }
        }
        // Children must be attached to their containers, and containers to the root, before render
        // is called.
        doLayout(root, formComponentMap)
        mFormulary.render(root)

        // Chooses the country shown first and may trigger loading of the state list.
        showForm(formComponentMap = formComponentMap, formList = formList)

        // Clears any progress or error state once the form is built.
        subscriptionSharedViewModel.setEventState(EventState.Gone)
    }

    private fun doLayout(root: RootNode, formsToFields: Map<SortableNode, List<SortableNode>>) {
        // Iterates in the map's order, so the containers are attached to the root in TreeMap
        // order.
        formsToFields.forEach { (country, fields) ->
            fields.forEach { field ->
                country.addChild(field)
            }
            root.addChild(country)
        }
    }

    /**
     * Reads every value from the Formulary store, not from the views, so it reflects whatever the
     * handlers and components last wrote.
     */
    private fun extractUserDataFromForm(): User {
        val preCheckoutUser = mFormulary.store.get("registeringUser")
        // When the contract checkbox is absent from the layout, acceptance defaults to true.
        val hasAcceptedContractState = checkboxContract?.isChecked ?: true
        val userFullName = mFormulary.store.get("nome_completo").extractValue()
        val userEmail = mFormulary.store.get("email").extractValue() ?: ""
        val userDocument = mFormulary.store.get("cpf").extractValue()
        val phoneLocalNumber = mFormulary.store.get("telefone_celular").extractValue()
        val birthDate = mFormulary.store.get("data_nascimento").extractValue()
        val gender = mFormulary.store.get("genero").extractValue()
        val city = mFormulary.store.get("cidade").extractCity()
        val state = mFormulary.store.get("estado").extractState()
        val siscoservAddress =
            mFormulary.store.get("endereco_siscoserv").extractValue()
        val siscoservNif = mFormulary.store.get("nif").extractValue()
        val siscoservCountry =
            mFormulary.store.get("pais_siscoserv")
                .extractValue()
                .extractSiscoservCountry(countryMap = availableCountries)

        // The cellphone entry is split into its number and its DDD.
        val phoneNumber = phoneLocalNumber.extractCellphone()
        val phoneDdd = phoneLocalNumber.extractCellphoneDdd()

        // Starts from the pre-checkout user placed in the store when it is a User, otherwise a
        // default User. copy then keeps every field that is not overwritten below.
        val user = preCheckoutUser as? User ?: User()

        return user.copy(
            fullName = userFullName ?: "",
            email = userEmail,
            docNumber = userDocument.extractCpf(),
            gender = gender,
            phones = Phone(
                phoneNumber,
                phoneDdd,
                false,
            ),
            address = Address(
                city = city?.let {
                    // Converts the remote city into the domain City, filling the middle argument
                    // with 0.
                    com.selvoro.globovendassdk.domain.model.City(
                        it.cityCode,
                        0,
                        it.cityName,
                    )
                },
                state = state?.let {
                    // The state's ibgeId is converted with toInt into the domain State's first
                    // argument.
                    com.selvoro.globovendassdk.domain.model.State(
                        it.ibgeId.toInt(),
                        0,
                        it.stateName,
                    )
                },
                country = siscoservCountry?.let {
                    Country(
                        0,
                        0,
                        it
                    )
                },
            ),
            birthDate = birthDate.extractBirthDate(),
            isContractAccepted = hasAcceptedContractState,
            siscoserv = user.siscoserv?.copy(
                address = siscoservAddress,
                country = siscoservCountry,
                nif = siscoservNif,
            ),
        )
    }

    private fun setStyle() {
        // The contract checkbox row starts hidden.
        layoutCheckboxContract?.visibility = View.GONE
        globoAccountSubmitBtn?.text = getString(R.string.subscribe)
        // Accessibility description read aloud for the submit button.
        globoAccountSubmitBtn?.contentDescription = "Prosseguir botão habilitado clique duas vezes"
    }

    private fun initializeFormulary() {
        mFormulary = Formulary(
            FormularyState().apply {
                // The Formulary renders into the activity's container view rather than into this
                // fragment's layout.
                container = requireActivity().findViewById<ViewGroup>(R.id.container)
            }
        )
    }

    private fun setValidationWatchers() {
        // The submit button is enabled only when the "allFieldsValid" value is exactly true.
        mFormulary.addHandler("allFieldsValid") { _, _, valid ->
            globoAccountSubmitBtn?.isEnabled = valid == true
        }

        // Toggling the checkbox recomputes overall validity and stores the result, which the
        // handler above turns into the button state.
        checkboxContract?.setOnCheckedChangeListener { _, _ ->
            mFormulary.setValue("allFieldsValid", mFormulary.allFieldsValid())
        }
    }

    private fun observeFormEvents() {
        // Any loading emission shows progress; the state and city emissions below hide it again.
        formViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            visibleProgress()
        }

        formViewModel.statesLiveData.observe(viewLifecycleOwner) {
            // States are published as KeyedValue entries keyed by state name, under the "estados"
            // store key.
            mFormulary.setValue("estados", it.map { state ->
                KeyedValue(
                    state.stateName,
                    state
                )
            })
            goneProgress()
        }

        formViewModel.citiesLiveData.observe(viewLifecycleOwner) {
            // Cities are published the same way, keyed by city name, under "cidades".
            mFormulary.setValue("cidades", it.map { city ->
                KeyedValue(
                    city.cityName,
                    city
                )
            })
            goneProgress()
        }

        formViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Any load error is reported to the host as the default in-app message.
            subscriptionSharedViewModel.setEventState(EventState.Error(ScreenMessage.defaultInAppMessage()))
        }
    }

    private fun showForm(
        formComponentMap: Map<SortableNode, List<SortableNode>>,
        formList: Forms
    ) {
        val countries = formComponentMap.keys
        val country = countries.firstOrNull()

        if (countries.isEmpty()) return

        // Only the first container in map order is shown and all the others are hidden.
        countries.forEach { it.show = it == country }

        if (countries.size == 1) {
            swapCountries(country?.label ?: "")
        } else {
            swapCountries(country?.label ?: "")
        }

        // The state list is requested once for each form that has an "estado" field.
        formList.forms.forEach { form ->
            if (form.fields.firstOrNull { it.id == "estado" } != null) {
                formViewModel.getStates()
            }
        }
    }

    private fun swapCountries(newCountry: String) {

        // The currently selected country, or an empty string when none is set yet.
        val currentActiveCountry = mFormulary.store.get("pais_siscoserv").extractValue() ?: ""
        // Selecting the already active country does nothing.
        if (currentActiveCountry == newCountry) return
        val isExistingCountry = availableCountries.keys.contains(newCountry)

        // Unknown codes are ignored. For a known code, the country value is set, the old country's
        // flag becomes false and the new one's becomes true, and the per-country handlers then
        // hide and show the matching containers. For example, going from "BR" to "PT" sets
        // pais_siscoserv to "PT", "BR" to false and "PT" to true.
        if (isExistingCountry) {
            mFormulary.setValue("pais_siscoserv", newCountry)
            mFormulary.setValue(currentActiveCountry, false)
            mFormulary.setValue(newCountry, true)
        }
    }

    private fun onStateSelected(selected: KeyedValue) {
        // A selection with no value is ignored.
        val state = selected.value ?: return

        // Only a State that differs from the stored one is saved, and its stateCode then starts
        // loading the city list. Reselecting the same state does not reload cities.
        if (state is State && state != mFormulary.store.get("estado")) {
            mFormulary.setValue("estado", state)
            formViewModel.getCities(state.stateCode)
        }
    }

    private fun onCountrySelected(selected: KeyedValue) {
        val currentActiveCountry = mFormulary.store.get("pais_siscoserv").extractValue()
        val selectedCountry = selected.key

        // Repeating the current country skips swapCountries.
        if (currentActiveCountry == selectedCountry) return

        swapCountries(selectedCountry)
    }

    private fun setListeners() {
        globoAccountSubmitBtn?.setOnClickListener {
            // Process the data when user click on next button
            if (mFormulary.allFieldsValid()) {
                // The button is disabled right away so a second tap cannot submit again while the
                // request is in progress.
                globoAccountSubmitBtn?.isEnabled = false

                visibleProgress()
                hideKeyboard()

                newUser = extractUserDataFromForm()

                // The host receives the built user through the shared view model and carries out
                // the pre-checkout submission.
                subscriptionSharedViewModel.setEventState(
                    EventState.SubmitPreCheckout(
                        user = newUser
                    )
                )
            }
        }

        // Closing goes through the activity's back handling.
        closeBtn?.setOnClickListener { requireActivity().onBackPressed() }
    }

    private fun visibleProgress() {
        subscriptionSharedViewModel.setEventState(EventState.Progress)
    }

    private fun goneProgress() {
        subscriptionSharedViewModel.setEventState(EventState.Gone)
    }

    private fun hideKeyboard() {
        // The keyboard is hidden only when some view in the activity has focus.
        val view: View? = requireActivity().currentFocus
        if (view != null) {
            val manager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Delegates directly to toComponentByType.
     */
    private fun toComponent(field: Field) = toComponentByType(field)

    private fun toComponentByType(field: Field): SortableNode? {
        // Types are matched in upper case using Locale.ROOT. NUMBER, DATE, TEXT and EMAIL become
        // text components, and LIST becomes a list component with a selection callback for country
        // and state only. Any other type, including DOCUMENT, returns null.
        return when (field.type.uppercase(Locale.ROOT)) {
            "NUMBER" -> textComponent(field, requireActivity())
            "DATE" -> textComponent(field, requireActivity())
            "TEXT" -> textComponent(field, requireActivity())
            "EMAIL" -> textComponent(field, requireActivity())
            "LIST" -> when (field.id) {
                "pais_siscoserv" -> listComponent(field, onSelectedCallback = ::onCountrySelected)
                "estado" -> listComponent(field, onSelectedCallback = ::onStateSelected)
                else -> listComponent(field)
            }
            else -> null
        }
    }
}
