#!/usr/bin/env bash
# Generates R.java (app + every AAR package) and a binary resource APK with Debian's aapt (v1),
# plus Robolectric's com/android/tools/test_config.properties.
# Usage: android-res.sh <basedir> <build-dir>   (called by maven-antrun-plugin in generate-sources)
set -euo pipefail; shopt -s nullglob
BASE=$1; TARGET=$2
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
AAR=$TARGET/aar
GEN=$TARGET/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APK=$TARGET/resources.ap_
CFG=$TARGET/test-classes/com/android/tools/test_config.properties
# packages besides the manifest's whose R class the code imports or uses unqualified (same resources, one table)
APP_R_PACKAGES="app app.res app.payment app.push app.feature.filters res resources com.torveto.lottepass persnmarket.lotuslibs"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# unpack each AAR once; put classes.jar (+ libs/*.jar) classes into target/classes
mkdir -p "$AAR" "$TARGET/classes"
export RPATCH_LIST=$TARGET/aar/removed-attrs.txt
for f in "$TARGET"/aar-files/*.aar; do
  d=$AAR/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    [ -d "$d/res" ] && python3 "$(dirname "$0")/aar-res-fix.py" "$d/res"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$TARGET/classes"
  done
done

app_pkg=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
args=(-S "$RES")
pkgs=($APP_R_PACKAGES)
for d in "$AAR"/*/; do
  d=${d%/}
  # old com.android.support res clash with androidx attrs ("already defined with incompatible format"):
  # leave their res out; their R classes are still generated (--extra-packages) from the androidx resources
  case $(basename "$d") in com.android.support.*) ;; *)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi ;; esac
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN"; mkdir -p "$GEN" "$(dirname "$CFG")"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" "${args[@]}" -I "$FRAMEWORK" \
  -J "$GEN" --extra-packages "$extra" -F "$APK" \
  $( [ -d "$ASSETS" ] && echo -A "$ASSETS" )

python3 "$(dirname "$0")/r-patch.py" "$RPATCH_LIST" "$GEN"

cat > "$CFG" <<CFGEOF
android_merged_manifest=$MANIFEST
android_merged_resources=$RES
android_merged_assets=$ASSETS
android_resource_apk=$APK
android_custom_package=$app_pkg
CFGEOF
echo "aapt: app=$app_pkg, $(( ${#args[@]} / 2 )) res dirs, ${#pkgs[@]} extra packages"
