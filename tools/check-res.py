#!/usr/bin/env python3
"""Lists the resource references in the Java code that target/android/R.txt does not resolve.

Checks every R.<type>.<name> (android.R.* aside) and every numeric id literal 0x7fTTxxxx
(written in decimal, 2130xxxxxx-2147xxxxxx) in src/main/java and stubs: a name must exist with
that type, a number must be a resource of the type its type byte stands for. Prints each miss as
file:line and exits 1 if there is any. Run after `mvn -B -o -q generate-sources`:
python3 tools/check-res.py [source dirs...]
"""
import os
import re
import sys

# type byte -> resource type, as pinned in res/values/public*.xml (attr: see BUILD.md's swap)
TYPES = {0x03: "attr", 0x05: "color", 0x06: "dimen", 0x07: "drawable", 0x09: "id",
         0x0c: "layout", 0x11: "string", 0x12: "style"}
NAMED = re.compile(r"([\w.]*?)\bR\.(\w+)\.(\w+)")
NUMBER = re.compile(r"(?<![\w.])(21[3-4]\d{7})(?![\w.])")

def main():
    base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
    names, values = set(), {}
    with open(os.path.join(base, "target", "android", "R.txt")) as f:
        for line in f:
            parts = line.split()  # int <type> <name> <value> | int[] styleable <name> { ... }
            if len(parts) >= 4:
                names.add((parts[1], parts[2]))
                if parts[0] == "int":
                    values[int(parts[3], 16)] = (parts[1], parts[2])
    dirs = sys.argv[1:] or [os.path.join(base, "src", "main", "java"), os.path.join(base, "stubs")]
    misses = []
    for top in dirs:
        for root, _, files in os.walk(top):
            for fn in sorted(files):
                if not fn.endswith(".java"):
                    continue
                path = os.path.join(root, fn)
                with open(path, encoding="utf-8") as f:
                    for no, line in enumerate(f, 1):
                        where = "%s:%d" % (os.path.relpath(path, base), no)
                        for prefix, rtype, name in NAMED.findall(line):
                            if prefix != "android." and (rtype, name) not in names:
                                misses.append("%s: R.%s.%s" % (where, rtype, name))
                        for text in NUMBER.findall(line):
                            v = int(text)
                            if v >> 24 != 0x7f or (v >> 16) & 0xff >= 0x40:
                                continue  # not a resource id (e.g. 0x7f800000, a float mask)
                            want = TYPES.get((v >> 16) & 0xff, "unpinned type")
                            got = values.get(v)
                            if got is None or got[0] != want:
                                misses.append("%s: %s (0x%08x, %s) -> %s" % (where, text, v, want, got))
    for m in misses:
        print(m)
    print("%d unresolved" % len(misses), file=sys.stderr)
    return 1 if misses else 0

if __name__ == "__main__":
    sys.exit(main())
