package app.state;

/** Stand-in for a crop library's shared state (a field type only). */
public class CropState {
}
