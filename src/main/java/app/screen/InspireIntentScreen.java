/*
 * A SectionItem subclass that adds a mutable InspireIntent field, which the constructor leaves
 * null until a caller assigns it.
 */
package app.screen;

import app.chart.ScreenId;

import java.util.List;

public final class InspireIntentScreen extends SectionItem {
    public InspireIntent intent;

    public InspireIntentScreen(String sectionId, String title, int sectionType, ScreenId screenId, List sectionGroups) {
        super(sectionId, title, sectionType, screenId, sectionGroups);
    }
}
