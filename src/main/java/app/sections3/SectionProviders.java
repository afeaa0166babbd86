package app.sections3;

import app.mapper.ComponentFactory;

public abstract class SectionProviders {
    /**
     * ComponentFactory index 10 builds a new Mp4AbsenceCheck on every get().
     */
    public static final ComponentFactory mp4AbsenceCheckFactory = new ComponentFactory(10);
}
