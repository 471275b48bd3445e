#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar (runtime) and target/aar-test (all scopes): their
# classes go into target/classes, or target/test-classes for test-only ones, and aapt makes R and the
# resources package target/resources.ap_ from the app's res and every runtime AAR's res.
set -e
t=target
rm -rf $t/aars && mkdir -p $t/aars $t/classes $t/test-classes $t/generated-sources/r
res=() pkgs=()
for a in $t/aar-test/*.aar; do
  n=$(basename "$a" .aar) out=$t/test-classes
  d=$t/aars/$n
  unzip -qo "$a" -d "$d"
  [ -f $t/aar/$n.aar ] && out=$t/classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  if [ $out = $t/classes ] && [ -d "$d/res" ]; then
    # aapt v1 wants <item type="id"> where some AARs write <id>.
    grep -rl '<id name=' "$d/res" | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_
