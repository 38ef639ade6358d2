// Stand-in for protobuf-lite's MessageInfo (a marker here).
package app.config;

public interface MessageInfo {
}
