/*
 * Builds a table that turns a SurveyType ordinal into a case number: Sleep gives 1, VirtualCheckIn
 * gives 2 and EpworthSleepinessScale gives 3.
 */
package app.survey.mapping;

import com.galrario.data.remote.models.clinicalTrial.SurveyType;

public abstract class SurveyTypeMapping {
    public static final int[] $SwitchMap$com$galrario$data$remote$models$clinicalTrial$SurveyType;

    static {
        // The table has one slot per SurveyType constant, and any slot left unassigned stays 0,
        // which matches none of the case numbers.
        int[] surveyTypeMap = new int[SurveyType.values().length];
        // The empty catch means a constant that is missing at runtime leaves only its own slot at
        // 0, and the other assignments still run.
        try {
            surveyTypeMap[SurveyType.Sleep.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            surveyTypeMap[SurveyType.VirtualCheckIn.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            surveyTypeMap[SurveyType.EpworthSleepinessScale.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galrario$data$remote$models$clinicalTrial$SurveyType = surveyTypeMap;
    }
}
