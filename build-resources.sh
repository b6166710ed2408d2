#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs that copy-dependencies put in
# target/aars, merges their classes into target/classes (the test-only androidx.test monitor into
# target/test-classes), makes R with Debian's aapt and tells
# Robolectric where the app's compiled resources are.
set -euo pipefail
target=$1 gen=$2
root=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$gen" "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/public/values"
res=() packages=()
for aar in "$target"/aars/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar)
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
for aar in "$target"/test-aars/*.aar; do
  unzip -p "$aar" classes.jar > "$target/test-aar.jar" && unzip -qo "$target/test-aar.jar" -d "$target/test-classes" -x 'META-INF/*'
done

# The id tables under src/main/java/app/ keep their values: each field becomes a public id.
{
  echo '<resources>'
  for table in "$root"/src/main/java/app/*/*Ids.java "$root"/src/main/java/app/*/*/*Ids.java; do
    type=$(basename "$table" Ids.java | tr 'A-Z' 'a-z')
    sed -nE 's/^ *(public static final int )?([a-z0-9_]+) *= *([0-9]+);.*/\2 \3/p' "$table" |
      while read -r name id; do printf '<public type="%s" name="%s" id="0x%08x"/>\n' "$type" "$name" "$id"; done
  done | sort -u
  echo '</resources>'
} > "$target/public/values/public.xml"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -J "$gen" \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" -S "$target/public" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.raltevo.ng.phrasebook
PROPS
