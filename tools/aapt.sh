#!/bin/sh
# Unpacks the AARs that Maven copied into target/, puts their classes on the class path and makes
# R (for the app and each AAR package) with Debian's aapt. $1 is framework-res.apk.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/aapt
res=""
pkgs=""
for kind in main test; do
    for a in $T/aars-$kind/*.aar; do
        [ -e "$a" ] || continue
        d=$T/aar/$(basename "$a" .aar)
        mkdir -p "$d"
        unzip -qo "$a" -d "$d"
        out=$T/classes
        [ $kind = test ] && out=$T/test-classes
        [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
        if [ $kind = main ] && [ -d "$d/res" ]; then
            find "$d/res" -path '*values*' -name '*.xml' \
                -exec sed -i 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' {} +
            res="$res -S $d/res"
            if [ -s "$d/R.txt" ]; then
                pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
            fi
        fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" -S src/main/res $res \
    --extra-packages "${pkgs#:}" -J $T/generated-sources/aapt -F $T/resources.ap_
