#!/usr/bin/env bash
# Packages the app's resources with the libraries' (unpacked by unpack-aars.sh) through Debian's
# aapt into the resource apk that Robolectric reads, writes R for the app and each library
# package, and points Robolectric at the manifest and the apk.
# Usage: aapt.sh <repository root> <android-libs target> <app target>
set -euo pipefail
root=$(cd "$1" && pwd)
libs=$(cd "$2" && pwd)
target=$3
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
args=()
while read -r res; do args+=(-S "$res"); done < "$libs/aar-res.txt"
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$root/src/main/res" "${args[@]}" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(cat "$libs/aar-packages.txt")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_custom_package=app.nerita.adopt.me.pets
PROPS
