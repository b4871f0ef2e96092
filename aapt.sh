#!/usr/bin/env bash
# Run by the build: AAR classes, R and resources.apk by aapt, Robolectric's config.
set -euo pipefail
t=target
manifest=src/main/AndroidManifest.xml
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=(-S src/main/res)
packages=()
for file in $t/aar/*.aar; do
    aar=${file%.aar}
    unzip -qo $file -d $aar
    for jar in $aar/classes.jar $aar/libs/*.jar; do
        if [ -f $jar ]; then unzip -qo $jar -d $t/classes; fi
    done
    if [ -d $aar/res ]; then res+=(-S $aar/res); fi
    if [ -s $aar/R.txt ]; then
        packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $aar/AndroidManifest.xml))
    fi
done
aapt package -f -m --auto-add-overlay -M $manifest "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/resources.apk
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/$manifest
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=de.lanlavo.BriefSchreiben.DeutschA2
END
