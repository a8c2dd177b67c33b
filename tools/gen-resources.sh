#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AAR libraries that Maven listed,
# puts their classes on the class path, and links the app's and the libraries' resources with
# Debian's aapt into R.java (one per package) and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

runtime=$(tr ':' '\n' < "$T/aar-runtime.txt")
args=(); pkgs=()
for aar in $(tr ':' '\n' < "$T/aar-test.txt"); do
  d="$T/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  out="$T/test-classes"
  grep -qxF "$aar" <<< "$runtime" && out="$T/classes"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  [ "$out" = "$T/classes" ] || continue
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] || continue
  # Debian's aapt (v1) does not take three aapt2-only forms; rewrite them in the unpacked copy.
  find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e \
    's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
     s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
     s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  args+=(-S "$d/res")
done

aapt package -f -m --auto-add-overlay -S src/main/res "${args[@]}" -A src/main/assets \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
