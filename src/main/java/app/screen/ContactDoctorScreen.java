/*
 * A SectionItem subclass with no extra state; each constructor argument goes straight to
 * SectionItem's constructor.
 */
package app.screen;

import app.chart.ScreenId;

import java.util.List;

public final class ContactDoctorScreen extends SectionItem {
    public ContactDoctorScreen(String sectionId, String title, int sectionType, ScreenId screenId, List sectionGroups) {
        super(sectionId, title, sectionType, screenId, sectionGroups);
    }
}
