package app.ui;

/** Stand-in for Carbon's AutoSizeTextMode. */
public enum TextSizeConfig {
    None, Uniform
}
