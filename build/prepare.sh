#!/usr/bin/env bash
# Unzips the AARs, puts their classes where javac and the tests find them (the output folder), and links the
# app's resources and every AAR's with Debian's aapt: R.java for each R package and the resource package.
set -e
aars=$1; framework=$2; out=$3; classes=$4
mkdir -p "$classes" "$out/generated-sources/r"
for aar in "$aars"/*.aar; do
  d=${aar%.aar}
  [ -d "$d" ] && continue
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$classes" -x 'META-INF/*'
  # Debian's aapt rejects the top-level <id name="..."/> tag that some AARs use.
  [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' {} +
done
res=(-S src/main/res); pkgs=(com.vellato.smiledialog)
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I "$framework" \
  -J "$out/generated-sources/r" -F "$out/app.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
