// Stand-in for a protobuf-lite message class named in ConfigMessage3's message info.
package app.config;

public final class FieldCodec {
}
