/*
 * Consent-for-analytics list entry: fixes the agreement type and title string, and passes view
 * type 3 to the shared base.
 */
package app.agreement

import androidx.databinding.ObservableField
import com.galrario.R

data class ConsentForDataAnalyticsUiItem(val id:String,val type: ConsentType = ConsentType.ConsentForAnalytics,val version:String,val consentForAnalytics: List<ParagraphEntity>,val name: Int = R.string.help_us_improve): ServiceAgreementUiItem(type,version,id,ObservableField(name),3)
