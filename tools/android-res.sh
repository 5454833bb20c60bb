#!/usr/bin/env bash
# Android resource + AAR step of the Maven build (exec-maven-plugin, phase generate-sources).
#
#   android-res.sh BASEDIR TARGET FRAMEWORK_RES [full|slim] [EXTRA_PACKAGES]
#
#  1. unpacks every AAR Maven resolved (target/aar/main.txt and test.txt, written by
#     dependency:build-classpath) into target/aar/<artifact>-<version>/
#  2. copies each AAR's classes.jar (+ libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (test-only AARs such as androidx.test:monitor): Maven puts no AAR
#     on a class path, but target/classes is on the class path of kotlinc, javac and surefire
#  3. patches the few aapt2-only constructs in AAR resources that Debian's aapt (aapt1) rejects
#  4. runs aapt over src/main/res (first = highest priority) + every AAR's res/, linked against
#     framework-res.apk: target/android/resources.ap_ (for Robolectric) and R.java for the app,
#     plus one R per library package:
#       full (default): aapt --extra-packages (every R holds every id; ~2 MB of source each)
#       slim          : each library R holds only the symbols of its own R.txt, with the app's ids
#     EXTRA_PACKAGES (p1:p2) get the app's whole R as well, in both modes
set -euo pipefail
shopt -s inherit_errexit nullglob

BASEDIR=$1 TARGET=$2 FRAMEWORK_RES=$3 R_MODE=${4:-full} EXTRA=${5:-}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: run ./setup.sh (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: run ./setup.sh" >&2; exit 1; }

AAR_DIR=$TARGET/aar
OUT=$TARGET/android
GEN=$TARGET/generated-sources/r
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
mkdir -p "$AAR_DIR" "$OUT" "$TARGET/classes" "$TARGET/test-classes"

# what the framework we link against knows: its API level (29 for Debian's) and its attr names
FW_API=$("$AAPT" dump badging "$FRAMEWORK_RES" | sed -n "s/^sdkVersion:'\([0-9]*\)'.*/\1/p")
FW_ATTRS=$AAR_DIR/framework-attrs.txt
"$AAPT" dump resources "$FRAMEWORK_RES" | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#android:attr/##' | sort -u > "$FW_ATTRS"

# Debian's aapt is aapt1; AARs are built with aapt2. Rewrite what aapt1 rejects (own copy, in place).
fix_res_for_aapt1() {           # $1 = res dir
  local res=$1 macros d v a
  # resource dirs for a newer API than framework-res.apk (color-v31 uses @android:color/system_*
  # and android:lStar): aapt1 cannot link them; drop them, the lower-API variants remain
  for d in "$res"/*/; do
    v=$(basename "$d" | grep -oE -- '-v[0-9]+' | tr -d -- '-v' || true)
    if [ -n "$v" ] && [ "$v" -gt "$FW_API" ]; then rm -rf "$d"; fi
  done
  # <id name="x"/>                        -> <item type="id" name="x"/>       ("Found tag id where item is expected")
  # <dimen name="x">30%</dimen>           -> <item name="x" type="dimen">30%</item>  ("Fraction types not allowed")
  # <attr format=".." name="android:x"/>  -> <attr name="android:x"/>         ("Attribute android:x has already been defined")
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  # <attr name="android:x"/> in a styleable, x unknown to the framework (android:lStar): drop it
  for a in $(grep -rhoE '<attr name="android:[A-Za-z0-9_]+"' "$res" | sed -E 's/.*android:([^"]*)"/\1/' | sort -u); do
    grep -qx "$a" "$FW_ATTRS" || find "$res" -path '*/values*' -name '*.xml' \
      -exec sed -i -E "s#<attr name=\"android:$a\"[[:space:]]*/>##g" {} +
  done
  # "@id/x" before (or without) any "@+id/x": aapt1 fails, aapt2 does not
  find "$res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  # <macro name="m">?attr/x</macro> (aapt2 only, material): inline every @macro/m, drop the definitions
  macros=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$res" || true)
  if [ -n "$macros" ]; then
    sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' <<<"$macros" > "$res/../macros.sed"
    grep -rlE '@macro/|<macro ' "$res" | xargs sed -i -E -f "$res/../macros.sed" -e '/<macro name=/d'
  fi
}

unpack() {                      # $1 = path of the .aar in the local repo; sets $dir
  local aar=$1
  dir=$AAR_DIR/$(basename "$aar" .aar)
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then fix_res_for_aapt1 "$dir/res"; fi
    touch "$dir/.unpacked"
  fi
}

classes_into() {                # $1 = unpack dir, $2 = class output dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
}

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN < <(split "$AAR_DIR/main.txt")   # Maven's resolution order: declare top libraries first
mapfile -t ALL  < <(split "$AAR_DIR/test.txt")

RES_ARGS=(-S "$BASEDIR/src/main/res")
[ -d "$BASEDIR/src/main/assets" ] && RES_ARGS+=(-A "$BASEDIR/src/main/assets")
declare -A IS_MAIN=() PKG_RTXT=()
for aar in "${MAIN[@]}"; do
  IS_MAIN[$aar]=1
  unpack "$aar"
  classes_into "$dir" "$TARGET/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ]; then PKG_RTXT[$pkg]="${PKG_RTXT[$pkg]:-} $dir/R.txt"; fi
done
for aar in "${ALL[@]}"; do
  [ -n "${IS_MAIN[$aar]:-}" ] && continue
  unpack "$aar"
  classes_into "$dir" "$TARGET/test-classes"
done

rm -rf "$GEN"; mkdir -p "$GEN"
AAPT_ARGS=(package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK_RES" "${RES_ARGS[@]}"
           -J "$GEN" -F "$OUT/resources.ap_" --output-text-symbols "$OUT")
if [ "$R_MODE" = full ]; then
  AAPT_ARGS+=(--extra-packages "$(printf '%s\n' "${!PKG_RTXT[@]}" $(tr ':' ' ' <<<"$EXTRA") | sort | paste -sd:)")
elif [ -n "$EXTRA" ]; then
  AAPT_ARGS+=(--extra-packages "$EXTRA")
fi
echo "+ $AAPT ${AAPT_ARGS[*]}" | cut -c1-400
"$AAPT" "${AAPT_ARGS[@]}"

if [ "$R_MODE" = slim ]; then
  for pkg in "${!PKG_RTXT[@]}"; do
    files=()
    for f in ${PKG_RTXT[$pkg]}; do if [ -s "$f" ]; then files+=("$f"); fi; done
    [ ${#files[@]} -gt 0 ] || continue
    mkdir -p "$GEN/${pkg//.//}"
    cat "${files[@]}" | awk -v pkg="$pkg" -f "$BASEDIR/tools/slim-r.awk" - "$OUT/R.txt" > "$GEN/${pkg//.//}/R.java"
  done
fi

# Robolectric 4.18.1 reads a text manifest (android_merged_manifest). Library manifests are not
# merged in: their <provider>s (androidx.startup) would only matter to an app that relies on them.
cp "$MANIFEST" "$OUT/AndroidManifest.xml"
echo "android-res: ${#MAIN[@]} main AARs, $(( ${#ALL[@]} - ${#MAIN[@]} )) test-only AARs," \
     "$(find "$GEN" -name R.java | wc -l) R.java ($R_MODE), framework API $FW_API"
