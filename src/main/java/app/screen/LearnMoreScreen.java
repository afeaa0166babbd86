package app.screen;

import app.chart.ScreenId;

import java.time.LocalDateTime;
import java.util.List;

/**
 * Arguments pass unchanged to SectionItem; startTime and endTime hold the active survey trial's dates.
 */
public final class LearnMoreScreen extends SectionItem {
    public LocalDateTime startTime;
    public LocalDateTime endTime;

    public LearnMoreScreen(String sectionId, String title, int sectionType, ScreenId screenId, List sectionGroups) {
        super(sectionId, title, sectionType, screenId, sectionGroups);
    }
}
