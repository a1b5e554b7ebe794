#!/usr/bin/env bash
# filter-sources.sh SRC_JAVA STUBS_DIR EXCLUDES OUT
# Writes the source set that javac, kapt and kotlinc compile: SRC_JAVA (src/main/java) and every
# stand-in folder STUBS_DIR/*/ that is not a Maven module of its own (no pom.xml), less the
# files listed in EXCLUDES (one path or glob per line, relative to SRC_JAVA; "#" starts a comment).
set -euo pipefail
shopt -s globstar nullglob
SRC=$(cd "$1" && pwd); STUBS=$2; EXCL=$3; OUT=$4
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$SRC/." "$OUT/"
for d in "$STUBS"/*/; do [ -f "$d/pom.xml" ] || cp -r "$d." "$OUT/"; done
n=0
if [ -f "$EXCL" ]; then
  while read -r pat; do
    pat=${pat%%#*}; pat=${pat%"${pat##*[![:space:]]}"}
    [ -n "$pat" ] || continue
    for f in "$OUT"/$pat; do rm -rf "$f"; n=$((n+1)); done
  done < "$EXCL"
fi
echo "filter-sources: $n excluded"
