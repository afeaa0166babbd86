/*
 * Languages with integer codes; Unknown takes -1.
 */
package com.galrario.data.remote.models.serviceAgreements

import app.json.enums.IntValue

enum class SupportedLanguage(override val value:Int):IntValue {

	EN(0),
	DE(1),
	FR(2),
	NL(3),
	Unknown(-1);
	
}
