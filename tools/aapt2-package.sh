#!/usr/bin/env bash
# Run by exec-maven-plugin in module app (phase generate-sources).
#   aapt2-package.sh APP_MAIN_DIR APP_BUILD_DIR LIBS_ANDROID_DIR FRAMEWORK_EXT_APK R_PACKAGE [EXTRA_R_PACKAGES]
# Compiles the app's res + manifest together with every library's res (unpacked by
# unpack-aars.sh into LIBS_ANDROID_DIR/aar/*) with aapt2 (Debian package "aapt" ships
# /usr/bin/aapt2, Android 10's) against API 29's framework-res.apk, and writes:
#   APP_BUILD_DIR/generated-sources/r/**/R.java      app R + one R per library package, same ids
#   APP_BUILD_DIR/android/resources.ap_              resources.arsc + binary XML + manifest + assets
#   APP_BUILD_DIR/android/R.txt                      all symbols with their final ids
#   APP_BUILD_DIR/generated-test-resources/android/com/android/tools/test_config.properties
# aapt2 takes the AARs' res/ as they are. FRAMEWORK_EXT_APK (tools/framework-ext.sh) adds the
# public framework resources of API 30-35 that framework-res.apk lacks. R_PACKAGE is the package
# of the app's R (the manifest's package is the application id); EXTRA_R_PACKAGES (colon-separated)
# get the same R. A library R that src/main/java already holds (a decompiled R.java) is not written.
# Needs: apt-get install aapt android-framework-res
set -euo pipefail
MAIN=$(cd "$1" && pwd)      # the folder with AndroidManifest.xml, res/, assets/
OUT=$(mkdir -p "$2" && cd "$2" && pwd)
LIBS=$(cd "$3" && pwd)
FRAMEWORK_EXT=$4
RPKG=$5
EXTRA=${6:-}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$MAIN/AndroidManifest.xml
APP_RES=$MAIN/res
APP_ASSETS=$MAIN/assets
WORK=$OUT/android
GEN=$OUT/generated-sources/r
command -v aapt2 >/dev/null || { echo "aapt2 not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$WORK/flat" "$GEN"; mkdir -p "$WORK/flat" "$GEN"

R_ARGS=()
declare -A LIB_RTXT=()
for d in "$LIBS"/aar/*/; do
  [ -d "$d" ] || continue
  n=$(basename "$d")
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o "$WORK/flat/$n.zip"
    R_ARGS+=(-R "$WORK/flat/$n.zip")   # later -R wins on conflicts
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && LIB_RTXT[$p]="${LIB_RTXT[$p]:-} ${d}R.txt"
    # the Facebook SDK's umbrella package com.facebook: R of all its parts
    case $p in com.facebook.*) LIB_RTXT[com.facebook]="${LIB_RTXT[com.facebook]:-} ${d}R.txt";; esac
  fi
done
if [ -d "$APP_RES" ]; then
  aapt2 compile --dir "$APP_RES" -o "$WORK/flat/app.zip"
  R_ARGS+=(-R "$WORK/flat/app.zip")     # last overlay wins: app over libraries
fi
rm -rf "$WORK/assets"; mkdir -p "$WORK/assets"
for a in "$LIBS"/aar/*/assets; do [ -d "$a" ] && cp -r "$a/." "$WORK/assets/"; done
[ -d "$APP_ASSETS" ] && cp -r "$APP_ASSETS/." "$WORK/assets/"

EXTRA_ARGS=(); [ -n "$EXTRA" ] && EXTRA_ARGS=(--extra-packages "$EXTRA")
aapt2 link -o "$WORK/resources.ap_" -I "$FRAMEWORK_RES" -I "$FRAMEWORK_EXT" --manifest "$MANIFEST" \
  "${R_ARGS[@]}" --auto-add-overlay -A "$WORK/assets" \
  --custom-package "$RPKG" "${EXTRA_ARGS[@]}" --java "$GEN" --output-text-symbols "$WORK/R.txt"

PKG=$RPKG
SRC_JAVA=$MAIN/java
# One R class per library package, holding only that library's symbols (from its R.txt) with
# the app's final ids, as the Android Gradle plugin does. (--extra-packages would write the
# whole app R into each of ~35 packages: ~80 MB of source, javac ~10 s slower.)
for p in "${!LIB_RTXT[@]}"; do
  [ "$p" = "$PKG" ] && continue
  [ -f "$SRC_JAVA/${p//.//}/R.java" ] && continue
  dir=$GEN/${p//.//}; mkdir -p "$dir"
  # shellcheck disable=SC2086
  awk -v pkg="$p" -f "$(dirname "$0")/gen-lib-r.awk" "$WORK/R.txt" ${LIB_RTXT[$p]} > "$dir/R.java"
done
TC=$OUT/generated-test-resources/android/com/android/tools
mkdir -p "$TC"
cat > "$TC/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_resources=$APP_RES
android_merged_assets=$WORK/assets
android_resource_apk=$WORK/resources.ap_
android_custom_package=$PKG
PROPS
echo "aapt2-package: app $PKG + ${#LIB_RTXT[@]} library R packages"
