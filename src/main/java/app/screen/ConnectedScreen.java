/*
 * A SectionItem subclass with no fields of its own; its constructor passes all five arguments
 * unchanged.
 */
package app.screen;

import app.chart.ScreenId;

import java.util.List;

public final class ConnectedScreen extends SectionItem {
    public ConnectedScreen(String sectionId, String title, int sectionType, ScreenId screenId, List sectionGroups) {
        super(sectionId, title, sectionType, screenId, sectionGroups);
    }
}
