/*
 * One shared static instance whose CropState field stays null until something assigns it.
 */
package app.crop;

import app.state.CropState;

public final class ConfigHolder {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public CropState state;
}
