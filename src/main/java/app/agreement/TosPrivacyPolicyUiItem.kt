package app.agreement

import androidx.databinding.ObservableField

/**
 * Terms of service and privacy policy shown as one item: the id and version are the terms', the
 * privacy policy keeps its own; the value 1 is passed as the list view type.
 */
data class TosPrivacyPolicyUiItem(val id: String, val version: String, val termsOfService: List<ParagraphEntity>, val privacyPolicy: List<ParagraphEntity>, val name: Int, val privacyPolicyId: String, val privacyPolicyVersion: String, val type: ConsentType = ConsentType.TosPrivacyPolicy): ServiceAgreementUiItem(type, version, id, ObservableField(name), 1)
