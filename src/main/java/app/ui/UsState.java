package app.ui;

import app.json.enums.IntValue;
import app.listener.CodeSource;

/**
 * Each entry pairs a postal abbreviation, a stable int value from 0 to 60, and a label resource
 * id.
 */
public enum UsState implements IntValue, CodeSource {

    /**
     * Values run 0 to 60 in declaration order; keep them unique when adding entries.
     */
    Alabama("AL", 0, 2131886101),
    Alaska("AK", 1, 2131886102),
    AmericanSamoa("AS", 2, 2131886112),
    Arizona("AZ", 3, 2131886113),
    Arkansas("AR", 4, 2131886114),
    ArmedForcesAmericas("AA", 5, 2131886115),
    ArmedForcesCanada("AE", 6, 2131886116),
    ArmedForcesPacific("AP", 7, 2131886117),
    California("CA", 8, 2131886127),
    Colorado("CO", 9, 2131886145),
    Connecticut("CT", 10, 2131886146),
    Delaware("DE", 11, 2131886147),
    DistrictOfColumbia("DC", 12, 2131886152),
    FederatedStatesOfMicronesia("FM", 13, 2131886155),
    Florida("FL", 14, 2131886156),
    Georgia("GA", 15, 2131886157),
    Guam("GU", 16, 2131886158),
    Hawaii("HI", 17, 2131886177),
    Idaho("ID", 18, 2131886178),
    Illinois("IL", 19, 2131886179),
    Indiana("IN", 20, 2131886180),
    Iowa("IA", 21, 2131886205),
    Kansas("KS", 22, 2131886206),
    Kentucky("KY", 23, 2131886207),
    Louisiana("LA", 24, 2131886218),
    Maine("ME", 25, 2131886219),
    MarshallIslands("MH", 26, 2131886220),
    Maryland("MD", 27, 2131886221),
    Massachusetts("MA", 28, 2131886222),
    Michigan("MI", 29, 2131886223),
    Minnesota("MN", 30, 2131886224),
    Mississippi("MS", 31, 2131886225),
    Missouri("MO", 32, 2131886226),
    Montana("MT", 33, 2131886227),
    Nebraska("NE", 34, 2131886228),
    Nevada("NV", 35, 2131886229),
    NewHampshire("NH", 36, 2131886230),
    NewJersey("NJ", 37, 2131886231),
    NewMexico("NM", 38, 2131886232),
    NewYork("NY", 39, 2131886233),
    NorthCarolina("NC", 40, 2131886234),
    NorthDakota("ND", 41, 2131886235),
    Ohio("OH", 42, 2131886236),
    Oklahoma("OK", 43, 2131886237),
    Oregon("OR", 44, 2131886238),
    Palau("PW", 45, 2131886239),
    Pennsylvania("PA", 46, 2131886240),
    PuertoRico("PR", 47, 2131886241),
    RhodeIsland("RI", 48, 2131886242),
    SouthCarolina("SC", 49, 2131886250),
    SouthDakota("SD", 50, 2131886251),
    Tennessee("TN", 51, 2131886299),
    Texas("TX", 52, 2131886300),
    Utah("UT", 53, 2131886386),
    Vermont("VT", 54, 2131886387),
    VirginIslands("VI", 55, 2131886388),
    Virginia("VA", 56, 2131886389),
    Washington("WA", 57, 2131886390),
    WestVirginia("WV", 58, 2131886391),
    Wisconsin("WI", 59, 2131886392),
    Wyoming("WY", 60, 2131886393);

    UsState(String abbreviation, int value, int labelResId) {
        this.value = value;
        this.labelResId = labelResId;
        this.abbreviation = abbreviation;
    }

    /**
     * getCode returns the label resource id, not the abbreviation or value.
     */
    @Override
    public final int getCode() {
        return this.labelResId;
    }

    /**
     * getValue returns the stored int, so reordering constants does not change it.
     */
    @Override
    public final int getValue() {
        return this.value;
    }

    public final int labelResId;
    public final String abbreviation;
    public final int value;
}
