package app.config;

/** Stand-in for protobuf-lite's Parser (a marker here; nothing parses). */
public interface MessageParser {
}
