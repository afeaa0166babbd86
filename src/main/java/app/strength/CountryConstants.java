/*
 * Provides one shared CountryEntity for the United States, built at class load from a fixed
 * identifier string, its display name, the code "US" and 0.
 */
package app.strength;

import app.profile2.CountryEntity;

public abstract class CountryConstants {

    public static final CountryEntity UNITED_STATES = new CountryEntity("8ca835d2-ab11-4957-a51a-78a62b075a77", "United States", "US", 0);

}
