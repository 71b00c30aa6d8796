#!/usr/bin/env bash
# Unpacks the androidx AARs, puts their classes on the class path and makes R with Debian's aapt.
# Usage: gen-resources.sh PROJECT_DIR BUILD_DIR
set -euo pipefail
base=$1 out=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
pkgs=() res=()
for aar in "$out"/aars/*/*.aar; do
    dir=${aar%.aar}
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$out/classes"; fi
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
if ! log=$(aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
        -S "$base/src/main/res" "${res[@]}" --extra-packages "$extra" \
        -J "$out/generated-sources/r" -F "$out/resources.ap_" 2>&1); then
    echo "$log" >&2
    exit 1
fi
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.lordatix.startvlive
PROPS
