/*
 * A SectionItem subclass adding no fields; its constructor passes section id, title, type, screen
 * id and groups through.
 */
package app.screen;

import app.chart.ScreenId;

import java.util.List;

public final class ResourcesScreen extends SectionItem {
    public ResourcesScreen(String sectionId, String title, int sectionType, ScreenId screenId, List sectionGroups) {
        super(sectionId, title, sectionType, screenId, sectionGroups);
    }
}
