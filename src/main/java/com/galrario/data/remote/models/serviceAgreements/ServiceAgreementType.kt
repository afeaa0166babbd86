/*
 * Agreement kinds with integer codes, where Unknown is -1. The EU lists include TrackingTerms in
 * the full set but leave it out of the required set.
 */
package com.galrario.data.remote.models.serviceAgreements

import app.json.enums.IntValue

enum class ServiceAgreementType(override val value:Int):IntValue {

	TermsOfService(0),
	PrivacyPolicy(1),
	GdprTerms(2),
	TrackingTerms(3),
	Unknown(-1);
	
	
	
	companion object {
		
		val serviceAgreementListUS = listOf(
			TermsOfService,
			PrivacyPolicy
		)
		
		val requiredServiceAgreementListUS = listOf(
			TermsOfService,
			PrivacyPolicy
		)

		val serviceAgreementListEU = listOf(
			TermsOfService,
			GdprTerms,
			TrackingTerms,
			PrivacyPolicy
		)

		val requiredServiceAgreementListEU = listOf(
			TermsOfService,
			GdprTerms,
			PrivacyPolicy
		)
		
	}
}
