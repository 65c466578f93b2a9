#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs that Maven copied into
# target/aar-files, puts their classes on the class path (target/classes) and links the app's
# res/ with theirs through Debian's aapt, writing R.java for the app and each library package
# and the resource package that Robolectric loads (target/resources.ap_).
set -euo pipefail
target=$1; res=$2; manifest=$3; framework=$4
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r"
dirs=(); packages=()
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); out="$target/aar/$name"
  rm -rf "$out"; mkdir -p "$out"; unzip -qo "$aar" -d "$out"
  for jar in "$out"/classes.jar "$out"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true
  done
  [ -d "$out/res" ] && dirs+=(-S "$out/res")
  if [ -s "$out/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M "$manifest" -S "$res" "${dirs[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
