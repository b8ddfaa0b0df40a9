#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, after the AARs are copied into target/aar:
# Debian's aapt builds R.java (for the app and every library package) and resources.ap_ from the
# app's and the AARs' resources, each AAR's classes go on the class path, and Robolectric's
# test_config.properties points at aapt's output.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
out=target
framework=/usr/share/android-framework-res/framework-res.apk
res_args=(-S src/main/res)
packages=()
for file in "$out"/aar/*.aar; do
    aar=${file%.aar}
    rm -rf "$aar" && mkdir -p "$aar" && (cd "$aar" && jar xf "$base/$file")
    if [ -d "$aar/res" ]; then
        # Debian's aapt knows ids only in their <item type="id"> form.
        find "$aar/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
        res_args+=(-S "$aar/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$out/generated-sources/r" "$out/classes" "$out/test-classes/com/android/tools"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets -I "$framework" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
for jar in "$out"/aar/*/classes.jar "$out"/aar/*/libs/*.jar; do
    [ -f "$jar" ] && (cd "$out/classes" && jar xf "$base/$jar")
done
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$base/$out/resources.ap_
android_custom_package=com.jaldevex.rrbexams
PROPS
