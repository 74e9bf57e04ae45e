#!/usr/bin/env bash
# Run by Maven (generate-sources) after copy-dependencies has put the AARs under target/aar.
# Unpacks each AAR's classes (test-only ones to test-classes), links the app's and the AARs'
# resources with Debian's aapt into R classes and a resource apk, and writes the
# test_config.properties through which Robolectric finds that apk.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
rm -rf "$target/aar/unpacked" "$target/generated-sources/r"
mkdir -p "$target/aar/unpacked" "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$target"/aar/test/*/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/unpacked/$name
    unzip -q -o "$aar" -d "$dir"
    classes=$target/test-classes
    if [ -e "$target/aar/main/$name-aar/$name.aar" ]; then
        classes=$target/classes
        if [ -d "$dir/res" ]; then
            res_args+=(-S "$dir/res")
        fi
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$classes"
    fi
done

apk=$target/resources.ap_
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -0 ttf -F "$apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.syrotec.telugucalendar
EOF
