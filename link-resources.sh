#!/bin/bash
# Unpacks the AARs, links their resources and the app's into target/app.apk, and makes R.
set -e
cd target
mkdir -p generated-sources/r
res=() packages=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes
  [ -d "$dir/res" ] || continue
  find "$dir/res" -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#' {} +
  res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F app.apk
