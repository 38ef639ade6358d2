// Stand-in for protobuf-lite's Reader (a parameter type only).
package app.io;

public interface MessageInput {
}
