package navigation;

import android.content.Intent;
import android.os.Bundle;

import app.consent.ConsentPrompt;
import app.cyroren.sdk.DeviceSetupPage;

import com.galrario.data.remote.models.sleep.SelsaViaStepData;

import java.io.Serializable;
import java.time.LocalDate;

/**
 * Typed accessors for intent and bundle extras.
 */
public abstract class IntentExtras {

    /**
     * This uses the typed getSerializableExtra overload, which needs API level 33 or higher. The
     * result is null when the extra is missing.
     */
    public static Serializable getConfirmationConfig(Intent intent) {
        return intent.getSerializableExtra("confirmation_config", ConsentPrompt.class);
    }

    /**
     * The result is null when the key is absent or the stored value is not a DeviceSetupPage.
     */
    public static Serializable getCyrorenWebviewAction(Bundle args) {
        return args.getSerializable("extra_cyroren_webview_action_key", DeviceSetupPage.class);
    }

    public static Object getOrderJourneyStepData(Intent intent) {
        // The typed getParcelableExtra needs SelsaViaStepData to be Parcelable. The return
        // type widens it to Object.
        return intent.getParcelableExtra("order_journey_step_data", SelsaViaStepData.class);
    }

    public static Serializable getDateExtra(Intent intent) {
        return intent.getSerializableExtra("date_extra", LocalDate.class);
    }
}
