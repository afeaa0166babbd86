package app.regions;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Static mutable list of two SupportedLanguage entries, built from US and then DE.
 */
public abstract class CountryConstants {
    public static final ArrayList countries = CollectionsKt.arrayListOf(new SupportedLanguage[]{new SupportedLanguage("US"), new SupportedLanguage("DE")});
}
