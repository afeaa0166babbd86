/*
 * Holds a ServiceAgreementDao in a public read-only property for other code to use.
 */
package app.agreement2

import app.db.ServiceAgreementDao

class AgreementHolder(val serviceAgreementDao: ServiceAgreementDao)
