/*
 * Consent-for-data-use list entry: fixes the agreement type and title string, and passes view type
 * 2 to the shared base.
 */
package app.agreement

import androidx.databinding.ObservableField
import com.galrario.R

data class ConsentForDataUseUiItem(val id:String,val type: ConsentType = ConsentType.ConsentForDataUse,val version:String,val consentForDataUse: List<ParagraphEntity>,val name: Int = R.string.consent_for_data_use): ServiceAgreementUiItem(type,version,id,ObservableField(name),2)
