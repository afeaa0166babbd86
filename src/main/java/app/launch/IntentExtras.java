/*
 * Static helpers that read typed values out of an Intent, a Bundle or a Parcel under fixed keys.
 * Each one forwards to the platform overload that takes an expected Class, so the value comes back
 * checked against that class, and null when the key is absent. The credential-service helpers let
 * the caller choose the class, while the rest fix it to a single app or library type. Results are
 * returned as Object or Serializable, so callers still cast them.
 */
package app.launch;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.agreement.ConsentType;
import app.agreement.FlowType;
import app.careteam.details.CareTeamParcel;
import app.peldero.NavigationMode;
import app.io.serial.SerializableContract;
import app.profile.ProfileUiItem;
import app.remote.demo.DemoMode;
import app.signup2.AccountDetails;
import app.sleep.cyroren.CyrorenSleepDateUiItem;
import navigation.MainTab;

import com.galrario.data.remote.models.sleep.SelsaViaShippingData;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.nativeauth.NativeAuthPublicClientApplicationConfiguration;

import java.io.Serializable;
import java.time.LocalDate;

public abstract class IntentExtras {

    /**
     * The credential helpers read the android.service.credentials.extra keys. The caller passes
     * the request, response or exception class to expect, so one helper serves whatever type the
     * credential service stored there.
     */
    public static Object getGetCredentialRequestExtra(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_REQUEST", cls);
    }

    /**
     * Read through the Serializable path restricted to CyrorenSleepDateUiItem, so the sender must
     * have stored the value as a Serializable under this key.
     */
    public static Serializable getCyrorenSleepDataUiItem(Intent intent) {
        return intent.getSerializableExtra("cyroren_sleep_data_ui_item", CyrorenSleepDateUiItem.class);
    }

    public static Object getBeginGetCredentialRequestExtra(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.BEGIN_GET_CREDENTIAL_REQUEST", cls);
    }

    public static Serializable getOrderJourneyStartingDestination(Intent intent) {
        return intent.getSerializableExtra("order_journey_starting_destination", MainTab.class);
    }

    /**
     * This key and end_of_week_sleep_date_extra further down both hold a LocalDate; only the key
     * tells them apart, so mixing them up silently yields the other date.
     */
    public static Serializable getSelectedSleepDate(Intent intent) {
        return intent.getSerializableExtra("selected_sleep_date_extra", LocalDate.class);
    }

    public static Object getCyrorenShippingDetails(Intent intent) {
        return intent.getParcelableExtra("cyroren_shipping_details_data", SelsaViaShippingData.class);
    }

    public static Object getCreateCredentialResponseExtra(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_RESPONSE", cls);
    }

    /**
     * Passing Parcelable.class accepts any Parcelable under the caller's key, so the result
     * carries no narrower type check.
     */
    public static Object getParcelableExtra(Intent intent, String key) {
        return intent.getParcelableExtra(key, Parcelable.class);
    }

    /**
     * Reads from a Bundle rather than an Intent, expecting AccountDetails under the key
     * signUpValidationEntity.
     */
    public static Object getSignUpValidationEntity(Bundle bundle) {
        return bundle.getParcelable("signUpValidationEntity", AccountDetails.class);
    }

    /**
     * The ClassLoader resolves the serialized class while reading; the value must deserialize to
     * the identity client's IAccount type.
     */
    public static Object readAccount(Parcel parcel, ClassLoader classLoader) {
        return parcel.readSerializable(classLoader, IAccount.class);
    }

    public static Serializable getDeviceStatus(Intent intent) {
        return intent.getSerializableExtra("device_status", SerializableContract.class);
    }

    /**
     * Unlike its neighbours, this returns ProfileUiItem directly, because the typed overload
     * already yields that class.
     */
    public static ProfileUiItem getProfileUiItem(Intent intent) {
        return intent.getParcelableExtra("profile_ui_item_key", ProfileUiItem.class);
    }

    public static Object getGetCredentialResponseExtra(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_RESPONSE", cls);
    }

    /**
     * Reads the Google identity library's profile picture bundle key as a Uri.
     */
    public static Object getProfilePictureUri(Bundle bundle) {
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }

    public static Object readNativeAuthConfiguration(Parcel parcel, ClassLoader classLoader) {
        return parcel.readSerializable(classLoader, NativeAuthPublicClientApplicationConfiguration.class);
    }

    public static Serializable getDemoPreselectedState(Intent intent) {
        return intent.getSerializableExtra("demo_preselected_state", DemoMode.class);
    }

    public static Object getCareTeam(Intent intent) {
        return intent.getParcelableExtra("PARCELABLE_CARE_TEAM", CareTeamParcel.class);
    }

    public static Object getBeginGetCredentialResponseExtra(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.BEGIN_GET_CREDENTIAL_RESPONSE", cls);
    }

    /**
     * Accepts any Serializable, so unlike readAccount and readNativeAuthConfiguration it applies
     * no narrower type check.
     */
    public static Object readSerializable(Parcel parcel, ClassLoader classLoader) {
        return parcel.readSerializable(classLoader, Serializable.class);
    }

    public static Serializable getServiceAgreementPreviewConfig(Intent intent) {
        return intent.getSerializableExtra("service_agreement_preview_config", FlowType.class);
    }

    /**
     * The key is the platform's Bluetooth device extra, read as a BluetoothDevice.
     */
    public static Object getBluetoothDevice(Intent intent) {
        return intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE", BluetoothDevice.class);
    }

    public static Object getCreateCredentialExceptionExtra(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_EXCEPTION", cls);
    }

    public static Serializable getServiceAgreementContent(Intent intent) {
        return intent.getSerializableExtra("service_agreement_content", ConsentType.class);
    }

    public static Object getGetCredentialExceptionExtra(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION", cls);
    }

    public static Serializable getWorkflowEntryPoint(Intent intent) {
        return intent.getSerializableExtra("workflow_entry_point", NavigationMode.class);
    }

    public static Object getCreateCredentialRequestExtra(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_REQUEST", cls);
    }

    public static Serializable getEndOfWeekSleepDate(Intent intent) {
        return intent.getSerializableExtra("end_of_week_sleep_date_extra", LocalDate.class);
    }
}
