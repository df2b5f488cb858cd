/*
 * Builds a sign-up form at runtime from the Forms published on the activity-shared view model,
 * renders it through a Formulary, and turns the entered values into a User sent back as a
 * SubmitPrecheckout event. onViewCreated creates the Formulary first, then wires observers and
 * button listeners; createViewComponents runs once Forms arrive and builds one hidden container
 * per country form under a RootNode. The Formulary acts as shared key-value state: field values,
 * list options, validity flags and per-country visibility are all read and written through it, and
 * observers on those keys update nodes and buttons. Progress, errors and submission are reported
 * through setEventState on the shared view model, while states and cities are requested from
 * FormViewModel.
 */
package com.selvoro.globovendassdk.core.presenter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.foundation.h_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.core.domain.city.City
import com.selvoro.globovendassdk.core.domain.form.Field
import com.selvoro.globovendassdk.core.domain.form.Forms
import com.selvoro.globovendassdk.core.domain.state.State
import com.selvoro.globovendassdk.core.presenter.components.ComponentType
import com.selvoro.globovendassdk.core.presenter.components.documentComponent
import com.selvoro.globovendassdk.core.presenter.components.listComponent
import com.selvoro.globovendassdk.core.presenter.components.textComponent
import com.selvoro.globovendassdk.core.presenter.extensions.extractBirthDate
import com.selvoro.globovendassdk.core.presenter.extensions.extractCellphone
import com.selvoro.globovendassdk.core.presenter.extensions.extractCellphoneDdd
import com.selvoro.globovendassdk.core.presenter.extensions.extractCity
import com.selvoro.globovendassdk.core.presenter.extensions.extractCpf
import com.selvoro.globovendassdk.core.presenter.extensions.extractState
import com.selvoro.globovendassdk.core.presenter.extensions.extractValue
import com.selvoro.globovendassdk.core.presenter.extensions.isValidEmail
import com.selvoro.globovendassdk.core.presenter.extensions.isValidName
import com.selvoro.globovendassdk.core.presenter.extensions.toInputBirthDay
import com.selvoro.globovendassdk.core.presenter.viewmodel.FormViewModel
import com.selvoro.globovendassdk.core.presenter.viewmodel.SubscriptionSharedViewModel
import com.selvoro.globovendassdk.domain.model.Address
import com.selvoro.globovendassdk.domain.model.Country
import com.selvoro.globovendassdk.domain.model.Phone
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.formulary.AlignItems
import com.selvoro.globovendassdk.formulary.AlignSelf
import com.selvoro.globovendassdk.formulary.Formulary
import com.selvoro.globovendassdk.formulary.FormularyBuilder
import com.selvoro.globovendassdk.formulary.node.FieldNode
import com.selvoro.globovendassdk.formulary.node.RootNode
import com.selvoro.globovendassdk.formulary.node.appendChild
import com.selvoro.globovendassdk.formulary.types.ListItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent
import java.util.HashMap
import java.util.Locale
import java.util.TreeMap

/**
 * Holds the Formulary and the nodes that country, state and city changes must reach; the nullable
 * node fields stay null until createViewComponents fills them in after Forms arrive.
 */
@Suppress("TooManyFunctions", "NestedBlockDepth")
class FormularyFragment :
    Fragment(R.layout.fragment_formulary),
    KoinComponent {
    /**
     * Public and lateinit: reading it before initializeFormulary runs throws
     * UninitializedPropertyAccessException, so that call must come before every observer that
     * touches it.
     */
    lateinit var mFormulary: Formulary

    private val formViewModel: FormViewModel by viewModel()
    /**
     * Scoped to the activity, so the forms input and the event states are shared with anything
     * else in the activity that uses this view model.
     */
    private val subscriptionSharedViewModel: SubscriptionSharedViewModel by activityViewModels()

    /**
     * Assigned only in onSubmitClicked, after validation passes.
     */
    private lateinit var newUser: User
    /**
     * Maps country code to country name, one entry per form, with a null code or name stored as an
     * empty string. Its keys decide which codes swapCountries accepts and which country code
     * reaches the User.
     */
    private val availableCountries: HashMap<String, String> = hashMapOf()

    /**
     * If several forms contain a field with the same id, the node from the last form processed is
     * the one kept here.
     */
    private var genderComponent: FieldNode? = null
    private var countryComponent: FieldNode? = null
    private var stateComponent: FieldNode? = null
    private var cityComponent: FieldNode? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs each time the view is created, including when it is recreated with saved
        // state.
        run {
            setStyle()
            // initializeFormulary must run before setValidationWatchers, observeFormEvents and the
            // forms observer, since all of them use mFormulary.
            initializeFormulary()
            setValidationWatchers()
            observeFormEvents()
            setListeners()
            // Registered last, so the Formulary, watchers and listeners already exist when this
            // callback builds the components.
            subscriptionSharedViewModel.startFormFlow.observe(viewLifecycleOwner) {
                onFormsLoaded(it)
            }
        }
    }

    private fun observeFormEvents() {
        // Each callback writes to mFormulary or to the shared event state.
        formViewModel.loadingLiveData.observe(this.viewLifecycleOwner, this::onLoadingChanged)
        formViewModel.statesLiveData.observe(this.viewLifecycleOwner, this::onStatesLoaded)
        formViewModel.citiesLiveData.observe(this.viewLifecycleOwner, this::onCitiesLoaded)
        formViewModel.errorLiveData.observe(this.viewLifecycleOwner, this::onErrorReceived)
    }

    private fun onCitiesLoaded(cities: List<City>) {
        val items = cities.map { city -> ListItem(city.cityName, city) }
        // Publishes the city options under 'cidades' and then clears the progress state.
        mFormulary.set("cidades", items)
        goneProgress()
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) visibleProgress() else goneProgress()
    }

    private fun onErrorReceived(message: ScreenMessage) {
        // The received message is not used; a default in-app message is emitted instead.
        subscriptionSharedViewModel.setEventState(EventState.Error(ScreenMessage.defaultInAppMessage()))
    }

    private fun onCloseClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onSubmitClicked(view: View) {
        if (mFormulary.validate()) {
            // Nothing happens when validation fails. On success the submit button is disabled,
            // which stops further clicks while the precheckout event is handled.
            requireView().findViewById<Button>(R.id.globo_account_submit_btn)?.isEnabled = false
            visibleProgress()
            hideKeyboard()
            newUser = extractUserDataFromForm()
            subscriptionSharedViewModel.setEventState(EventState.SubmitPrecheckout(newUser))
        }
    }

    private fun onFormsLoaded(forms: Forms) {
        createViewComponents(forms)
    }

    private fun onStatesLoaded(states: List<State>) {
        val items = states.map { state -> ListItem(state.stateName, state) }
        // Publishes the state options under 'estados'; these arrive in response to the getStates
        // calls made in showForm.
        mFormulary.set("estados", items)
        goneProgress()
    }

    /**
     * Switches the visible country container. The new code is stored under 'pais_siscoserv', then
     * the old code's key is set to false and the new one's to true, and the observers registered
     * in createViewComponents turn those into hidden flags. It does nothing when the code is
     * unchanged or is not a key of availableCountries. Example: with 'BR' current and 'PT'
     * available, swapCountries('PT') sets pais_siscoserv to 'PT', 'BR' to false (hidden) and 'PT'
     * to true (shown).
     */
    private fun swapCountries(newCountry: String) {
        val currentCountry = extractValue(mFormulary.get("pais_siscoserv")) ?: ""
        if (currentCountry != newCountry && availableCountries.keys.contains(newCountry)) {
            mFormulary.set("pais_siscoserv", newCountry)
            mFormulary.set(currentCountry, false)
            mFormulary.set(newCountry, true)
        }
    }

    private fun createViewComponents(formList: Forms) {
        // An empty forms list returns before anything is rendered, and the progress state is left
        // untouched.
        if (formList.forms.isEmpty()) return

        // Keyed by container nodes, so containers are ordered by FieldNode's own comparison, and
        // doLayout appends them to the root in that order.
        val formComponentMap = TreeMap<FieldNode, List<FieldNode>>()

        val root = RootNode(0)

        formList.forms.forEach { form ->
            availableCountries[form.countryCode ?: ""] = form.country ?: ""
            var fullNameComponent: FieldNode? = null
            var emailComponent: FieldNode? = null
            val documentField = mutableListOf<Field>()
            // Adds one container per country form to the root node
            h_2.g(root) {
                alignItems = AlignItems.STRETCH
                alignSelf = AlignSelf.STRETCH
                val inputComponents = mutableListOf<FieldNode>()
                formComponentMap[this] = inputComponents
                // The container's formValue is the country code, defaulting to 'BR' when missing,
                // and the container starts hidden until swapCountries sets that code's key to
                // true.
                formValue = form.countryCode ?: "BR"
                hidden = true
                form.fields.forEach { field: Field ->
                    mFormulary.set(field.id, "")
                    // Returns null for DOCUMENT and unknown types, so such fields keep a key but
                    // get no node of their own.
                    val component = toComponent(field)
                    component?.let {
                        inputComponents.add(it)
                    }
                    when (field.id.lowercase()) {
                        "pais_siscoserv" -> {
                            countryComponent = component
                            countryComponent?.update("pais_siscoserv" to mFormulary.get("pais_siscoserv"))
                        }
                        "estado" -> {
                            stateComponent = component
                            // A non-blank stored value is wrapped in a State with only its last
                            // argument filled. A null or blank value leaves the key at the empty
                            // string.
                            field.userValue?.let { userValue ->
                                if (userValue.isNotBlank()) mFormulary.set(field.id, State("", "", userValue))
                            }
                            stateComponent?.update("estado" to mFormulary.get("estado"))
                        }
                        "cidade" -> {
                            cityComponent = component
                            // The stored value must parse as an integer, or toInt throws
                            // NumberFormatException; zero or a negative value leaves the key
                            // empty. For '3550' the key becomes City(3550, '').
                            field.userValue?.let { userValue ->
                                if (userValue.isNotBlank()) if (userValue.toInt() > 0) mFormulary.set(field.id, City(userValue.toInt(), ""))
                            }
                            cityComponent?.update("cidade" to mFormulary.get("cidade"))
                        }
                        "genero" -> {
                            genderComponent = component
                            mFormulary.set(field.id, field.userValue ?: "")
                            genderComponent?.update("genero" to mFormulary.get("genero"))
                        }
                        "nome_completo" -> {
                            fullNameComponent = component
                            // The name node is hidden unless isValidName accepts the stored value;
                            // the 'isValidName' observer registered below can change this later.
                            fullNameComponent?.hidden = !isValidName(field.userValue)
                            mFormulary.set(field.id, field.userValue ?: "")
                        }
                        "email" -> {
                            emailComponent = component
                            emailComponent?.hidden = !isValidEmail(field.userValue)
                            mFormulary.set(field.id, field.userValue ?: "")
                        }
                        "data_nascimento" -> mFormulary.set(field.id, toInputBirthDay(field.userValue))
                        else -> {
                            mFormulary.set(field.id, field.userValue ?: "")
                        }
                    }
                    // DOCUMENT fields are collected here and then merged into a single
                    // documentComponent, which is appended after this form's other inputs.
                    if (field.type.uppercase() == ComponentType.DOCUMENT.name) {
                        documentField.add(field)
                    }
                    // Forwards every change of this key to the node tree through root.update, so
                    // the nodes built for the field receive new values.
                    mFormulary.observe(field.id) { key, _, value -> root.update(key to value) }
                }
                if (documentField.isNotEmpty()) {
                    inputComponents.add(
                        documentComponent(
                            documentField,
                            getString(R.string.document_type_input_label),
                            requireActivity(),
                        ),
                    )
                }
            }
            // Hides the node only when the flag is exactly false; null or any non-boolean value
            // leaves it visible. One observer is registered per form, and each captures that
            // form's own node.
            mFormulary.observe("isValidName") { _, _, value ->
                fullNameComponent?.hidden = value == false
            }
            mFormulary.observe("isValidEmail") { _, _, value ->
                emailComponent?.hidden = value == false
            }
        }

        // Each container follows the boolean stored under its country code; a non-boolean value
        // under that key makes the cast throw ClassCastException.
        formComponentMap.forEach { componentMap ->
            mFormulary.observe(componentMap.key.formValue) { _, _, value ->
                componentMap.key.hidden = value as Boolean
            }
        }

        // Layout, render and showForm run in this order: the tree must be complete before render,
        // and the swapCountries call in showForm depends on the visibility observers registered
        // above.
        doLayout(root, formComponentMap)

        mFormulary.render(root)
        showForm(formComponentMap, formList)
        // Clears any progress state once the form is on screen.
        subscriptionSharedViewModel.setEventState(EventState.Gone)
    }

    private fun doLayout(
        root: RootNode,
        formComponentMap: Map<FieldNode, List<FieldNode>>,
    ) {
        // Appends each form's inputs to its container in list order, then the container to the
        // root, so a document component comes last within its container.
        formComponentMap.forEach {
            it.value.forEach { component ->
                it.key.appendChild(component)
            }
            root.appendChild(it.key)
        }
    }

    private fun showForm(
        formComponentMap: Map<FieldNode, List<FieldNode>>,
        formList: Forms,
    ) {
        val formsList = formComponentMap.keys.toList()
        if (formComponentMap.isEmpty()) return
        when {
            // In both branches the first container's country code is passed to swapCountries,
            // which makes that container visible.
            formComponentMap.size == 1 -> swapCountries(formsList.firstOrNull()?.formValue ?: "")
            else -> swapCountries(formsList.firstOrNull()?.formValue ?: "")
        }

        formList.forms.forEach { form ->
            when {
                // getStates is requested once for each form that has an 'estado' field, so two
                // such forms issue two requests.
                form.fields.any { it.id == "estado" } -> formViewModel.getStates()
            }
        }
    }

    private fun goneProgress() {
        subscriptionSharedViewModel.setEventState(EventState.Gone)
    }

    private fun visibleProgress() {
        subscriptionSharedViewModel.setEventState(EventState.Progress)
    }

    private fun extractUserDataFromForm(): User {
        // Starts from the User stored under 'registeringUser' when one is there, otherwise from a
        // default User(), and copies the form values over it.
        val userData = mFormulary.get("registeringUser")

        // The contract checkbox is read even though setStyle hides its layout.
        val isContractChecked =
            requireView().findViewById<CheckBox>(R.id.checkbox_contract).isChecked
        val fullName = extractValue(mFormulary.get("nome_completo"))
        val email = extractValue(mFormulary.get("email"))
        val documentValue = extractValue(mFormulary.get("cpf"))
        val cellphoneValue = extractValue(mFormulary.get("telefone_celular"))

        val birthDate = extractValue(mFormulary.get("data_nascimento"))
        val gender = extractValue(mFormulary.get("genero"))
        val municipioValue = extractCity(mFormulary.get("cidade"))
        val estadoValue = extractState(mFormulary.get("estado"))
        val enderecoValue = extractValue(mFormulary.get("endereco_siscoserv"))
        val nifValue = extractValue(mFormulary.get("nif"))
        // The code is kept only when it is a key of availableCountries. Otherwise it is null, and
        // both the siscoserv country code and the address country stay null.
        val countryCode =
            extractValue(mFormulary.get("pais_siscoserv"))?.takeIf { availableCountries.containsKey(it) }
        val cellphone = extractCellphone(cellphoneValue)
        val ddd = extractCellphoneDdd(cellphoneValue)
        val user = (userData as? User) ?: User()
        // siscoserv is copied only when the base user already has one. A null siscoserv stays
        // null, so the address, country and NIF values are not stored there.
        val siscoservUser = user.siscoserv

        return user.copy(
            siscoserv = siscoservUser?.copy(addresses = enderecoValue, countryCode = countryCode, taxpayerToken = nifValue),
            name = fullName ?: "",
            email = email ?: "",
            phone = Phone(phone = cellphone, ddd = ddd, isWhatsApp = false),
            termsAccepted = isContractChecked,
            genero = gender,
            document = extractCpf(documentValue),
            nascimento = extractBirthDate(birthDate),
            address =
                Address(
                    city =
                        municipioValue?.let {
                            // The city is rebuilt with stateCode 0; only its code and name come
                            // from the selected item.
                            com.selvoro.globovendassdk.domain.model.City(
                                cityCode = it.cityCode,
                                stateCode = 0,
                                cityName = it.cityName,
                            )
                        },
                    state =
                        estadoValue?.let {
                            // ibgeId is parsed with toInt, so a non-numeric value throws
                            // NumberFormatException here.
                            com.selvoro.globovendassdk.domain.model.State(
                                stateCode = it.ibgeId.toInt(),
                                countryCode = 0,
                                stateName = it.stateName,
                            )
                        },
                    country =
                        countryCode?.let {
                            // The numeric codes are set to 0, and the name is the entry stored in
                            // availableCountries for the selected code.
                            Country(
                                countryCode = 0,
                                languageCode = 0,
                                countryName = availableCountries[it] ?: it,
                            )
                        },
                ),
        )
    }

    private fun initializeFormulary() {
        mFormulary =
            Formulary(
                FormularyBuilder().apply { rootView = requireActivity().findViewById<ViewGroup>(R.id.formulary_form_fragment) },
            )
    }

    private fun setValidationWatchers() {
        // The submit button is enabled only while 'allFieldsValid' is exactly true.
        mFormulary.observe("allFieldsValid") { _, _, value ->
            requireView().findViewById<Button>(R.id.globo_account_submit_btn)?.isEnabled = value == true
        }
        // Toggling the contract checkbox runs validation again and stores the result under
        // 'allFieldsValid', which drives the observer above.
        requireView().findViewById<CheckBox>(R.id.checkbox_contract)
            .setOnCheckedChangeListener { _, _ ->
                mFormulary.set("allFieldsValid", mFormulary.validate())
            }
    }

    private fun setListeners() {
        requireView().findViewById<Button>(R.id.globo_account_submit_btn)?.setOnClickListener(::onSubmitClicked)
        requireView().findViewById<ImageView>(R.id.globo_account_close_btn)?.setOnClickListener(::onCloseClicked)
    }

    private fun setStyle() {
        // Hides the contract checkbox layout and replaces the submit label for this flow.
        requireView().findViewById<LinearLayout>(R.id.layout_checkbox_contract)?.visibility = View.GONE
        requireView().findViewById<Button>(R.id.globo_account_submit_btn)?.text = getString(R.string.globo_account_submit_button_text_change_flow)
    }

    private fun onCountrySelected(item: ListItem) {
        // The item's label is treated as a country code, so the swap only takes effect when the
        // label is a key of availableCountries.
        val shouldSwapCountries =
            extractValue(mFormulary.get("pais_siscoserv")) != item.label

        if (shouldSwapCountries) {
            swapCountries(item.label)
        }
    }

    private fun onStateSelected(item: ListItem) {
        val value = item.value
        when {
            // Only a State that differs from the current 'estado' value is stored. It then
            // triggers getCities with its stateCode, and the results arrive in onCitiesLoaded.
            value is State && value != mFormulary.get("estado") -> {
                mFormulary.set("estado", value)
                formViewModel.getCities(value.stateCode)
            }
            else -> {}
        }
    }

    fun toComponent(field: Field): FieldNode? {
        return toComponentByType(field)
    }

    private fun toComponentByType(field: Field): FieldNode? {
        // The type is upper-cased with the default locale before it is compared with the
        // ComponentType names.
        val componentType = field.type.toUpperCase(Locale.getDefault())
        return when {
            // DATE, TEXT, NUMBER and EMAIL all produce the same text component.
            componentType == ComponentType.DATE.name -> textComponent(field, requireActivity())
            componentType == ComponentType.TEXT.name -> textComponent(field, requireActivity())
            componentType == ComponentType.NUMBER.name -> textComponent(field, requireActivity())
            componentType == ComponentType.EMAIL.name -> {
                textComponent(field, requireActivity())
            }
            componentType == ComponentType.LIST.name -> {
                // Only the state and country lists get selection callbacks; city and other lists
                // are built without one.
                when (field.id) {
                    "estado" -> listComponent(field, onSelected = this::onStateSelected)
                    "pais_siscoserv" -> listComponent(field, onSelected = this::onCountrySelected)
                    "cidade" -> listComponent(field)
                    else -> listComponent(field)
                }
            }
            else -> null
        }
    }

    private fun hideKeyboard() {
        // Returns without doing anything when no view in the activity has focus.
        val view = requireActivity().currentFocus ?: return
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
