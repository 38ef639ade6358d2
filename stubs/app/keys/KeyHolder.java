// Stand-in for Firebase analytics connector's set of reserved names.
package app.keys;

import java.util.HashSet;

public class KeyHolder extends HashSet<String> {
}
