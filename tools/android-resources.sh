#!/bin/bash
# Build tool: unpacks the AARs that Maven copied (classes into the class path folders, res/ for aapt),
# then runs Debian's aapt to write R.java (app + libraries) and the resources APK that Robolectric reads.
# usage: android-resources.sh <basedir> <target dir> <framework-res.apk>
set -e
base="$1"; target="$2"; framework="$3"
unpack() { # <aar dir> <classes dest>
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir="$target/aar/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
      # aapt v1 reads <id name="x"/> in values only as <item type="id" name="x"/> (lifecycle 2.3, savedstate 1.1)
      [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
    mkdir -p "$2"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qq -o "$jar" -d "$2" -x 'META-INF/*' || [ $? = 11 ]; fi
    done
  done
}
unpack "$target/aar-files/main" "$target/classes"
unpack "$target/aar-files/test" "$target/test-classes"
sources=(-S "$base/src/main/res"); packages=()
for name in $(ls "$target/aar-files/main" | sed 's/\.aar$//' | sort); do
  dir="$target/aar/$name"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then sources+=(-S "$dir/res"); fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p "$target/generated-sources/r"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
cmd=(aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${sources[@]}"
     -A "$base/src/main/assets" -I "$framework" -J "$target/generated-sources/r"
     --extra-packages "$extra" -F "$target/resources.ap_")
echo "${cmd[*]}" > "$target/aapt-command.txt"
"${cmd[@]}"
