#!/usr/bin/env bash
# framework-ext.sh ANDROID_ALL_JAR OUT_DIR
# Debian's framework-res.apk is API 29. Newer AndroidX/Material resources reference public
# framework resources that API 35 has (android:attr/lStar, @android:color/system_*, ...).
# This writes OUT_DIR/framework-ext.apk: a package "android" (id 0x01) that declares, at their
# real ids, the public resources of android-all's android.R that framework-res.apk lacks, with
# dummy values. It is only a link-time include: at run time Robolectric's SDK 35 resources
# answer for these ids. Runs once per android-all jar (stamp).
set -euo pipefail
JAR=$1
OUT=$(mkdir -p "$2" && cd "$2" && pwd)
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
[ -f "$OUT/framework-ext.apk" ] && [ "$(cat "$OUT/stamp" 2>/dev/null)" = "$JAR" ] && exit 0
W=$OUT/work; rm -rf "$W"; mkdir -p "$W/classes" "$W/ext/res/values"
types="attr color dimen bool string integer drawable"
for t in $types; do unzip -q -o "$JAR" "android/R\$$t.class" -d "$W/classes"; done
aapt dump resources "$FRAMEWORK_RES" | sed -n 's/.* android:\([a-z]*\)\/\([A-Za-z0-9_.]*\):.*/\1 \2/p' | sort -u > "$W/have.txt"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for t in $types; do
    javap -constants -cp "$W/classes" "android.R\$$t" \
      | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \(-\?[0-9]*\);/\1 \2/p' \
      | while read -r name val; do
          grep -qx "$t $name" "$W/have.txt" && continue
          id=$(printf '0x%08x' "$val")
          case $t in
            attr) echo "  <attr name=\"$name\"/>";;
            color|drawable) echo "  <$t name=\"$name\">#00000000</$t>";;
            dimen) echo "  <dimen name=\"$name\">0dp</dimen>";;
            bool) echo "  <bool name=\"$name\">false</bool>";;
            string) echo "  <string name=\"$name\"></string>";;
            integer) echo "  <integer name=\"$name\">0</integer>";;
          esac
          echo "  <public type=\"$t\" name=\"$name\" id=\"$id\"/>"
        done
  done
  echo '</resources>'
} > "$W/ext/res/values/ext.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$W/ext/AndroidManifest.xml"
aapt package -f -x -M "$W/ext/AndroidManifest.xml" -S "$W/ext/res" -F "$OUT/framework-ext.apk"
echo "$JAR" > "$OUT/stamp"
echo "framework-ext: $(grep -c '<public' "$W/ext/res/values/ext.xml") resources"
