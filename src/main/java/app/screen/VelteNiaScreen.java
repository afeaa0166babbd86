/*
 * A SectionItem subclass that adds two mutable LocalDateTime fields, startTime and endTime, both
 * null until assigned after construction.
 */
package app.screen;

import app.chart.ScreenId;

import java.time.LocalDateTime;
import java.util.List;

public final class VelteNiaScreen extends SectionItem {
    public LocalDateTime startTime;
    public LocalDateTime endTime;

    public VelteNiaScreen(String sectionId, String title, int sectionType, ScreenId screenId, List sectionGroups) {
        super(sectionId, title, sectionType, screenId, sectionGroups);
    }
}
