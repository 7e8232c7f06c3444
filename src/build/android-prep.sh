#!/usr/bin/env bash
# Called by Maven (antrun, generate-sources) after dependency:copy-dependencies put
# the AAR files in target/aar/{main,test}. It
#  1. unpacks every AAR to target/aar/{main,test}/<name>/,
#  2. extracts their classes.jar (+ libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (test-only AARs) - so they are on every class path,
#  3. runs aapt: R.java for the app and for every AAR package that has
#     resources (-> target/generated-sources/r), plus target/app.ap_ for Robolectric.
# usage: android-prep.sh <target-dir> <framework.jar|apk> <AndroidManifest.xml> <res-dir>
set -euo pipefail
target=$1 fw=$2 manifest=$3 appres=$4
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt" >&2; exit 1; }
x() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else mkdir -p "$2"; (cd "$2" && jar xf "$1"); fi; }
res=() pkgs=()
for scope in main test; do
  out=$target/classes; [ $scope = test ] && out=$target/test-classes
  mkdir -p "$out"
  for f in "$target/aar/$scope"/*.aar; do
    [ -e "$f" ] || continue
    d=${f%.aar}; rm -rf "$d"; x "$f" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$j" ] && x "$j" "$out"; done
    [ -s "$d/R.txt" ] || continue                       # no resources -> no R class
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
    [ -d "$d/res" ] || continue
    # aapt2-only syntax that aapt 1 rejects: <id name="x"/> -> <item type="id" name="x"/>
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    # android:lStar (API 31) is not in Debian's API 29 framework-res.apk
    find "$d/res" -path '*/values*/*.xml' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
    res+=(-S "$d/res")
  done
  rm -f "$out/META-INF/MANIFEST.MF"
done
gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -S "$appres" "${res[@]}" -I "$fw" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" \
  -J "$gen" -F "$target/app.ap_"
echo "android-prep: ${#pkgs[@]} AAR packages with resources; R.java in $gen; resources in $target/app.ap_"
