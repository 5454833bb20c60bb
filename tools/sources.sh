#!/usr/bin/env bash
# App sources of the build (exec-maven-plugin, phase generate-sources):
#
#   sources.sh BASEDIR OUT
#
# copies src/main/java into OUT, less the files listed in tools/not-in-build.txt (one path
# relative to src/main/java a line; text after '#' is a comment). OUT is the source folder
# that kotlinc and javac compile.
set -euo pipefail
BASEDIR=$1 OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$BASEDIR/tools/not-in-build.txt" > "$OUT.excluded"
tar -C "$BASEDIR/src/main/java" -cf - --exclude-from="$OUT.excluded" . | tar -C "$OUT" -xf -
echo "sources: $(find "$OUT" -type f | wc -l) files in the build, $(wc -l < "$OUT.excluded") listed out"
