// Stand-in for protobuf-lite's Parser (a marker here; nothing parses).
package app.config;

public interface MessageParser {
}
