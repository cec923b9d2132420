#!/usr/bin/env bash
# Android build step for plain Maven (run in generate-sources): unpacks the AARs that
# copy-dependencies put under target/aar/<scope>/, puts their classes on the classpath, and runs one
# Debian aapt over the app's res and the AARs' res, writing R for the app and the library packages.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r

res_dirs=()
packages=()
for aar in $T/aar/*/*.aar; do
    [ -e "$aar" ] || continue
    scope=$(basename "$(dirname "$aar")")
    name=$(basename "$aar" .aar)
    dir=$T/aars/$name
    if [ ! -e "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        out=$T/classes
        [ "$scope" = test ] && out=$T/test-classes
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || true
        done
        # aapt v1 does not read some aapt2 syntax: rewrite it once here
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
            find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        fi
        touch "$dir/.done"
    fi
    [ "$scope" = test ] && continue
    if [ -d "$dir/res" ]; then
        res_dirs+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

ap=$T/resources.ap_
if [ ! -e "$ap" ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml pom.xml $T/aar -newer "$ap" -print -quit)" ]; then
    extra=$(IFS=:; echo "${packages[*]}")
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
        -S src/main/res "${res_dirs[@]}" --extra-packages "$extra" \
        -J $T/generated-sources/r -F "$ap"
fi

# Robolectric reads the merged manifest and the resource table from here
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$ap
EOF
