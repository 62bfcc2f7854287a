#!/usr/bin/env bash
# Run by the build: unpacks the AARs in target/aars, puts their classes into target/classes, and has aapt
# write R (the app's and each AAR's package) into target/gen and the resource apk that Robolectric reads.
set -e
cd target
rm -rf aar gen && mkdir -p aar gen classes
packages= res=
for f in aars/*.aar; do
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d classes
    [ ! -d "$d/res" ] || res="$res -S $d/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay --extra-packages "${packages#:}" -M ../src/main/AndroidManifest.xml \
    -S ../src/main/res $res -I /usr/share/android-framework-res/framework-res.apk -J gen -F resources.apk
