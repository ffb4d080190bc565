#!/usr/bin/env bash
# Android resources for a Maven build, with Debian's aapt2 (package "aapt": /usr/bin/aapt2, "2.19-debian").
# Called by maven-antrun-plugin in generate-sources (see pom.xml); can also be run by hand after
# `mvn initialize` (which copies the AARs to target/aar-files/ and writes target/aar-order.txt).
#
#   1. unzip every AAR  target/aar-files/<scope>/<g>.<a>-<v>.aar -> target/aar/<scope>/<g>.<a>-<v>/
#   2. aapt2 compile each AAR's res/ and src/main/res
#   3. pinned ids: every R.java checked in under src/main/java -> target/res/stable-ids.txt (aapt2 --stable-ids)
#   4. aapt2 link: all AAR res as overlays (dependencies first, app last), -I android.jar ->
#      target/res/resources.ap_ + target/res/R.txt
#   5. check that every checked-in R.java id got exactly its pinned value (build fails otherwise)
#   6. R.java for each AAR package (symbols from the AAR's own R.txt, values from the linked R.txt; non-final)
#      and for the app package unless it is checked in, and for EXTRA_R_PACKAGES (the app's modules without a
#      checked-in R.java; only the names their code uses) -> target/generated-sources/r
#   7. target/generated-test-resources/robolectric/com/android/tools/test_config.properties
set -euo pipefail

BASE=$(cd "$(dirname "${BASH_SOURCE[0]}")/.." && pwd)
B=${BUILD_DIR:-$BASE/target}
AAPT2=${AAPT2:-$(command -v aapt2 || echo /usr/lib/android-sdk/build-tools/debian/aapt2)}
# The framework to link against: Debian's API-29 framework-res.apk (package android-framework-res).
ANDROID_JAR=${ANDROID_JAR:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=${ANDROID_MANIFEST:-$BASE/src/main/AndroidManifest.xml}
APP_RES=${APP_RES:-$BASE/src/main/res}
ASSETS=${APP_ASSETS:-$BASE/src/main/assets}
JAVA_SRC=${JAVA_SRC:-$BASE/src/main/java}

R=$B/res; GEN=$B/generated-sources/r; TCFG=$B/generated-test-resources/robolectric/com/android/tools
mkdir -p "$B/aar" "$R/compiled" "$GEN" "$TCFG"
[ -x "$AAPT2" ] || { echo "build-res.sh: aapt2 not found (apt-get install aapt)" >&2; exit 1; }
[ -f "$ANDROID_JAR" ] || { echo "build-res.sh: $ANDROID_JAR missing" >&2; exit 1; }
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

unzip_to() { # zip dir
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

# ---- 1. unzip AARs (only when new or changed) ----
for f in "$B"/aar-files/*/*.aar; do
  [ -e "$f" ] || continue
  scope=$(basename "$(dirname "$f")"); name=$(basename "$f" .aar); d=$B/aar/$scope/$name
  if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip_to "$f" "$d"
    # a library built against the old support library (android.support.*) is jetified, as the Android Gradle plugin
    # does (build-tools/Jetify.java): AndroidX libraries and the support library itself stay as they are
    if [[ ! "$name" =~ ^(androidx|com\.android\.support|com\.google\.android)\. ]] && [ -f "$d/classes.jar" ] \
        && unzip -p "$d/classes.jar" | grep -ac 'android/support/' > /dev/null; then
      mkdir -p "$B/aar-jetified"
      java -cp "$B/build-tools/jetifier/*" "$BASE/build-tools/Jetify.java" "$f" "$B/aar-jetified/$name.aar"
      rm -rf "$d"; mkdir -p "$d"; unzip_to "$B/aar-jetified/$name.aar" "$d"
    fi
    touch "$d/.unpacked"
  fi
done

# AARs whose resources go into the apk, lowest priority first: the reverse of Maven's resolution order
# (target/aar-order.txt from dependency:list, pre-order), so a library comes before the libraries that use it.
LIBS=()
if [ -f "$B/aar-order.txt" ]; then
  while read -r coord; do
    IFS=: read -r g a t v s <<<"$coord"
    [ "$s" = test ] && continue
    d=$B/aar/$s/$g.$a-$v
    [ -d "$d" ] && LIBS=("$d" "${LIBS[@]}")
  done < <(grep -E '^ +[^ ]+:[^ ]+:aar:' "$B/aar-order.txt" | sed 's/^ *//; s/ .*//')
else
  for d in "$B"/aar/{compile,runtime,provided}/*/; do [ -d "$d" ] && LIBS+=("${d%/}"); done
fi

# ---- 2. aapt2 compile (per AAR, cached) ----
OVERLAYS=()
for d in "${LIBS[@]}"; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  z=$R/compiled/$(basename "$d").zip
  if [ ! -f "$z" ] || [ "$d/.unpacked" -nt "$z" ]; then "$AAPT2" compile --dir "$d/res" -o "$z"; fi
  OVERLAYS+=(-R "$z")
done
rm -f "$R/compiled/app.zip"
if [ -d "$APP_RES" ]; then "$AAPT2" compile --dir "$APP_RES" -o "$R/compiled/app.zip"; OVERLAYS+=(-R "$R/compiled/app.zip"); fi

# ---- 3. pinned ids from the checked-in R.java files (hex or decimal values, styleable skipped) ----
CHECKED_IN_R=$(find "$JAVA_SRC" -name R.java 2>/dev/null | sort || true)
: > "$R/pinned.txt"
for f in $CHECKED_IN_R; do
  awk '
    /class[ \t]+[A-Za-z_][A-Za-z0-9_]*[ \t]*\{/ { match($0, /class[ \t]+[A-Za-z_][A-Za-z0-9_]*/); t = substr($0, RSTART, RLENGTH); sub(/class[ \t]+/, "", t) }
    t != "styleable" && t != "R" && /static[ \t]+(final[ \t]+)?int[ \t]+[A-Za-z0-9_]+[ \t]*=[ \t]*(0[xX][0-9a-fA-F]+|[0-9]+)[ \t]*;/ {
      s = $0; sub(/.*static[ \t]+(final[ \t]+)?int[ \t]+/, "", s); n = s; sub(/[ \t]*=.*/, "", n)
      v = s; sub(/^[^=]*=[ \t]*/, "", v); sub(/[ \t]*;.*/, "", v)
      if (v ~ /^0[xX]/) { v = tolower(substr(v, 3)); while (length(v) < 8) v = "0" v; v = "0x" v } else v = sprintf("0x%08x", v + 0)
      print t, n, v
    }' "$f" >> "$R/pinned.txt"
done
sort -u "$R/pinned.txt" -o "$R/pinned.txt"
dups=$(awk '{k=$1" "$2; if (k in v && v[k] != $3) print k": "v[k]" vs "$3; v[k]=$3}' "$R/pinned.txt")
[ -z "$dups" ] || { echo "build-res.sh: conflicting pinned ids in checked-in R.java files:" >&2; echo "$dups" >&2; exit 1; }
awk -v p="$APP_PKG" '{print p ":" $1 "/" $2 " = " $3}' "$R/pinned.txt" > "$R/stable-ids.txt"

# ---- 4. aapt2 link ----
LINK=("$AAPT2" link -o "$R/resources.ap_" -I "$ANDROID_JAR" --manifest "$MANIFEST" --auto-add-overlay
      --stable-ids "$R/stable-ids.txt" --emit-ids "$R/emitted-ids.txt" --output-text-symbols "$R/R.txt"
      --non-final-ids --no-version-vectors)
[ -d "$ASSETS" ] && LINK+=(-A "$ASSETS")
"${LINK[@]}" "${OVERLAYS[@]}" 2> >(grep -v "Unknown chunk type '200'" >&2)

# ---- 5. every checked-in id must have its pinned value ----
awk 'NR == FNR { if ($1 == "int") got[$2" "$3] = $4; next }
     { k = $1" "$2; if (!(k in got)) { missing++; next } if (tolower(got[k]) != $3) { print "  " k ": pinned " $3 ", linked " got[k]; bad++ } }
     END { if (missing) printf "build-res.sh: note: %d pinned names have no resource (ids reserved only)\n", missing > "/dev/stderr"; exit bad ? 1 : 0 }' \
  "$R/R.txt" "$R/pinned.txt" || { echo "build-res.sh: pinned ids not honoured" >&2; exit 1; }

# ---- 6. R.java per package (non-final, like library R classes) ----
rm -rf "$GEN"; mkdir -p "$GEN"
write_r() { # package  symbols-file(R.txt format; only its names are used)
  local pkg=$1 syms=$2 out=$GEN/${1//.//}/R.java
  [ -f "$JAVA_SRC/${pkg//.//}/R.java" ] && return 0          # checked in: keep it (its ids are pinned)
  [ -f "$out" ] && return 0
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    NR == FNR { if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); arr[$2" "$3] = v } else val[$2" "$3] = $4; next }
    $1 == "int" || $1 == "int[]" { k = $2" "$3; if (seen[k]++) next; types[$2] = 1
      if ($1 == "int[]") { if (k in arr) body[$2] = body[$2] "    public static int[] " $3 " = " arr[k] ";\n" }
      else if (k in val) body[$2] = body[$2] "    public static int " $3 " = " val[k] ";\n" }
    END {
      print "/* Generated by build-res.sh from aapt2 R.txt. */\npackage " pkg ";\n\npublic final class R {\n  private R() {}"
      for (t in types) if (body[t] != "") printf "  public static final class %s {\n    private %s() {}\n%s  }\n", t, t, body[t]
      print "}"
    }' "$R/R.txt" "$syms" > "$out"
}
write_r "$APP_PKG" "$R/R.txt"
# source modules of the app whose R.java is not checked in: only the names their code uses (R.<type>.<name> in the
# files of that package or importing its R), from the linked R.txt like the others
EXTRA_R_PACKAGES=${EXTRA_R_PACKAGES-com.aliyun.player.alivcplayerexpand}
for pkg in $EXTRA_R_PACKAGES; do
  q=${pkg//./\\.}
  { grep -rlE --include='*.java' --include='*.kt' "^(package $q|import $q\.R);?[[:space:]]*$" "$JAVA_SRC" || true; } \
    | { xargs -r grep -ohE '\bR\.[a-z]+\.[A-Za-z0-9_]+' || true; } | sort -u \
    | awk 'NR == FNR { split($0, p, "."); used[p[2]" "p[3]] = 1; next } ($2" "$3) in used' - "$R/R.txt" > "$R/syms.tmp"
  write_r "$pkg" "$R/syms.tmp"
done
declare -A PKG_SYMS=()   # several AARs may share a package: merge their symbol lists
for d in "${LIBS[@]}"; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKG_SYMS[$pkg]+="$d/R.txt "
done
for pkg in "${!PKG_SYMS[@]}"; do
  # shellcheck disable=SC2086
  cat ${PKG_SYMS[$pkg]} > "$R/syms.tmp"; write_r "$pkg" "$R/syms.tmp"
done
rm -f "$R/syms.tmp"

# ---- 7. Robolectric's build-system properties (binary resources mode) ----
mkdir -p "$B/empty-assets"
cat > "$TCFG/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_assets=$( [ -d "$ASSETS" ] && echo "$ASSETS" || echo "$B/empty-assets" )
android_resource_apk=$R/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "build-res.sh: linked $(( ${#OVERLAYS[@]} / 2 )) resource sets, $(wc -l < "$R/pinned.txt") pinned ids, $(find "$GEN" -name R.java | wc -l) R classes generated"
