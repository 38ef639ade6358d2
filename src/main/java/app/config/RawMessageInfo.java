/*
 * Keeps a message's default instance, an info string and an object array, and unpacks an integer
 * flags value from the start of the info string.
 */
package app.config;

public final class RawMessageInfo implements MessageInfo {
    public final String info;
    public final Object[] objects;
    public final int flags;
    public final MessageLike schema;

    public RawMessageInfo(GeneratedMessage schema, String info, Object[] objects) {
        this.schema = schema;
        this.info = info;
        this.objects = objects;
        // The flags value is packed into the leading chars in 13-bit chunks.
        char first = info.charAt(0);
        // A first char below 55296 is the whole flags value, e.g. 65 gives flags 65.
        if (first < 55296) {
            this.flags = first;
            return;
        }

        // Otherwise each char at or above 55296 adds its low 13 bits at the next 13-bit offset,
        // and the first char below 55296 ends the value. Example: chars 55297 then 2 give (55297 &
        // 8191) = 6145, then 6145 | (2 << 13) = 22529.
        int result = first & 8191;
        int shift = 13;
        for (int i = 1; ; i++) {
            char c = info.charAt(i);
            if (c < 55296) {
                this.flags = result | (c << shift);
                return;
            }
            result |= (c & 8191) << shift;
            shift += 13;
        }
    }

    public final MessageLike getSchema() {
        return this.schema;
    }

    public final int getSyntax() {
        int flags = this.flags;
        // Bit 1 takes priority: flags 5 gives 1, flags 4 gives 3, and flags 0 gives 2.
        return (flags & 1) != 0 ? 1 : (flags & 4) == 4 ? 3 : 2;
    }

    public final String getInfo() {
        return this.info;
    }

    public final Object[] getObjects() {
        return this.objects;
    }
}
