#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar: their classes go on the class path, their res/ and
# assets/ are compiled with the app's by aapt into R and the resource APK that Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar-x" "$T/assets" "$T/r"
mkdir -p "$T/aar-x" "$T/assets" "$T/r" "$T/classes" "$T/test-classes/com/android/tools"
res=() pkgs=
for a in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
    d=$T/aar-x/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    case $a in */test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
    [ "$out" = "$T/classes" ] || continue
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets/"
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs=$pkgs${pkgs:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -A "$T/assets" --extra-packages "$pkgs" -J "$T/r" -F "$T/resources.apk"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=com.prirator.RealSubscribers
PROPS
