#!/usr/bin/env bash
# Unpacks the fetched AARs, puts their classes on the class path (target/classes, target/test-classes)
# and compiles src/main/res with every AAR's res into R classes and a resource table, with Debian's aapt.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=target
rm -rf $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
packages=$(grep -v '^#' build/r-packages.txt)
res_args=()
unpack() { # aar, classes dir
  local dir=$t/aar/$(basename "$1" .aar)
  if [ ! -f "$dir/.unpacked" ] || [ "$1" -nt "$dir/.unpacked" ]; then
    mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$2"; fi
    done
    # aapt v1 does not know the <id name=.../> tag of newer AARs
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$dir/.unpacked"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  packages+=" $(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
}
for aar in $t/aars/*.aar; do unpack "$aar" $t/classes; done
for aar in $t/test-aars/*.aar; do unpack "$aar" $t/test-classes; done
extra=$(echo $packages | tr ' ' '\n' | grep -vx 'cn.mandroidtwo.igctsfun' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
