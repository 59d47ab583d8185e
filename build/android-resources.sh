#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml): makes the Android parts that Maven itself can't.
#  1. Puts the classes of every AAR dependency (copied by maven-dependency-plugin into target/aar)
#     into target/classes, so that they are on the compile and test class paths.
#  2. Compiles src/main/res with the AARs' res/ by Debian's aapt against framework-res.apk, writing
#     R.java for com.sf.mylibrary and for each AAR's package, and the resource apk.
#  3. Writes the test_config.properties through which Robolectric finds that apk and the manifest.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
gen="$target/generated-sources/r"
out="$target/android"
mkdir -p "$target/classes" "$gen" "$out"

res_args=(-S "$base/src/main/res")
packages=()
for file in "$target"/aar/*.aar; do
  aar="$target/aar/$(basename "$file" .aar)"
  [ "$aar/AndroidManifest.xml" -nt "$file" ] || { rm -rf "$aar"; unzip -q -o "$file" -d "$aar"
    # Debian's aapt knows no <id> tag in values: write those ids in the older <item type="id"> form.
    find "$aar" -path '*/res/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    touch "$aar/AndroidManifest.xml"; }
  [ -f "$aar/classes.jar" ] && unzip -qq -o "$aar/classes.jar" -x 'META-INF/*' -d "$target/classes" 2>/dev/null || true  # 11: nothing under META-INF, 1: an empty jar
  for jar in "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/*' -d "$target/classes" 2>/dev/null || true  # 11: nothing under META-INF, 1: an empty jar
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

extra=()
if [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" -J "$gen" -F "$out/resources.ap_" "${extra[@]}"

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.sf.mylibrary
PROPS
