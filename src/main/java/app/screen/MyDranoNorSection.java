package app.screen;

import app.chart.ScreenId;

import java.util.List;

/**
 * Marker subtype for the MyDranoNor menu row; arguments pass unchanged to SectionItem.
 */
public final class MyDranoNorSection extends SectionItem {
    public MyDranoNorSection(String sectionId, String title, int sectionType, ScreenId screenId, List sectionGroups) {
        super(sectionId, title, sectionType, screenId, sectionGroups);
    }
}
