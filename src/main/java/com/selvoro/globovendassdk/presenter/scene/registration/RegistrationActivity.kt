/*
 * Builds a registration form at runtime from a list of per-country form descriptions, fills it
 * with the logged user's data and submits the result either as a purchase query or as a user
 * update for a product change. onCreate registers observers on the flow and form view models,
 * binds a Formulary to the form container and starts the subscription flow from the serialized
 * bundle in the intent, feeding each flow step back into execFlow. When forms arrive,
 * createViewComponets builds one hidden container node per country under a single root, wires
 * store handlers, renders and shows one country, then requests user data that prepareInputs writes
 * into the store. The Formulary store is the shared state: field values, per-country visibility
 * flags keyed by country code, validity flags and the loaded User all live there under string
 * keys. eligible is a lateinit set by onEligibleLoaded, so submit and the product-change handoff
 * throw if eligibility has not loaded.
 */
package com.selvoro.globovendassdk.presenter.scene.registration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import br.com.ralratro.cartolafc.R

import com.selvoro.globovendassdk.AnalyticsInteractor
import com.selvoro.globovendassdk.GloboVendingSdk
import com.selvoro.globovendassdk.Receipt
import com.selvoro.globovendassdk.SubscriptionFlowBundle
import com.selvoro.globovendassdk.data.enum_.Country.BRAZIL
import com.selvoro.globovendassdk.domain.model.Agreement
import com.selvoro.globovendassdk.domain.model.City
import com.selvoro.globovendassdk.domain.model.Country
import com.selvoro.globovendassdk.domain.model.Field
import com.selvoro.globovendassdk.domain.model.Form
import com.selvoro.globovendassdk.domain.model.Phone
import com.selvoro.globovendassdk.domain.model.State
import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.model.eligible.Eligible
import com.selvoro.globovendassdk.domain.model.eligible.Product
import com.selvoro.globovendassdk.formulary.AlignItems
import com.selvoro.globovendassdk.formulary.AlignSelf
import com.selvoro.globovendassdk.formulary.Formulary
import com.selvoro.globovendassdk.formulary.FormularyState
import com.selvoro.globovendassdk.formulary.node.RootNode
import com.selvoro.globovendassdk.formulary.node.SortableNode
import com.selvoro.globovendassdk.formulary.node.addChild
import com.selvoro.globovendassdk.infrastructure.KoinInstance
import com.selvoro.globovendassdk.presenter.scene.behaviour.RegistrationView
import com.selvoro.globovendassdk.presenter.scene.change.ChangeProductActivity
import com.selvoro.globovendassdk.presenter.scene.change.model.ChangeProductModel
import com.selvoro.globovendassdk.presenter.scene.error.BaseActivity
import com.selvoro.globovendassdk.presenter.scene.registration.components.*
import com.selvoro.globovendassdk.presenter.scene.registration.extensions.*
import com.selvoro.globovendassdk.presenter.scene.registration.viewmodel.RegistrationViewModel
import com.selvoro.globovendassdk.presenter.scene.ui.FlowStep
import com.selvoro.globovendassdk.presenter.scene.ui.SubscriptionFlowViewModel

import java.util.HashMap
import java.util.Locale
import java.util.TreeMap

import app.state.KeyedValue
import event.Event
import flexbox.flex
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.KoinComponent

internal class RegistrationActivity : BaseActivity(), RegistrationView, KoinComponent {
    private val viewLifecycleOwner: LifecycleOwner = this
    /**
     * Every observer in this class is bound to the activity's own lifecycle through this getter.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = this

    /**
     * Created by initializeFormulary in onCreate; every store read and write below goes through
     * it, so it must exist before forms, user data or lists are delivered.
     */
    private lateinit var mFormulary: Formulary

    lateinit var user: User
    /**
     * Read by onSubmitClicked and onChangeProductRequested; both throw
     * UninitializedPropertyAccessException if onEligibleLoaded has not run yet.
     */
    internal lateinit var eligible: Eligible
    private var isChangeFlow: Boolean = false
    /**
     * These references are captured while the forms are built; with several country forms each is
     * overwritten by the next form in formList order that has the matching field id, and becomes
     * null if that field's type yields no component.
     */
    private var genderComponent: SortableNode? = null
    private var countryComponent: SortableNode? = null
    private var cityComponent: SortableNode? = null
    private var stateComponent: SortableNode? = null
    private lateinit var subscriptionFlowBundle: SubscriptionFlowBundle
    /**
     * Assigned on submit and read later by onChangeProductRequested, which relies on submit having
     * happened first.
     */
    private lateinit var newUser: User
    /**
     * Maps each form's country code to its country name; a repeated code keeps the last name, and
     * swapCountries ignores codes that are not keys here.
     */
    private val availableCountries: HashMap<String, String> = HashMap()
    private val contractPresenter: ContractPresenter = ContractPresenter()

    val registrationViewModel: RegistrationViewModel by viewModel()
    private val subscriptionFlowViewModel: SubscriptionFlowViewModel by viewModel()

    /**
     * Pre-checking the hidden checkbox makes the submit button depend only on field validity; when
     * the state changes, setting isChecked also fires the listener from setValidationWatchers.
     */
    private fun changeBottomLayoutInChangeFlow(isChangeFlow: Boolean){
        if(isChangeFlow){
            findViewById<CheckBox>(R.id.checkbox_contract).isChecked = true
            findViewById<LinearLayout>(R.id.layout_checkbox_contract).visibility = View.GONE
            findViewById<Button>(R.id.globo_account_submit_btn).text = getString(R.string.globo_account_submit_button_text_change_flow)
        }
    }

    private fun createViewComponets(formList: List<Form>) {
        // An empty list builds nothing and skips showForm, so user data is never requested.
        if (formList.isEmpty()) return

        // TreeMap without a comparator needs SortableNode to be Comparable, or inserting throws
        // ClassCastException. Layout order and the first country shown follow SortableNode ordering,
        // not the order of formList.
        val formsToFields = TreeMap<SortableNode, List<SortableNode>>()
        // Locale.ROOT keeps id and type case folding the same on every device locale.
        val locale: Locale = Locale.ROOT

        // A single root holds every country node; the handlers below capture it so every field
        // change reaches the whole tree.
        val root = RootNode(0)
        for (form in formList) {
            availableCountries[form.countryCode] = form.country
            // Fresh per form and captured by the handlers registered after the loop body, so each
            // form's handlers toggle only that form's email and name components.
            var emailComponent: SortableNode? = null
            var fullNameComponent: SortableNode? = null
            val documentFields: MutableList<Field> = mutableListOf()

            root.flex {
                val fields = mutableListOf<SortableNode>()

                // The list is registered before it is filled; later adds still show up because the
                // map holds the same mutable list.
                formsToFields[this] = fields

                alignItems = AlignItems.STRETCH
                alignSelf = AlignSelf.STRETCH

                // The country code serves both as the store key that swapCountries toggles and as
                // the handler key registered after the loop.
                label = form.countryCode
                // Every country starts hidden; only swapCountries makes one visible.
                show = false

                form.fields.forEach { field ->
                    mFormulary.setValue(field.id, "")
                    val component = field.toComponent()
                    // Types without a mapping produce null and are left out of the layout, but
                    // they still get a store value and a handler.
                    component?.let(fields::add)

                    // Ids are matched case-insensitively here, unlike in toComponentByType.
                    when (field.id.lowercase(locale)) {
                        "pais_siscoserv" -> this@RegistrationActivity.countryComponent = component
                        "cidade" -> this@RegistrationActivity.cityComponent = component
                        "estado" -> this@RegistrationActivity.stateComponent = component
                        "genero" -> this@RegistrationActivity.genderComponent = component
                        "email" -> {
                            emailComponent = component
                            // An email field whose type maps to no component makes this !! throw
                            // NullPointerException; the same holds for the full-name branch below.
                            component!!.show = false
                        }
                        "nome_completo" -> {
                            fullNameComponent = component
                            component!!.show = false
                        }
                    }
                    // DOCUMENT fields get no component of their own because toComponentByType
                    // returns null for that type; they are gathered into one documentComponent
                    // added after the form's other fields.
                    if(field.type.uppercase(locale) == ComponentType.DOCUMENT.name){
                        documentFields.add(field)
                    }

                    // Every field change is forwarded to the root node
                    mFormulary.addHandler(field.id) { key, _, value -> root.setProp(key to value) }
                }
                if(documentFields.isNotEmpty()){
                    fields.add(
                        documentComponent(documentFields, getString(R.string.document_type_input_label), this@RegistrationActivity)
                    )
                }
            }

            // Registered once per form, so one IS_VALID_NAME change updates every form's name
            // component; the component shows only when the value is exactly false.
            mFormulary.addHandler(IS_VALID_NAME) { _, _, value -> fullNameComponent?.show = value == false }
            mFormulary.addHandler(IS_VALID_EMAIL) { _, _, value -> emailComponent?.show = value == false }
        }

        for (fieldNode in formsToFields.keys) {
            // Setting a country code's key to a Boolean shows or hides that country's node; any
            // non-Boolean value under that key throws ClassCastException here.
            mFormulary.addHandler(fieldNode.label.orEmpty()) { _, _, value -> fieldNode.show = value as Boolean }
        }

        // Nodes are attached in the map's key order, so on-screen order follows SortableNode
        // ordering.
        root.doLayout(formsToFields)

        // Rendering happens only after every child is attached to the root.
        mFormulary.render(root)

        showForm(formsToFields)
    }

    /**
     * Each country node receives its fields before it is added to the root, so the root sees
     * complete subtrees.
     */
    private fun RootNode.doLayout(formsToFields: Map<SortableNode, List<SortableNode>>) {
        for ((form, fields) in formsToFields) {
            for (formComponent in fields) {
                form.addChild(formComponent)
            }
            addChild(form)
        }
    }

    /**
     * Starts from the User stored under FRM_USER by prepareInputs, or a blank User, and overwrites
     * only the fields the form collects.
     */
    private fun extractUserDataFromForm(): User {
        val frmUser = mFormulary.store.get(FRM_USER)
        val hasAcceptedContract = findViewById<CheckBox>(R.id.checkbox_contract).isChecked
        val rawName = mFormulary.store.get("nome_completo").extractValue()
        val rawEmail = mFormulary.store.get("email").extractValue()
        val rawCpf = mFormulary.store.get("cpf").extractValue()
        val rawBirthDate = mFormulary.store.get("data_nascimento").extractValue()
        val rawGender = mFormulary.store.get("genero").extractValue()
        val rawIdentifier = mFormulary.store.get("telefone_celular").extractValue()
        val city = mFormulary.store.get("cidade").extractCity()
        val state = mFormulary.store.get("estado").extractState()
        val address = mFormulary.store.get("endereco_siscoserv").extractValue()
        val documentNumber = mFormulary.store.get("nif").extractValue()
        // The store holds the selected country code; the map turns it into the country name, and
        // an unknown code gives null.
        val country = availableCountries[mFormulary.store.get("pais_siscoserv").extractValue()]
        // Area code and number both come from the single telefone_celular value, which
        // prepareInputs seeded as area code followed by number, e.g. "21" and "999990000" become
        // "21999990000".
        val phoneNumber = rawIdentifier.extractCellphone()
        val areaCode = rawIdentifier.extractCellphoneDdd()
        val user: User = (frmUser as? User) ?: User()

        // When the stored user has no address or siscoserv, those stay null and the entered state,
        // city, country, address and nif are not carried into the result.
        return user.copy(
            fullName = rawName ?: "",
            docNumber = rawCpf.extractCpf(),
            gender = rawGender,
            birthDate = rawBirthDate.extractBirthDate(),
            email = rawEmail ?: "",
            phones = Phone(
                cellPhone = phoneNumber,
                dddCellPhone = areaCode,
                mobilePhoneConfirmed = false
            ),
            address = user.address?.copy(
                country = country?.let { Country(0, 0, it) },
                state = state,
                city = city
            ),
            siscoserv = user.siscoserv?.copy(
                nif = documentNumber,
                address = address,
                country = country
            ),
            isContractAccepted = hasAcceptedContract
        )
    }

    /**
     * Observers registered earlier in onCreate cannot deliver before this runs, because LiveData
     * dispatches only once the activity is started.
     */
    private fun initializeFormulary() {
        mFormulary = Formulary(FormularyState().apply {
            container = findViewById<ViewGroup>(R.id.form)
        })
    }

    private fun observeFlowEvents() {
        subscriptionFlowViewModel.receiptLiveData.observe(lifecycleOwner, this::onReceiptReceived)

        subscriptionFlowViewModel.cancelledLiveData.observe(lifecycleOwner, this::onPurchaseCancelled)

        subscriptionFlowViewModel.eligibleLiveData.observe(lifecycleOwner, this::onEligibleLoaded)

        // Shows the error's screen message and then reports the vending error to the transaction
        // callback.
        subscriptionFlowViewModel.errorLiveData.observe(lifecycleOwner) { eligibleError ->
            this.onError(getActivity(), eligibleError.screenMessage)
            transactionFailed(eligibleError.vendingError)
        }

        subscriptionFlowViewModel.showFormLiveData.observe(lifecycleOwner) { countryCode ->
            subscriptionFlowViewModel.registerEvent(
                Event("OPEN_FORM", "SUCCESS", "Abrindo Formulário")
            )

            // Requesting the form here leads to formsState and then onFormsLoaded, which builds
            // the form for this country code.
            registrationViewModel.getForm(countryCode)
        }

        subscriptionFlowViewModel.onStartPurchaseFlowLiveData.observe(lifecycleOwner) {
            AnalyticsInteractor.getInstance().onStartPurchaseFlow()
        }

        subscriptionFlowViewModel.onAcknowledgePurchaseFailedLiveData.observe(lifecycleOwner) {
            AnalyticsInteractor.getInstance().onAcknowledgePurchaseFailed()
        }
    }

    /**
     * Each loaded-data callback below calls onRequestFinish to close the progress started by
     * onRequestStart.
     */
    private fun observeFormEvents() {
        registrationViewModel.loadingLiveData.observe(lifecycleOwner, this::onLoadingStarted)

        registrationViewModel.stateListLiveData.observe(lifecycleOwner, this::onStatesLoaded)

        registrationViewModel.cityListLiveData.observe(lifecycleOwner, this::onCitiesLoaded)

        registrationViewModel.userLiveData.observe(lifecycleOwner, this::onUserLoaded)

        registrationViewModel.agreementLivaData.observe(lifecycleOwner, this::onAgreementLoaded)

        registrationViewModel.formsState.observe(lifecycleOwner, this::onFormsLoaded)

        registrationViewModel.uiUpdateUserState.observe(lifecycleOwner, this::onChangeProductRequested)
    }

    /**
     * Fires after updateUser in the change flow; it hands eligible, the product id and the
     * submitted newUser to the product-change screen.
     */
    private fun onChangeProductRequested(unit: Unit) {
        val eligible = eligible
        val activity = getActivity()
        val productId = subscriptionFlowBundle.productId
        val user = newUser
        this.startActivityToChangeProductActivity(eligible, activity, productId, user)

        onRequestFinish()
    }

    private fun onFormsLoaded(forms: List<Form>) {
        createViewComponets(forms)
    }

    private fun onAgreementLoaded(agreement: Agreement) {
        // Opens the contract screen with the agreement's HTML and ends the progress indicator.
        contractPresenter.initContractActivity(getActivity(), agreement.html)
        onRequestFinish()
    }

    private fun onUserLoaded(user: User) {
        this.prepareInputs(user)
        onRequestFinish()
    }

    /**
     * The Boolean is ignored, so both true and false start the progress indicator.
     */
    private fun onLoadingStarted(loading: Boolean) {
        onRequestStart()
    }

    private fun onCountrySelected(selected: KeyedValue) {
        // Picking the country that is already current does nothing.
        if (mFormulary.store.get("pais_siscoserv").extractValue() == selected.key) return

        swapCountries(selected.key)
    }

    private fun onStateSelected(selected: KeyedValue) {
        // Selections whose value is not a State are ignored.
        val value: State = selected.value as? State ?: return

        // Only a changed state is stored and triggers a city-list request; a null abbreviation
        // requests with an empty string.
        if (value != mFormulary.store.get("estado")) {
            mFormulary.setValue("estado", value)

            registrationViewModel.getCityListByState(value.abbreviation.orEmpty())
        }
    }

    /**
     * The agreement is fetched only when the contract link's callback runs, using the product's
     * androidSku, or an empty string when there is no product.
     */
    private fun prepareContract(product: Product?) {
        contractPresenter.setContractGloboAccountInfo(
            this,
            product?.name,
            findViewById<TextView>(R.id.checkbox_contract_text),
            { registrationViewModel.getAgreement(product?.androidSku.orEmpty()) }
        )
    }

    private fun onStatesLoaded(states: List<State>) {
        // The options go under a separate key from the selected value, each wrapped as a
        // KeyedValue of name and State.
        mFormulary.setValue("estados", states.map { KeyedValue(it.name.orEmpty(), it) })
        onRequestFinish()
    }

    private fun onCitiesLoaded(cities: List<City>) {
        mFormulary.setValue("cidades", cities.map { KeyedValue(it.name.orEmpty(), it) })
        onRequestFinish()
    }

    /**
     * Validity flags are set first so their handlers show or hide the email and name components
     * before the values land; FRM_USER keeps the whole User for extractUserDataFromForm.
     */
    private fun prepareInputs(user: User) {
        onRequestFinish()

        mFormulary.setValue(IS_VALID_NAME, user.fullName.isValidName())
        mFormulary.setValue(IS_VALID_EMAIL, user.email.isValidEmail())

        mFormulary.setValue(FRM_USER, user)

        mFormulary.setValue("cpf", user.docNumber)
        mFormulary.setValue("nif", user.siscoserv?.nif)
        mFormulary.setValue("email", user.email)
        mFormulary.setValue("data_nascimento", user.birthDate?.toInputBirthDay())
        mFormulary.setValue("telefone_celular", user.phones?.run { dddCellPhone.orEmpty() + cellPhone.orEmpty() })
        mFormulary.setValue("nome_completo", user.fullName)
        mFormulary.setValue("estado", user.address?.state)
        mFormulary.setValue("cidade", user.address?.city)
        mFormulary.setValue("genero", user.gender)

        // Matches the user's country against the available country codes and names
        val countryName = user.siscoserv?.country?.run {
            // A null or empty country stores null as the selected country.
            if (isNullOrEmpty()) return@run null

            // The first entry whose code or name appears inside the user's country text wins, and
            // the code is stored. For example, "PT - Portugal" matches code "PT". HashMap order
            // makes the pick among several matches unspecified; with no match the raw text is
            // kept.
            availableCountries.toList()
                .firstOrNull { this@run.contains(it.first) || this@run.contains(it.second) }
                ?.first ?: this@run
        }

        // This writes the key directly instead of calling swapCountries, so the visible country
        // node does not change here.
        mFormulary.setValue("pais_siscoserv", countryName)
        mFormulary.setValue("endereco_siscoserv", user.siscoserv?.address)

        // The captured components receive the stored values directly, because setting store values
        // alone is not shown to update them.
        stateComponent?.setProp("estado" to mFormulary.store.get("estado"))
        cityComponent?.setProp("cidade" to mFormulary.store.get("cidade"))
        genderComponent?.setProp("genero" to mFormulary.store.get("genero"))
        countryComponent?.setProp("pais_siscoserv" to mFormulary.store.get("pais_siscoserv"))
    }

    private fun setListeners() {
        // Do a Button click and close screen listener
        findViewById<Button?>(R.id.globo_account_submit_btn)?.setOnClickListener(this::onSubmitClicked)
        findViewById<ImageView?>(R.id.globo_account_close_btn)?.setOnClickListener(this::onCloseClicked)
    }

    private fun onSubmitClicked(view: View) {
        // Invalid fields make the click do nothing; otherwise the button is disabled and the
        // progress starts before the request.
        if (mFormulary.allFieldsValid()) {
            findViewById<Button?>(R.id.globo_account_submit_btn)?.isEnabled = false
            onRequestStart()

            newUser = extractUserDataFromForm()
            // In the product change flow the user is updated instead of querying the SKU
            if (eligible.isChangeFlow) {
                // The result returns through uiUpdateUserState to onChangeProductRequested.
                registrationViewModel.updateUser(newUser, subscriptionFlowBundle.productId)
            } else {

                // Purchase results return through receiptLiveData, cancelledLiveData or
                // errorLiveData.
                subscriptionFlowViewModel.querySkuDetails(
                    this,
                    newUser,
                    subscriptionFlowBundle.productId,
                    eligible
                )

            }
        }
    }

    private fun onCloseClicked(view: View) {
        subscriptionFlowViewModel.registerEvent(Event("EXIT_FORM", "SUCCESS", "Fechando Formulário"))
        // The transaction callback may be null, in which case only the event is logged and the
        // screen closes.
        GloboVendingSdk.transactionCallback?.transactionCancelled()
        finish()
    }

    private fun setValidationWatchers() {
        // The button is enabled only when the flag is true and the contract box is checked; with
        // valid fields and an unchecked box it stays disabled.
        mFormulary.addHandler(KEY_ALLFIELDSVALID) { key: String, oldValue: Any?, newValue: Any? ->
            findViewById<Button?>(R.id.globo_account_submit_btn)?.isEnabled = newValue == true && findViewById<CheckBox>(R.id.checkbox_contract).isChecked
        }

        findViewById<CheckBox>(R.id.checkbox_contract).setOnCheckedChangeListener { buttonView, isChecked ->
            mFormulary.setValue(KEY_ALLFIELDSVALID, isChecked && mFormulary.allFieldsValid())
        }
    }

    private fun showForm(formComponentMap: Map<SortableNode, List<SortableNode>>) {
        // The first key in SortableNode order decides which country is shown initially.
        val formComponent = formComponentMap.keys.firstOrNull()

        if (formComponentMap.keys.isEmpty()) return
        if (formComponentMap.size == 1) swapCountries(formComponent?.label ?: "")
        else swapCountries(formComponent?.label ?: "")

        // Only Brazil triggers a state-list request, comparing the upper-cased label with
        // BRAZIL.code.
        if ((formComponent?.label ?: "").uppercase(Locale.ROOT) == BRAZIL.code) {
            registrationViewModel.getStateList(BRAZIL.code)
        }

        // User data is requested only after the layout exists, so prepareInputs finds the
        // components it updates.
        registrationViewModel.getUserDataFromLoggedUser()
    }

    private fun onReceiptReceived(it: Receipt) {
        // Reports the receipt to the transaction callback before closing.
        transactionPurchased(it)
        finish()
    }

    private fun onPurchaseCancelled(it: Boolean) {
        subscriptionFlowViewModel.registerEvent(Event("PURCHASE_CANCEL", "CANCELED", "Compra cancelada"))
        transactionCancelled()
        finish()
    }

    /**
     * Stores eligibility, adjusts the bottom layout for the change flow and prepares the contract
     * text for the new product.
     */
    private fun onEligibleLoaded(eligibleModel: Eligible) {
        this.eligible = eligibleModel
        this.isChangeFlow = eligibleModel.isChangeFlow
        changeBottomLayoutInChangeFlow(isChangeFlow)
        this.prepareContract(eligibleModel.newProduct)
    }

    private fun startActivityToChangeProductActivity(
        eligibleModel: Eligible,
        activity: Activity,
        productId: String,
        user:User
    ) {
        val intent = Intent(activity, ChangeProductActivity::class.java)
        val bundle = Bundle()

        // The model is serialized into the intent under "changeProductViewModel", with request
        // code 1000.
        val productViewModel = ChangeProductModel(eligibleModel, user.fullName, user.email, user.obdeRix, productId)

        bundle.putSerializable("changeProductViewModel", productViewModel)
        intent.putExtras(bundle)
        activity.startActivityForResult(intent, 1000)
        if ("mobile" == "mobile") {
            activity.finish()
        }
    }

    // Hides the previous country's form and shows the new one
    private fun swapCountries(new: String) {
        val old: String = mFormulary.store.get("pais_siscoserv").extractValue() ?: ""

        // Returns without changes when the code is already current or has no loaded form;
        // otherwise the new code is stored and the old and new country keys are set to false and
        // true, which fire the visibility handlers from createViewComponets.
        if (old == new) return
        if (!availableCountries.keys.contains(new)) return

        mFormulary.setValue("pais_siscoserv", new)
        mFormulary.setValue(old, false)
        mFormulary.setValue(new, true)
    }

    /**
     * DATE, TEXT, NUMBER and EMAIL all become text components; LIST ids are matched exactly here,
     * so only the exact state and country ids get selection callbacks, and any other type returns
     * null.
     */
    private fun Field.toComponentByType(): SortableNode? = when {
        type.uppercase(Locale.ROOT) == ComponentType.DATE.name -> textComponent(this, this@RegistrationActivity)
        type.uppercase(Locale.ROOT) == ComponentType.TEXT.name -> textComponent(this, this@RegistrationActivity)
        type.uppercase(Locale.ROOT) == ComponentType.NUMBER.name -> textComponent(this, this@RegistrationActivity)
        type.uppercase(Locale.ROOT) == ComponentType.EMAIL.name -> textComponent(this, this@RegistrationActivity)
        type.uppercase(Locale.ROOT) == ComponentType.LIST.name -> when (id) {
            "estado" -> listComponent(this) { l -> onStateSelected(l) }
            "cidade" -> listComponent(this@toComponentByType)
            "pais_siscoserv" -> listComponent(this) { l -> onCountrySelected(l) }
            else -> listComponent(this@toComponentByType)
        }

        else -> null
    }

    private fun Field.toComponent() = this.toComponentByType()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before initializeFormulary and setValidationWatchers look up
        // their views.
        setContentView(R.layout.activity_registration)

        with(lifecycleOwner) {
            observeFlowEvents()

            observeFormEvents()
        }

        initializeFormulary()

        prepareViewProgress()
        // Progress starts before any data is requested and is closed by the loaded-data callbacks.
        onRequestStart()
        setValidationWatchers()

        // The getter casts the intent extra, so starting this screen without the bundle throws
        // here.
        subscriptionFlowBundle = bundle

        val productId = subscriptionFlowBundle.productId
        val sdkRiskId = subscriptionFlowBundle.originId.orEmpty()
        val authenticatedUser = subscriptionFlowBundle.authenticatedUser
        val countryGeoLocation = subscriptionFlowBundle.countryGeoLocation

        // originId is passed as the risk id, defaulting to an empty string.
        subscriptionFlowViewModel.initialize(productId, sdkRiskId, countryGeoLocation, authenticatedUser)
        // Each flow step emitted by the view model is handed back to execFlow with the same
        // bundle.
        subscriptionFlowViewModel.flowStep.observe(this@RegistrationActivity) {
            onFlowStepChanged(it)
        }

        // The button starts disabled and is enabled only through the KEY_ALLFIELDSVALID handler.
        findViewById<Button>(R.id.globo_account_submit_btn)?.isEnabled = false

        setListeners()
    }

    private fun onFlowStepChanged(step: FlowStep) {
        subscriptionFlowViewModel.execFlow(step, subscriptionFlowBundle)
    }

    private val bundle: SubscriptionFlowBundle
        get() = intent.getSerializableExtra(TAG_SUBSCRIPTION_FLOW_BUNDLE) as SubscriptionFlowBundle

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Its view models come from the SDK's own container, as the product-change screen's do.
     */
    override fun getKoin(): Koin {
        return KoinInstance.koin()
    }

    companion object {
        const val TAG_SUBSCRIPTION_FLOW_BUNDLE = "TAG_SUBSCRIPTION_FLOW_BUNDLE"
        /**
         * Store key under which prepareInputs keeps the loaded User for extractUserDataFromForm.
         */
        const val FRM_USER = "registeringUser"
        const val IS_VALID_NAME = "isValidName"
        const val IS_VALID_EMAIL = "isValidEmail"
        const val KEY_ALLFIELDSVALID: String = "allFieldsValid"

        /**
         * Serializes the bundle under TAG_SUBSCRIPTION_FLOW_BUNDLE, starts this screen and
         * finishes the caller.
         */
        fun toOpenRegistrationActivity(activity: Activity, subscriptionFlowBundle: SubscriptionFlowBundle) {
            val bundle = Bundle()
            bundle.putSerializable(TAG_SUBSCRIPTION_FLOW_BUNDLE, subscriptionFlowBundle)

            val intent = Intent(activity, RegistrationActivity::class.java)
            intent.putExtras(bundle)

            activity.startActivity(intent)
            activity.finish()
        }
    }
}
