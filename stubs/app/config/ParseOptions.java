// Stand-in for protobuf-lite's ExtensionRegistryLite (a parameter type only).
package app.config;

public class ParseOptions {
}
