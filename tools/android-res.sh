#!/usr/bin/env bash
# Android resource + AAR step for a Maven build (run by exec-maven-plugin in generate-sources).
# Needs: Debian packages aapt (10.0.0) and android-framework-res (API 29), unzip, perl.
#   $1 = ${project.basedir}  $2 = ${project.build.directory}  $3 = a java (>= 17) to run tools/ResTypeSwap.java
# Inputs : $2/aars/*.aar       compile/runtime AARs  } copied by maven-dependency-plugin
#          $2/aars-test/*.aar  test-only AARs        } copy-dependencies
#          $1/src/main/res, $1/src/main/assets, $1/src/main/AndroidManifest.xml
# Outputs: $2/classes/                       every AAR's classes.jar (+ libs/*.jar) extracted
#          $2/test-classes/                  the same for test-only AARs (androidx.test monitor...)
#          $2/generated-sources/aapt/         R.java for the app package and every AAR package
#          $2/android/resources.apk           compiled resources (+assets) that Robolectric loads
#          $2/generated-test-resources/robolectric/com/android/tools/test_config.properties
set -euo pipefail
BASE=$(cd "$1" && pwd); T=$(cd "$2" && pwd); JAVA=${3:-java}; TOOLS=$(cd "$(dirname "$0")" && pwd)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "android-res.sh: needs Debian packages: apt-get install -y aapt android-framework-res" >&2; exit 1; }
MANIFEST=$BASE/src/main/AndroidManifest.xml
PKG=$(perl -ne 'if (/<manifest\b/../>/) { print "$1\n" if /\bpackage="([^"]+)"/ }' "$MANIFEST" | head -1)
[ -n "$PKG" ] || { echo "android-res.sh: no package= in $MANIFEST" >&2; exit 1; }
A=$T/android; GEN=$T/generated-sources/aapt; CFG=$T/generated-test-resources/robolectric/com/android/tools
mkdir -p "$A" "$GEN" "$CFG" "$T/classes"
APK=$A/resources.apk

# up to date?  (apk newer than every input)
if [ -f "$APK" ] && [ -f "$CFG/test_config.properties" ] && \
   [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/assets" "$MANIFEST" "$T/aars" "$T/aars-test" "$TOOLS" -newer "$APK" -print -quit 2>/dev/null)" ]; then
  echo "android-res.sh: resources up to date"; exit 0
fi

# 0. test-only AARs (Robolectric needs androidx.test:monitor): classes only
mkdir -p "$T/test-classes"
for f in "$T"/aars-test/*.aar; do
  [ -f "$f" ] || continue
  unzip -qo -p "$f" classes.jar > "$A/t.jar" && unzip -qo "$A/t.jar" -d "$T/test-classes"
done
rm -f "$A/t.jar" "$T/test-classes/META-INF/MANIFEST.MF"

# values syntax that aapt 2 accepts and aapt 1 rejects:  <id name=x/>,  format= on an android: attr
# inside a declare-styleable, and a fraction (30%) written as a <dimen>
aapt1_values() {
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
    s#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="$1"/>#g;
    s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
    s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g;
    s#<dimen name="([^"]+)">\s*(-?[0-9.]+%p?)\s*</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g'
}

S=(); PKGS=()
rm -rf "$T/aar"; mkdir -p "$T/aar"
for f in "$T"/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
  # 1. library classes onto the class path (target/classes)
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  # 2. library package (for its R class)
  p=$(perl -ne 'if (/<manifest\b/../>/) { print "$1\n" if /\bpackage="([^"]+)"/ }' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
  [ -d "$d/res" ] || continue
  # 3. make the AAR's (aapt2-compiled) res readable by aapt 1 + API 29 framework
  find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
  aapt1_values "$d/res"
  S+=(-S "$d/res")
done

rm -f "$T/classes/META-INF/MANIFEST.MF"

# 4. every id named anywhere (aapt 1 rejects a forward @id/ reference that aapt 2 accepts)
mkdir -p "$A/gen-res/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' --include='*.xml' "$BASE/src/main/res" "$T"/aar/*/res 2>/dev/null \
    | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$A/gen-res/values/ids_all.xml"

# 5. merged assets (app first)
rm -rf "$A/assets"; mkdir -p "$A/assets"
for d in "$T"/aar/*/assets; do [ -d "$d" ] && cp -r "$d/." "$A/assets/"; done
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$A/assets/"

# 6. the app's manifest, compiled into the apk (Robolectric's PackageParser reads the apk's binary
#    manifest: theme, activities, application class). aapt 1 knows only API 29 attributes: strip
#    any android:* attribute it rejects. uses-sdk is added when the manifest has none.
cp "$MANIFEST" "$A/AndroidManifest.xml"
for i in 1 2 3 4 5 6 7 8 9 10; do
  bad=$(aapt package -f -M "$A/AndroidManifest.xml" -I "$FRAMEWORK" -F "$A/probe.apk" 2>&1 \
        | sed -nE "s/.*No resource identifier found for attribute '([^']+)' in package 'android'.*/\1/p" | sort -u || true)
  [ -z "$bad" ] && break
  for b in $bad; do
    echo "android-res.sh: manifest attribute android:$b is newer than API 29, dropped for aapt" >&2
    perl -0pi -e "s#\\s+android:$b=\"[^\"]*\"##g" "$A/AndroidManifest.xml"
  done
done
rm -f "$A/probe.apk"
SDK_ARGS=()
grep -q '<uses-sdk' "$A/AndroidManifest.xml" || SDK_ARGS=(--min-sdk-version "${MIN_SDK:-21}" --target-sdk-version "${TARGET_SDK:-29}")

# 7. aapt 1 insists that attr is type 0x01; aapt 2 builds (and the app's literal ids) have it at
#    0x7f03. When public.xml pins attrs to another type byte, swap that byte with 01 in the copy of
#    public.xml, build, then swap back in the apk (arsc + compiled XML), R.java and R.txt.
#    (The app's res is built from a copy, target/android/app-res, never edited in place.)
rm -rf "$A/app-res"; cp -r "$BASE/src/main/res" "$A/app-res"; APPRES=$A/app-res
aapt1_values "$APPRES"
ATTR_T=$(cat "$APPRES"/values*/public.xml 2>/dev/null | tr '\n' ' ' | grep -oE '<public[^>]*type="attr"[^>]*>' \
         | grep -oE 'id="0[xX]7[fF][0-9a-fA-F]{2}' | head -1 | cut -c9-10 || true)
SWAP=
if [ -n "$ATTR_T" ] && [ "$((16#$ATTR_T))" -ne 1 ]; then
  SWAP=$((16#$ATTR_T))
  "$JAVA" "$TOOLS/ResTypeSwap.java" text 1 "$SWAP" "$APPRES"/values*/public.xml
fi

# 8. aapt: app res first (it wins), then generated ids, then the libraries
rm -rf "$GEN"; mkdir -p "$GEN"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$PKG" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$A/AndroidManifest.xml" -I "$FRAMEWORK" "${SDK_ARGS[@]}" \
  -S "$APPRES" -S "$A/gen-res" "${S[@]}" \
  -A "$A/assets" -J "$GEN" --extra-packages "$EXTRA" \
  --output-text-symbols "$A" -F "$APK.tmp"
if [ -n "$SWAP" ]; then
  "$JAVA" "$TOOLS/ResTypeSwap.java" apk "$APK.tmp" 1 "$SWAP"
  find "$GEN" -name R.java -print0 | xargs -0 "$JAVA" "$TOOLS/ResTypeSwap.java" text 1 "$SWAP" "$A/R.txt"
fi
mv "$APK.tmp" "$APK"

# 9. Robolectric's build-system API (read by org.robolectric.internal.DefaultManifestFactory)
cat > "$CFG/test_config.properties" <<P
android_merged_manifest=$A/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$PKG
P
echo "android-res.sh: $PKG + ${#PKGS[@]} libraries -> $APK"
