#!/bin/sh
# Unpacks the AARs that copy-dependencies left in target/aars: their classes go on the class path
# (androidx.test's on the test class path), their resources to aapt, which makes R for the app and
# for each library package, and the resource APK that Robolectric reads.
set -e
cd "$(dirname "$0")/target"
mkdir -p classes test-classes/com/android/tools generated-sources/r
resources=""
packages=""
for aar in aars/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "aar/$name"; mkdir -p aar
  unzip -qo "$aar" -d "aar/$name"
  case "$name" in androidx.test.*) classes=test-classes ;; *) classes=classes ;; esac
  unzip -qo "aar/$name/classes.jar" -d "$classes"
  if [ -n "$(ls "aar/$name/res" 2>/dev/null)" ]; then resources="$resources -S aar/$name/res"; fi
  if [ -s "aar/$name/R.txt" ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$name/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $resources \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
  -J generated-sources/r -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$(cd ../src/main && pwd)/AndroidManifest.xml
android_resource_apk=$(pwd)/resources.ap_
android_custom_package=com.renrebex.whatsappstatus
END
