// Stand-in for protobuf-lite's switch map over MethodToInvoke: the case each method number runs (1
// new instance, 2 new builder, 3 message info, 4 default instance, 5 parser, 6 and 7 the memoized
// initialization flag).
package app.config;

public final class MethodOrdinals {
    public static final int NEW_MUTABLE_INSTANCE = 1;
    public static final int NEW_BUILDER = 2;
    public static final int[] ordinals = {1, 2, 3, 4, 5, 6, 7};
}
