#!/usr/bin/env bash
# Runs Debian's aapt over the app's res and the unpacked libraries' res: writes R.java for the app
# and for each library package into the compiled sources, the resource apk, and the properties
# file that points Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
out=$target/compiled-src
libres=$target/aar-res
rm -rf "$libres" "$target/aar" && mkdir -p "$libres" "$out" "$target/classes/com/android/tools"
# Each AAR's classes go into the output folder, where both compilers and Robolectric find them.
for aar in "$target"/aar-files/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar) && mkdir -p "$dir"
  unzip -q -o "$aar" classes.jar 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || [ -f "$dir/AndroidManifest.xml" ]
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$target/classes"; fi
done
args=() packages=()
for dir in "$target"/aar/*/; do
  name=$(basename "$dir")
  [ -f "$dir/AndroidManifest.xml" ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  [ -d "$dir/res" ] || continue
  cp -r "$dir/res" "$libres/$name"
  # aapt 1 rejects three forms that these libraries use; rewrite them in the copy.
  find "$libres/$name" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
  find "$libres/$name" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  args+=(-S "$libres/$name")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out" -F "$target/resources.ap_"
# The libraries' code reads its own R classes: each is a small R whose nested classes extend the
# app's, where the JVM finds the inherited fields.
app_r=$out/co/velririx/albus/china/R.java
sed -i 's/public static final class /public static class /' "$app_r"
kinds=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$app_r")
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  mkdir -p "$out/${pkg//.//}"
  { echo "package $pkg;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends co.velririx.albus.china.R.$k {}"; done
    echo "}"; } > "$out/${pkg//.//}/R.java"
done
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=co.velririx.albus.china
PROPS
