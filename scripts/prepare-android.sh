#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs' classes, links all resources with Debian's aapt2
# into target/resources.ap_ (what Robolectric reads), compiles the libraries' R classes and writes
# Robolectric's test_config.properties. The app's own R is src/main/java/com/welvatra/guagua/R.java.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
fw=/usr/share/android-framework-res/framework-res.apk
stamp="$t/android.stamp"
sum=$(cat "$t/aars.txt" "$base/pom.xml" "$0" "$base/src/main/AndroidManifest.xml" \
  $(find "$base/src/main/res" -type f | sort) | md5sum | cut -d' ' -f1)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sum" ] && [ -f "$t/resources.ap_" ] \
  && [ -d "$t/classes/androidx" ]; then
  echo "android resources up to date"; exit 0
fi
rm -rf "$t/aar" "$t/flat" "$t/generated-sources/r" "$t/r-classes"
mkdir -p "$t/aar" "$t/flat" "$t/generated-sources/r" "$t/classes" "$t/test-classes" "$t/r-classes"
main=" $(tr ':' ' ' < "$t/main-aars.txt") "
overlays=() pkgs=()
for aar in $(tr ':' ' ' < "$t/aars.txt"); do
  name=$(basename "$aar" .aar)
  d="$t/aar/$name"
  unzip -qo "$aar" -d "$d"
  case "$main" in *" $aar "*) out="$t/classes" ;; *) out="$t/test-classes" ;; esac
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
  done
  if [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ "$pkg" = com.google.accompanist.drawablepainter ] || pkgs+=("$pkg")
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # framework-res.apk is API 29: it has no android:lStar
    find "$d/res" -name 'values*.xml' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
    aapt2 compile --dir "$d/res" -o "$t/flat/$name.zip"
    overlays+=(-R "$t/flat/$name.zip")
  fi
done
aapt2 compile --dir "$base/src/main/res" -o "$t/flat/app.zip"
aapt2 link -o "$t/resources.ap_" -I "$fw" --manifest "$base/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${overlays[@]}" -R "$t/flat/app.zip" \
  --java "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# add back ColorStateListItem_android_lStar (SDK 31+ reads it) as an alias of ColorStateListItem_lStar
find "$t/generated-sources/r" -name R.java -exec sed -i \
  's/^\(\s*\)public static \(final \)\?int ColorStateListItem_lStar=\(.*\);/&\n\1public static \2int ColorStateListItem_android_lStar=\3;/' {} +
find "$t/generated-sources/r" -name R.java ! -path '*/com/welvatra/guagua/R.java' > "$t/r-sources.txt"
javac -nowarn -d "$t/classes" @"$t/r-sources.txt"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.welvatra.guagua
EOF
echo "$sum" > "$stamp"
