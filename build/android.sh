#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven puts no AAR on a class path: this unpacks each AAR that
# maven-dependency-plugin listed (classes into target/classes, or target/test-classes for test-only
# ones), links the app's resources with theirs through Debian's aapt into R sources and a resources
# APK, and writes the test config from which Robolectric reads the manifest, APK and package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target W=$PWD/target/aar
rm -rf "$W" "$T/generated-sources/r"
mkdir -p "$W/ids/values" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
runtime=$(tr ':' '\n' < "$T/aars-runtime.txt")
res=() pkgs=()
for aar in $(tr ':' '\n' < "$T/aars-test.txt"); do
  d=$W/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  out=$T/test-classes
  if grep -qxF "$aar" <<< "$runtime"; then out=$T/classes; fi
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
  done
  if [ -d "$d/res" ]; then
    # aapt 1 reads neither <id name=.../> in values nor a format on an android: attribute
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name=\("[^"]*"\)[^/]*\/>/<item type="id" name=\1\/>/g' \
      -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" \(name="android:\)/<attr \1/g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
done
# some libraries use an id before the file that defines it: declare every @+id up front
{
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$W"/*/res 2>/dev/null | sort -u | sed 's|@+id/\(.*\)|<item type="id" name="\1"/>|'
  echo '</resources>'
} > "$W/ids/values/ids.xml"
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -S "$W/ids" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=zenroro.luoculture
PROPS
