package app.io;

/** Stand-in for protobuf-lite's Reader (a parameter type only). */
public interface MessageInput {
}
