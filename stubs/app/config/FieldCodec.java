package app.config;

/** Stand-in for a protobuf-lite message class named in ConfigMessage3's message info. */
public final class FieldCodec {
}
