// Stand-in for a crop library's shared state (a field type only).
package app.state;

public class CropState {
}
