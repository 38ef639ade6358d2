/*
 * Rewrites compiled Android resources so that two type ids of package 0x7f trade places, either
 * inside an apk or in text files that hold hex id literals. main reads the mode and the two type
 * ids into the static fields A and B, which mapType and map read, so those fields must be set
 * before any other method runs. In apk mode each zip entry is copied to a sibling temp file, with
 * resources.arsc patched through arsc and pkg and binary XML through xml, all editing a
 * little-endian buffer in place. The temp file then replaces the apk.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Swaps two resource type ids of package 0x7f, e.g. 0x01 and 0x03.
 *
 * aapt 1 always gives "attr" type id 0x01 (it aborts with "First type is not attr!" otherwise),
 * while aapt 2 builds (the ids the app's code uses literally) have attr at 0x7f03.
 * So: swap the type bytes in public.xml before aapt, let aapt build, then swap them back in
 * everything aapt wrote: resources.arsc, every compiled XML in the apk, R.java and R.txt.
 *
 *   java ResTypeSwap.java apk  FILE.apk  A B        rewrite the apk in place
 *   java ResTypeSwap.java text A B FILE...          rewrite 0x7fAAxxxx <-> 0x7fBBxxxx literals
 */
public class ResTypeSwap {
    static int A, B;

    public static void main(String[] args) throws IOException {
        if (args.length >= 4 && args[0].equals("apk")) {
            // Integer.decode reads 3, 0x03 and #03 alike, but a leading zero means octal, so 010
            // is 8.
            A = Integer.decode(args[2]); B = Integer.decode(args[3]);
            apk(Path.of(args[1]));
        } else if (args.length >= 3 && args[0].equals("text")) {
            A = Integer.decode(args[1]); B = Integer.decode(args[2]);
            for (int i = 3; i < args.length; i++) text(Path.of(args[i]));
        } else {
            System.err.println("usage: ResTypeSwap apk FILE A B | text A B FILE...");
            System.exit(2);
        }
    }

    /**
     * The same swap undoes itself: with A=1 and B=3, 1 becomes 3, 3 becomes 1 and 2 stays 2. If A
     * equals B, every id is left as it was.
     */
    static int mapType(int t) { return t == A ? B : t == B ? A : t; }

    /**
     * Only ids whose top byte is 0x7f change, and only their type byte. With A=1 and B=3,
     * 0x7f010005 masks to 0x7f000005 and becomes 0x7f030005, while 0x01010000 is returned as it
     * was.
     */
    static int map(int id) {
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >>> 16) & 0xff;
        return (id & 0xff00ffff) | (mapType(t) << 16);
    }

    /** Res_value at off: size(2) res0(1) dataType(1) data(4). */
    static void fixValue(ByteBuffer b, int off) {
        // Only reference and attribute values carry resource ids; integers or colours that look
        // like 0x7f ids keep their data.
        int dataType = b.get(off + 3) & 0xff;
        // TYPE_REFERENCE, TYPE_ATTRIBUTE, TYPE_DYNAMIC_REFERENCE, TYPE_DYNAMIC_ATTRIBUTE
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            b.putInt(off + 4, map(b.getInt(off + 4)));
        }
    }

    // ---------------------------------------------------------------- text (public.xml, R.java, R.txt)
    static final Pattern HEX = Pattern.compile("(0[xX]7[fF])([0-9a-fA-F]{2})([0-9a-fA-F]{4})");

    /**
     * Only 0x7f literals followed by exactly six hex digits match. The prefix and entry digits
     * keep their case, but a swapped type is written lowercase, so 0x7F01ABCD becomes 0x7F03ABCD
     * with A=1 and B=3. The file is rewritten even when nothing matched.
     */
    static void text(Path p) throws IOException {
        String s = Files.readString(p, StandardCharsets.UTF_8);
        Matcher m = HEX.matcher(s);
        StringBuilder out = new StringBuilder(s.length());
        while (m.find()) {
            int t = Integer.parseInt(m.group(2), 16);
            String tt = m.group(2);
            if (t == A || t == B) tt = String.format("%02x", mapType(t));
            m.appendReplacement(out, m.group(1) + tt + m.group(3));
        }
        m.appendTail(out);
        Files.writeString(p, out.toString(), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- apk
    static void apk(Path apk) throws IOException {
        // Output goes to a sibling temp file, and the apk is replaced only after every entry is
        // written, so an exception leaves the apk as it was.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".swap");
        try (ZipFile in = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (Enumeration<? extends ZipEntry> en = in.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                byte[] data;
                try (InputStream is = in.getInputStream(e)) { data = is.readAllBytes(); }
                String name = e.getName();
                if (name.equals("resources.arsc")) {
                    arsc(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                } else if ((name.equals("AndroidManifest.xml") || name.startsWith("res/"))
                        && data.length >= 8 && data[0] == 0x03 && data[1] == 0x00) {
                    xml(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                }
                // A fresh entry is used so that no compressed size or CRC from the input is
                // carried over to data that may have changed.
                ZipEntry o = new ZipEntry(name);
                o.setTime(e.getTime());
                // ZipOutputStream needs the size, compressed size and CRC of a stored entry before
                // putNextEntry, so these are computed from the possibly patched bytes.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setMethod(ZipEntry.STORED);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                } else {
                    o.setMethod(ZipEntry.DEFLATED);
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static int u16(ByteBuffer b, int off) { return b.getShort(off) & 0xffff; }

    static void arsc(ByteBuffer b) {
        if (u16(b, 0) != 0x0002) throw new IllegalStateException("not a resource table");
        int size = b.getInt(4);
        // Walks the top-level chunks: the header size gives the first child, and each chunk's own
        // size at offset 4 gives the next one. Only package chunks (0x0200) are patched.
        for (int pos = u16(b, 2); pos < size; pos += b.getInt(pos + 4)) {
            if (u16(b, pos) == 0x0200) pkg(b, pos);
        }
    }

    static void pkg(ByteBuffer b, int start) {
        int headerSize = u16(b, start + 2), size = b.getInt(start + 4);
        // Packages with another id are left untouched.
        if (b.getInt(start + 8) != 0x7f) return;
        // type string pool: index i names type id i+1 -> swap the two offsets
        int sp = start + b.getInt(start + 8 + 4 + 256);
        // In the string pool header, the string count is at offset 8 and the offset array follows
        // the header.
        int count = b.getInt(sp + 8), offsets = sp + u16(b, sp + 2);
        if (A > count || B > count) {
            throw new IllegalStateException("type id out of range: package has " + count + " types");
        }
        // Swapping the two name offsets makes type id A carry B's name. With A=1 and B=3, the
        // slots at offsets+0 and offsets+8 are swapped.
        int oa = offsets + 4 * (A - 1), ob = offsets + 4 * (B - 1);
        int va = b.getInt(oa);
        b.putInt(oa, b.getInt(ob));
        b.putInt(ob, va);

        for (int pos = start + headerSize; pos < start + size; pos += b.getInt(pos + 4)) {
            int type = u16(b, pos), ch = u16(b, pos + 2);
            if (type == 0x0202) {                                   // RES_TABLE_TYPE_SPEC_TYPE
                b.put(pos + 8, (byte) mapType(b.get(pos + 8) & 0xff));
            } else if (type == 0x0201) {                            // RES_TABLE_TYPE_TYPE
                int flags = b.get(pos + 9) & 0xff;
                // A nonzero flags byte means sparse or 16-bit offsets, which this entry walk
                // cannot read, so it throws instead of misreading them.
                if (flags != 0) throw new IllegalStateException("sparse/offset16 type chunks not supported");
                b.put(pos + 8, (byte) mapType(b.get(pos + 8) & 0xff));
                int entryCount = b.getInt(pos + 12), entriesStart = b.getInt(pos + 16);
                for (int i = 0; i < entryCount; i++) {
                    // The entry offset array starts right after the type chunk's header.
                    int off = b.getInt(pos + ch + 4 * i);
                    if (off == -1) continue;                         // NO_ENTRY
                    int e = pos + entriesStart + off;
                    int esize = u16(b, e), eflags = u16(b, e + 2);
                    if ((eflags & 0x0008) != 0) throw new IllegalStateException("compact entries not supported");
                    if ((eflags & 0x0001) != 0) {                   // FLAG_COMPLEX: ResTable_map_entry
                        b.putInt(e + 8, map(b.getInt(e + 8)));      // parent
                        int n = b.getInt(e + 12);
                        // Each ResTable_map is 12 bytes: a 4-byte name followed by an 8-byte
                        // Res_value. With n=2 and esize=16, the maps are at e+16 and e+28.
                        for (int j = 0, m = e + esize; j < n; j++, m += 12) {
                            b.putInt(m, map(b.getInt(m)));          // ResTable_map.name (an attr id)
                            fixValue(b, m + 4);
                        }
                    } else {
                        // A simple entry's Res_value follows its header directly.
                        fixValue(b, e + esize);
                    }
                }
            }
        }
    }

    static void xml(ByteBuffer b) {
        int size = b.getInt(4);
        for (int pos = u16(b, 2); pos < size; pos += b.getInt(pos + 4)) {
            int type = u16(b, pos), ch = u16(b, pos + 2), cs = b.getInt(pos + 4);
            if (type == 0x0180) {                                   // RES_XML_RESOURCE_MAP_TYPE
                // The resource map is an array of attribute ids. The loop stops at the end of the
                // chunk, so a trailing partial word is not touched.
                for (int p = pos + ch; p + 4 <= pos + cs; p += 4) b.putInt(p, map(b.getInt(p)));
            } else if (type == 0x0102) {                            // RES_XML_START_ELEMENT_TYPE
                int ext = pos + ch;
                int attrStart = u16(b, ext + 8), attrSize = u16(b, ext + 10), attrCount = u16(b, ext + 12);
                // Each attribute holds a namespace, a name and a raw value, 4 bytes each, so its
                // Res_value sits at 12. With attrStart 20 and attrSize 20, attribute i is read at
                // ext+32+20i.
                for (int i = 0; i < attrCount; i++) fixValue(b, ext + attrStart + i * attrSize + 12);
            } else if (type == 0x0104) {                            // RES_XML_CDATA_TYPE
                // CDATA holds a 4-byte string reference and then its Res_value.
                fixValue(b, pos + ch + 4);
            }
        }
    }
}
