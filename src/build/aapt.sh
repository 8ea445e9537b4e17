#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aars, puts its classes.jar (and its libs/*.jar) into target/classes, then runs Debian's aapt
# over the app's res/ and every AAR's res/: R for the app and for each AAR's package, and
# target/resources.ap_, the resource package that Robolectric loads (src/test/resources/com/android/tools).
set -euo pipefail
framework="$1"
cd "$(dirname "$0")/../.."
mkdir -p target/classes target/generated-sources/r
res=(-S src/main/res)
for file in target/aars/*.aar; do
    dir="${file%.aar}"
    [ -d "$dir" ] && [ "$dir" -nt "$file" ] || { rm -rf "$dir"; unzip -qo "$file" -d "$dir"
        # aapt (version 1) knows <item type="id"> but not aapt2's <id> tag
        find "$dir" -path '*/res/values*/*.xml' -exec sed -i -E 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} +; }
done
packages=()
for aar in target/aars/*/; do
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
    done
    [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ] && res+=(-S "$aar"res)
    pkg=$(grep -o 'package="[^"]*"' "$aar"AndroidManifest.xml | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
    -A src/main/assets -I "$framework" -J target/generated-sources/r --extra-packages "$extra" \
    -F target/resources.ap_
