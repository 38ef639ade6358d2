/*
 * Contract for configuring auto-sized text: a configuration object, minimum and maximum sizes, and
 * step granularity.
 */
package app.shape;

import app.ui.TextSizeConfig;

public interface AutoSizeable {
    void setAutoSizeText(TextSizeConfig textSizeConfig);
    void setMinTextSize(float minTextSize);
    void setMaxTextSize(float maxTextSize);
    void setAutoSizeStepGranularity(float autoSizeStepGranularity);
}
