/*
 * A SectionItem subclass with no extra state; its constructor forwards all five arguments
 * unchanged to SectionItem.
 */
package app.screen;

import app.chart.ScreenId;

import java.util.List;

public final class ReminderScreen extends SectionItem {
    public ReminderScreen(String sectionId, String title, int sectionType, ScreenId screenId, List sectionGroups) {
        super(sectionId, title, sectionType, screenId, sectionGroups);
    }
}
