package app.config;

/** Stand-in for protobuf-lite's DefaultInstanceBasedParser. */
public class DefaultParser implements MessageParser {
}
