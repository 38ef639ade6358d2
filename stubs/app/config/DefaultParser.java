// Stand-in for protobuf-lite's DefaultInstanceBasedParser.
package app.config;

public class DefaultParser implements MessageParser {
}
