#!/bin/bash
# Called by pom.xml after copy-dependencies put the AARs in $1/aar: unpacks their classes onto $1/classes
# and their res/ (patched where Debian's aapt 1 rejects it), then runs aapt over the app's and their res/.
set -e
T=$1 FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=() P=()
for f in $T/aar/*.aar; do
  d=${f%.aar}; rm -rf $d; unzip -q $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
  [ -n "$(ls -A $d/res 2>/dev/null)" ] || continue
  rm -rf $d/res/navigation*
  # no format on android: attributes inside declare-styleable; forward @id/ references become @+id/
  perl -pi -e 's{<attr\s[^>]*name="android:[^>]*>}{($a=$&)=~s/\s+format="[^"]*"//;$a}ge' $d/res/values*/*.xml
  find $d/res -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  S+=(-S $d/res) P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW -S src/main/res "${S[@]}" "${A[@]}" \
  -J $T/generated-sources/r --extra-packages $(IFS=:; echo "${P[*]}") -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=ch.zaldevel.pluspoints\n' \
  $PWD/src/main/AndroidManifest.xml $T/resources.ap_ > $T/test-classes/com/android/tools/test_config.properties
