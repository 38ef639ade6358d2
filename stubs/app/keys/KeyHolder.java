package app.keys;

import java.util.HashSet;

/** Stand-in for Firebase analytics connector's set of reserved names. */
public class KeyHolder extends HashSet<String> {
}
