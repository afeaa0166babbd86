/*
 * Callback contract that receives either a BadgeSectionUiData for an error or a chosen
 * SleepFeature.
 */
package sleep;

public interface FeatureListener {

    void onError(BadgeSectionUiData data);

    void onFeatureSelected(SleepFeature feature);
}
