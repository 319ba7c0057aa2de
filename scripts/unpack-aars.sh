#!/usr/bin/env bash
# Unpacks every AAR that maven-dependency-plugin copied to $1/aars: classes (and libs/*.jar) into
# $1/classes, resources into $1/aar/<name>/res, rewritten where Debian's aapt (aapt1, API 29)
# refuses the newer forms. Writes $1/aar-res.txt (one res folder a line) and $1/aar-packages.txt
# (the packages whose R is needed, joined by ':').
set -euo pipefail
target=$1
rm -rf "$target/aar"
mkdir -p "$target/aar" "$target/classes"
: > "$target/aar-res.txt"
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
  # Kotlin finds top-level functions (e.g. findNavController) only through the *.kotlin_module files
  [ -f "$dir/classes.jar" ] && { unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" || true; }
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt1 knows no resource folders past API 29
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
    find "$dir/res" -path '*/values*/*.xml' -exec perl -0pi -e '
      s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/<id name="([^"]*)">([^<]*)<\/id>/<item type="id" name="$1">$2<\/item>/g;
      s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
      s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g;
      s/<dimen name="([^"]*)">([^<]*%)<\/dimen>/<item type="dimen" name="$1">$2<\/item>/g;
    ' {} +
    find "$dir/res" \( -path '*/layout*/*.xml' -o -path '*/xml*/*.xml' \) -exec sed -i 's/"@id\//"@+id\//g' {} +
    echo "$dir/res" >> "$target/aar-res.txt"
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
(IFS=:; echo "${packages[*]}") > "$target/aar-packages.txt"
