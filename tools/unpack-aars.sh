#!/usr/bin/env bash
# Run by exec-maven-plugin in module android-libs (phase generate-resources).
#   unpack-aars.sh BUILD_DIR
# BUILD_DIR/aar/*.aar       -> classes into BUILD_DIR/classes        (the module's main output:
#                              a module that depends on android-libs gets it on its class path)
# BUILD_DIR/aar-test/*.aar  -> classes into BUILD_DIR/test-classes   (reached through
#                              <type>test-jar</type>, test scope)
#                              (stamp: skipped when the set of AAR files is unchanged)
# every main AAR            -> BUILD_DIR/android/aar/<artifact>-<version>/{res,R.txt,AndroidManifest.xml,assets}
#                              (read by tools/aapt2-package.sh or tools/aapt-package.sh in module app)
# Needs unzip (or falls back to the JDK's jar tool), sed, find.
set -euo pipefail
OUT=$(mkdir -p "$1" && cd "$1" && pwd)
WORK=$OUT/android

unzip_to() {   # unzip_to ZIP DIR [unzip options/entries...]
  local zip=$1 dir=$2; shift 2
  mkdir -p "$dir"
  if command -v unzip >/dev/null; then
    unzip -q -o "$zip" "$@" -d "$dir" || [ $? -eq 11 ]    # 11: no matching entry
  else
    (cd "$dir" && jar xf "$zip")
  fi
}

stamp_now=$( (ls -l "$OUT"/aar/*.aar "$OUT"/aar-test/*.aar 2>/dev/null || true) | awk '{print $5, $NF}')
if [ -f "$WORK/aar.stamp" ] && [ "$(cat "$WORK/aar.stamp")" = "$stamp_now" ] && [ -d "$OUT/classes" ]; then
  echo "unpack-aars: up to date"; exit 0
fi
rm -rf "$WORK" "$OUT/classes" "$OUT/test-classes"
mkdir -p "$WORK" "$OUT/classes" "$OUT/test-classes"
n=0
for scope in aar aar-test; do
  [ -d "$OUT/$scope" ] || continue
  if [ $scope = aar ]; then classes=$OUT/classes; else classes=$OUT/test-classes; fi
  for f in "$OUT/$scope"/*.aar; do
    [ -e "$f" ] || continue
    d=$WORK/$scope/$(basename "$f" .aar)
    unzip_to "$f" "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then
        unzip_to "$j" "$classes"
      fi
    done
    n=$((n+1))
  done
done
echo "$stamp_now" > "$WORK/aar.stamp"
echo "unpack-aars: $n AARs unpacked"
