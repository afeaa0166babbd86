/*
 * Handles dialog clicks for three cases picked by kind, each carrying a target plus an extra
 * object. Kind 0 and the fallback read the chosen country calling code from an ArrayAdapter at the
 * clicked position. Kind 0 pushes it into the phone authentication screen, and the fallback pushes
 * it into the new-patient form. Kind 1 cancels a date picker and tells its callback. The target
 * and extra must match the kind, or the casts throw ClassCastException.
 */
package app.phone

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.ArrayAdapter
import app.createpatient.CreateNewPatientFragment
import app.databinding.AccountVerificationBinding4
import app.profile2.CountryCallingCode
import app.ui.DateTimeCallback
import com.galrario.features.clinician.uploads.createNewPatient.CreateNewPatientViewModel
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class MultiDialogListener(arg1: Any, arg2: Any, kind: Int) : DialogInterface.OnClickListener {
    val target: Any
    val extra: Any
    val kind: Int

    init {
        this.target = arg1
        this.extra = arg2
        this.kind = kind
    }

    override fun onClick(dialog: android.content.DialogInterface, which: Int) {
        when (this.kind) {
            0 -> {
                val fragment =
                    this.target as PhoneAuthenticationFragment
                val countryCodeAdapter = this.extra as ArrayAdapter<CountryCallingCode>
                // Stores the picked code on the fragment first, because the following lines read
                // the region and display text back from it; !! throws if the adapter returns null
                // at which.
                fragment.selectedPhoneAuthentication = countryCodeAdapter.getItem(which)!!
                val regionCode: String = fragment.selectedPhoneAuthentication.region
                val phoneNumberUtil: PhoneNumberUtil = fragment.phoneNumberUtil
                phoneNumberUtil.getCountryCodeForRegion(fragment.selectedPhoneAuthentication.region)
                fragment.applyCountryCodeFormatting(regionCode)
                val binding: AccountVerificationBinding4 = fragment.binding as AccountVerificationBinding4
                binding.etCountryCode.content = fragment.selectedPhoneAuthentication.toString()
                val binding2: AccountVerificationBinding4 = fragment.binding as AccountVerificationBinding4
                // The phone number field is emptied whenever a new country code is chosen.
                binding2.etPhoneNumber.binding.input.text.clear()
                dialog.dismiss()
            }

            1 -> {
                val dateTimeCallback =
                    this.target as DateTimeCallback
                val dialog2 = this.extra as DatePickerDialog
                // The callback hears of the cancel before the picker passed as extra is dismissed;
                // the clicked dialog argument is not used.
                dateTimeCallback.onCancelled()
                dialog2.dismiss()
            }

            else -> {
                val fragment =
                    this.target as CreateNewPatientFragment
                val countryCodeAdapter = this.extra as ArrayAdapter<CountryCallingCode>
                val vm: CreateNewPatientViewModel = fragment.createViewModel()
                // Same adapter lookup as kind 0, but the choice goes only into the form state's
                // phone details, not onto the fragment.
                val selectedPhoneCode: CountryCallingCode = countryCodeAdapter.getItem(which)!!
                val phoneDetails = vm.formState.phoneDetails
                phoneDetails.text = selectedPhoneCode.toString()
                phoneDetails.notifyPropertyChanged(13)
                dialog.dismiss()
            }
        }
    }
}
