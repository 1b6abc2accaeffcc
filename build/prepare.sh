#!/bin/bash
# generate-sources step: the compiled source tree, the AARs on the class path, and R from aapt.
# $1: sources (relative to src/main/java) left out of the compile, space-separated.
set -e
T=target
rm -rf $T/src-main $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/generated-sources/r
cp -rs "$PWD/src/main/java" $T/src-main
for f in $1; do rm -f "$T/src-main/$f"; done

RES=(-S src/main/res); PKGS=()
for a in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$a" .aar); mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || true; }; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2); [ -n "$p" ] && PKGS+=("$p")
done
# aapt1 rejects three forms that AAPT2 accepts in library resources: rewrite the unpacked copies.
find $T/aar-x -path "*/res/values*/*.xml" -exec sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g;s/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
find $T/aar-x -path "*/res/layout*/*.xml" -exec sed -i "s|\"@id/|\"@+id/|g" {} +
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$EXTRA"
# View binding classes for the layouts, as Android's build generates them.
python3 build/viewbinding.py src/main/res/layout src/main/java/com/zendetor/job/databinding $T/src-main/com/zendetor/job/databinding
