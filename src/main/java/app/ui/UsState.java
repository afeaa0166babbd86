/*
 * Lists the U.S. states together with the District of Columbia, several territories and freely
 * associated states, and three armed-forces codes. Each constant has a two-letter abbreviation, a
 * fixed integer reported through IntValue, and a string resource for its display label. The label
 * resource id is what CodeSource.getCode returns, so callers resolve it through Android resources
 * to show the name. The abbreviation is a plain public field, and no method here reads it.
 */
package app.ui;

import app.json.enums.IntValue;
import app.listener.CodeSource;

public enum UsState implements IntValue, CodeSource {

    /**
     * Values run from 0 to 60 in declaration order, so here value equals ordinal(). getValue
     * reports the explicit number, so a new constant needs its own value, and existing numbers
     * must not shift.
     */
    Alabama("AL", 0, R.string.us_state_alabama_label),
    Alaska("AK", 1, R.string.us_state_alaska_label),
    AmericanSamoa("AS", 2, R.string.us_state_american_samoa_label),
    Arizona("AZ", 3, R.string.us_state_arizona_label),
    Arkansas("AR", 4, R.string.us_state_arkansas_label),
    ArmedForcesAmericas("AA", 5, R.string.us_state_armed_forces_americas_label),
    ArmedForcesCanada("AE", 6, R.string.us_state_armed_forces_canada_label),
    ArmedForcesPacific("AP", 7, R.string.us_state_armed_forces_pacific_label),
    California("CA", 8, R.string.us_state_california_label),
    Colorado("CO", 9, R.string.us_state_colorado_label),
    Connecticut("CT", 10, R.string.us_state_connecticut_label),
    Delaware("DE", 11, R.string.us_state_delaware_label),
    DistrictOfColumbia("DC", 12, R.string.us_state_district_of_columbia_label),
    FederatedStatesOfMicronesia("FM", 13, R.string.us_state_federated_states_of_micronesia_label),
    Florida("FL", 14, R.string.us_state_florida_label),
    Georgia("GA", 15, R.string.us_state_georgia_label),
    Guam("GU", 16, R.string.us_state_guam_label),
    Hawaii("HI", 17, R.string.us_state_hawaii_label),
    Idaho("ID", 18, R.string.us_state_idaho_label),
    Illinois("IL", 19, R.string.us_state_illinois_label),
    Indiana("IN", 20, R.string.us_state_indiana_label),
    Iowa("IA", 21, R.string.us_state_iowa_label),
    Kansas("KS", 22, R.string.us_state_kansas_label),
    Kentucky("KY", 23, R.string.us_state_kentucky_label),
    Louisiana("LA", 24, R.string.us_state_louisiana_label),
    Maine("ME", 25, R.string.us_state_maine_label),
    MarshallIslands("MH", 26, R.string.us_state_marshall_islands_label),
    Maryland("MD", 27, R.string.us_state_maryland_label),
    Massachusetts("MA", 28, R.string.us_state_massachusetts_label),
    Michigan("MI", 29, R.string.us_state_michigan_label),
    Minnesota("MN", 30, R.string.us_state_minnesota_label),
    Mississippi("MS", 31, R.string.us_state_mississippi_label),
    Missouri("MO", 32, R.string.us_state_missouri_label),
    Montana("MT", 33, R.string.us_state_montana_label),
    Nebraska("NE", 34, R.string.us_state_nebraska_label),
    Nevada("NV", 35, R.string.us_state_nevada_label),
    NewHampshire("NH", 36, R.string.us_state_new_hampshire_label),
    NewJersey("NJ", 37, R.string.us_state_new_jersey_label),
    NewMexico("NM", 38, R.string.us_state_new_mexico_label),
    NewYork("NY", 39, R.string.us_state_new_york_label),
    NorthCarolina("NC", 40, R.string.us_state_north_carolina_label),
    NorthDakota("ND", 41, R.string.us_state_north_dakota_label),
    Ohio("OH", 42, R.string.us_state_ohio_label),
    Oklahoma("OK", 43, R.string.us_state_oklahoma_label),
    Oregon("OR", 44, R.string.us_state_oregon_label),
    Palau("PW", 45, R.string.us_state_palau_label),
    Pennsylvania("PA", 46, R.string.us_state_pennsylvania_label),
    PuertoRico("PR", 47, R.string.us_state_puerto_rico_label),
    RhodeIsland("RI", 48, R.string.us_state_rhode_island_label),
    SouthCarolina("SC", 49, R.string.us_state_south_carolina_label),
    SouthDakota("SD", 50, R.string.us_state_south_dakota_label),
    Tennessee("TN", 51, R.string.us_state_tennessee_label),
    Texas("TX", 52, R.string.us_state_texas_label),
    Utah("UT", 53, R.string.us_state_utah_label),
    Vermont("VT", 54, R.string.us_state_vermont_label),
    VirginIslands("VI", 55, R.string.us_state_virgin_islands_label),
    Virginia("VA", 56, R.string.us_state_virginia_label),
    Washington("WA", 57, R.string.us_state_washington_label),
    WestVirginia("WV", 58, R.string.us_state_west_virginia_label),
    Wisconsin("WI", 59, R.string.us_state_wisconsin_label),
    Wyoming("WY", 60, R.string.us_state_wyoming_label);

    /**
     * Arguments come in the order abbreviation, value, label resource, which differs from the
     * order of the fields below.
     */
    UsState(String abbreviation, int value, int labelResId) {
        this.value = value;
        this.labelResId = labelResId;
        this.abbreviation = abbreviation;
    }

    /**
     * Satisfies CodeSource with the label string resource id rather than the abbreviation, for
     * example R.string.us_state_texas_label for Texas.
     */
    @Override
    public final int getCode() {
        return this.labelResId;
    }

    /**
     * Reports the explicit value, for example Alabama 0, Texas 52 and Wyoming 60.
     */
    @Override
    public final int getValue() {
        return this.value;
    }

    /**
     * String resource id of the human-readable label, which must be resolved through Resources
     * before display.
     */
    public final int labelResId;
    /**
     * Two-letter uppercase code such as TX; looking up a constant by code means searching
     * values(), since nothing here indexes it.
     */
    public final String abbreviation;
    /**
     * Integer reported through IntValue, independent of declaration order even though the two
     * match today.
     */
    public final int value;
}
