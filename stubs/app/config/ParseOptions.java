package app.config;

/** Stand-in for protobuf-lite's ExtensionRegistryLite (a parameter type only). */
public class ParseOptions {
}
