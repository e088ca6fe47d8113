#!/usr/bin/env bash
# Prepares what Maven can't do for an Android app: fetches the androidx/material aars, merges their
# classes into one jar, fixes their resources for Debian's aapt 1, runs aapt to make R (app and
# libraries) and the resource package, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
out=$root/target/android
fw=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$fw" ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi

mkdir -p "$out"
if [ ! -f "$out/android-libs.jar" ] || [ tools/android-deps.txt -nt "$out/android-libs.jar" ]; then
  rm -rf "$out/deps" "$out/libres" "$out/classes" && mkdir -p "$out/deps" "$out/libres" "$out/classes"
  # One Maven run copies every artifact of the closure, each without its transitive dependencies.
  {
    echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
    echo '<groupId>local</groupId><artifactId>android-deps</artifactId><version>1</version><dependencies>'
    while IFS=: read -r g a v t; do
      [ -n "$g" ] && echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done < tools/android-deps.txt
    echo '</dependencies></project>'
  } > "$out/deps-pom.xml"
  mvn -q -f "$out/deps-pom.xml" dependency:copy-dependencies -DoutputDirectory="$out/deps"
  mvn -q dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-parcelize-compiler:2.1.21 -Dtransitive=false
  packages=()
  for f in "$out"/deps/*; do
    name=$(basename "$f"); name=${name%.*}
    case "$f" in
      *.jar) (cd "$out/classes" && unzip -qo "$f" -x 'META-INF/*') ;;
      *.aar)
        tmp="$out/aar/$name"; rm -rf "$tmp"; mkdir -p "$tmp"; unzip -qo "$f" -d "$tmp"
        [ -f "$tmp/classes.jar" ] && (cd "$out/classes" && unzip -qo "$tmp/classes.jar" -x 'META-INF/*')
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)
        if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
          cp -r "$tmp/res" "$out/libres/$name"
          packages+=("$pkg")
        fi ;;
    esac
  done
  # aapt 1 fixes: <id> items, formats on android: attrs in styleables, forward @id references.
  find "$out/libres" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$out/libres" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  printf '%s\n' "${packages[@]}" | sort -u | paste -sd: > "$out/extra-packages"
  (cd "$out/classes" && jar cf "$out/android-libs.jar.tmp" .) && mv "$out/android-libs.jar.tmp" "$out/android-libs.jar"
fi

gen=$root/target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
libres=()
for d in "$out"/libres/*; do libres+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" -I "$fw" \
  -A src/main/assets -J "$gen" -F "$out/resources.ap_" --extra-packages "$(cat "$out/extra-packages")"

cfg=$out/test-config/com/android/tools
mkdir -p "$cfg"
{
  echo "android_merged_manifest=$root/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$out/resources.ap_"
  echo "android_custom_package=com.rendanex.base2"
  echo "android_merged_assets=$root/src/main/assets"
} > "$cfg/test_config.properties"
