/*
 * Class with no members whose private constructor prevents any instance.
 */
package no.nordicsemi.android.support.v18.scanner;

public final class R_2 {
	private R_2() {
	}
}
