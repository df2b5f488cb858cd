/*
 * Runs the data enhancement flow. It reads the user id, service id and requested UserData
 * collection from the launching intent. It shows the Facebook step first if FACEBOOK is requested,
 * otherwise the form, and finally a success screen. Fragments call back through SaveCallback,
 * which turns their ValueFields into a UserDataEnhancementPayload and sends it with
 * UserDataEnhancementService on an IO thread. Each successful save removes the saved keys from the
 * shared dataToRequest, which the form also reads, and renders again until nothing is left.
 * Outcomes go to the ObdeRixManager callback through finishWithSuccess or finishWithFailure, after
 * which the activity finishes.
 */
package com.selvoro.globoidsdk.view.userdata;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.selvoro.globoidsdk.ObdeRixManager;
import com.selvoro.globoidsdk.R;
import com.selvoro.globoidsdk.exception.ObdeRixException;
import com.selvoro.globoidsdk.model.Address;
import com.selvoro.globoidsdk.model.City;
import com.selvoro.globoidsdk.model.ErrorType;
import com.selvoro.globoidsdk.model.FacebookId;
import com.selvoro.globoidsdk.model.Phone;
import com.selvoro.globoidsdk.model.UserData;
import com.selvoro.globoidsdk.service.UserDataEnhancementService;
import com.selvoro.globoidsdk.service.routes.UserDataEnhancementPayload;
import com.selvoro.globoidsdk.view.ObdeRixHeaderView;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ObdeRixUserDataEnhancementActivity extends Activity implements SaveCallback, FinishCallback {
    /**
     * Intent extra keys read in onCreate; DATA_TO_REQUEST must hold a Serializable, mutable
     * Collection of UserData, because onCreate and save remove entries from it.
     */
    public static final String SERVICE_ID = "tag_service_id";
    public static final String GLBID = "tag_glbid";
    public static final String DATA_TO_REQUEST = "tag_data_to_request";

    private UserDataEnhancementService service = new UserDataEnhancementService();
    /**
     * Steps still to be done; the form reads it through getDataToRequest and every successful save
     * shrinks it.
     */
    private Collection<UserData> dataToRequest;
    private String glbID = "";
    /**
     * Only the most recent save is kept, and onDestroy cancels that one.
     */
    private Subscription saveSubscription;

    private DataEnhancementFacebookFragment fbFragment;
    private DataEnhancementFormFragment formFragment;
    private DataEnhancementSuccessFragment successFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_data_enhancement);

        Intent intent = getIntent();
        glbID = intent.getStringExtra(GLBID);

        dataToRequest = (Collection<UserData>) intent.getSerializableExtra(DATA_TO_REQUEST);

        // Dropping CITY keeps the form from showing a separate city field; the payload then takes
        // the city, region and country ids from the address.
        if (dataToRequest.contains(UserData.ADDRESS)) {
            // endereço já inclui cidade!
            dataToRequest.remove(UserData.CITY);
        }

        String serviceId = intent.getStringExtra(SERVICE_ID);

        fbFragment = DataEnhancementFacebookFragment.newInstance(serviceId);
        formFragment = DataEnhancementFormFragment.newInstance();
        // The disclaimer flag is fixed here from the initial request, before any step is removed.
        successFragment = DataEnhancementSuccessFragment.newInstance(dataToRequest.contains(UserData.FACEBOOK));

        render();
    }

    private void render() {
        // Facebook always comes first; once its save removes FACEBOOK, the same call shows the
        // form for the rest.
        Fragment fragment = dataToRequest.contains(UserData.FACEBOOK) ? fbFragment : formFragment;
        showFragment(fragment);
    }

    private void showSuccessScreen() {
        ObdeRixHeaderView header = (ObdeRixHeaderView) findViewById(R.id.activity_user_data_enhancement_globo_header);
        header.hideCloseButton();
        header.hideBackButton();
        showFragment(successFragment);
    }

    private void showFragment(Fragment fragment) {
        // replace keeps one step in the container at a time. commitAllowingStateLoss lets a save
        // result that arrives after state saving still switch screens, at the cost of that change
        // possibly not being restored.
        getFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.animator.slide_in_left,
                        R.animator.slide_out_right,
                        R.animator.slide_in_left,
                        R.animator.slide_out_right)
                .replace(R.id.activity_data_enhancement_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // O botão voltar é ignorado nesta tela.
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps the save callbacks from running against a destroyed activity.
        if (saveSubscription != null) {
            saveSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only when the Facebook step is in use, since only then does its
        // fragment create its CallbackManager.
        if (dataToRequest.contains(UserData.FACEBOOK)) {
            fbFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void save(Map<UserData, ValueField> fields) {
        UserDataEnhancementPayload payload = getFieldsData(fields);

        // Captured for the dialog builder, because this inside the Subscriber refers to the
        // subscriber.
        final ObdeRixUserDataEnhancementActivity context = this;

        saveSubscription = service.save(glbID, payload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        // This error keeps the user on the current screen behind a dialog; any
                        // other error ends the flow as a failure.
                        boolean isFacebookAlreadyAssociated = e instanceof ObdeRixException
                                && ((ObdeRixException) e).getType() == ErrorType.ERROR_TYPE_FACEBOOK_ID_ALREADY_ASSOCIATED;

                        if (isFacebookAlreadyAssociated) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Falha ao associar Facebook")
                                   .setMessage("Esse Facebook já está associado a um login Conta Globo")
                                   .show();
                        } else {
                            e.printStackTrace();
                            finishWithFailure(e);
                        }
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Example: with FACEBOOK, GENDER and CPF requested, saving the Facebook
                        // field leaves GENDER and CPF, so the form is shown; saving both then
                        // empties the collection and the success screen appears.
                        for (UserData data : fields.keySet()) {
                            dataToRequest.remove(data);
                        }
                        if (dataToRequest.isEmpty()) {
                            showSuccessScreen();
                        } else {
                            render();
                        }

                    }
                });
    }

    @Override
    public void saveField(UserData userData, ValueField<?> field) {
        // Wraps the single field in a map so the one-field Facebook save goes through the same
        // path as the form.
        final HashMap<UserData, ValueField> fields = new HashMap<UserData, ValueField>() {{
            put(userData, field);
        }};

        save(fields);
    }

    @Override
    public Collection<UserData> getDataToRequest() {
        return dataToRequest;
    }


    /**
     * Sets only the keys present in the map. Each getValue result is cast to the type that field's
     * view is expected to produce, so a view under a key must return that type.
     */
    private UserDataEnhancementPayload getFieldsData(Map<UserData, ValueField> fields) {
        UserDataEnhancementPayload payload = new UserDataEnhancementPayload();
        if (fields.containsKey(UserData.BIRTHDATE)) {
            payload.setBirthDate((String) fields.get(UserData.BIRTHDATE).getValue());
        }

        if (fields.containsKey(UserData.GENDER)) {
            payload.setGender((String) fields.get(UserData.GENDER).getValue());
        }

        if (fields.containsKey(UserData.PHONE)) {
            Phone phone = (Phone) fields.get(UserData.PHONE).getValue();
            payload.setPhoneAreaCode(phone.getDDD());
            payload.setPhoneNumber(phone.getNumber());
        }

        if (fields.containsKey(UserData.CPF)) {
            payload.setCPF((String) fields.get(UserData.CPF).getValue());
        }

        if (fields.containsKey(UserData.ADDRESS)) {
            Address address = (Address) fields.get(UserData.ADDRESS).getValue();
            payload.setStreetPostalCode(address.getPostalCode());
            payload.setAddressType(address.getAddressType());
            payload.setStreetAddress(address.getStreetAddress());
            payload.setAddressNumber(address.getAddressNumber());
            payload.setAddressComplements(address.getComplements());
            payload.setStreetNeighborhood(address.getNeighborhood());
            payload.setCityId(address.getCity().getId());
            payload.setRegionId(address.getCity().getRegionId());
            payload.setCountryId(address.getCity().getCountryId());
        }

        // Runs after the address block, so if both keys were present these ids would overwrite the
        // address's; onCreate removes CITY whenever ADDRESS is requested.
        if (fields.containsKey(UserData.CITY)) {
            City city = (City) fields.get(UserData.CITY).getValue();
            payload.setCityId(city.getId());
            payload.setRegionId(city.getRegionId());
            payload.setCountryId(city.getCountryId());
        }

        if (fields.containsKey(UserData.FACEBOOK)) {
            FacebookId facebookField = (FacebookId) fields.get(UserData.FACEBOOK).getValue();

            payload.setFacebookAppId(facebookField.getAppId());
            payload.setFacebookAccessToken(facebookField.getAccessToken());
            payload.setFacebookServiceId(facebookField.getServiceId());
        }

        return payload;
    }

    @Override
    public void finishWithSuccess() {
        // Stops the outcome from being reported twice, for example on a second finish tap while
        // the activity is already closing.
        if (isFinishing()) {
            return;
        }
        ObdeRixManager.getInstance().getUserDataEnhancementCallback().onSuccess();
        this.finish();
    }

    @Override
    public void finishWithFailure(Throwable throwable) {
        if (isFinishing()) {
            return;
        }
        // The cause is wrapped in an ObdeRixException of unknown type before it reaches the
        // manager's callback.
        ObdeRixManager.getInstance().getUserDataEnhancementCallback().onFailure(new ObdeRixException(ErrorType.ERROR_TYPE_UNKNOWN, throwable));
        this.finish();
    }
}
