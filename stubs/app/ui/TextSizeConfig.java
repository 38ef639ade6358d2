// Stand-in for Carbon's AutoSizeTextMode.
package app.ui;

public enum TextSizeConfig {
    None, Uniform
}
