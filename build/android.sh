#!/bin/bash
# Unpacks the Android libraries that Maven copied to target/libs onto the class path, compiles the app's and
# the libraries' resources with Debian's aapt into R classes and a resource apk, and points Robolectric at them.
set -euo pipefail
T=target; X=$T/aar; C=$T/classes
rm -rf $X $T/gen; mkdir -p $X $T/gen $C/com/android/tools
res=(); pk=
for f in $T/libs/*; do
  if [[ $f == *.jar ]]; then unzip -qo "$f" -d $C; continue; fi
  d=$X/$(basename "$f" .aar); unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $C; done
  pk+=:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
# Debian's aapt (Android 10) rejects <id/> in values, attributes declared twice in a styleable,
# android: attributes re-declared with a format, and @id/ forward references.
find $X -path '*/res/values*/*.xml' -exec perl -0pi -e '
  s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
  s{<attr\b[^>]*name="android:[^>]*>}{my $t=$&; $t=~s/\sformat="[^"]*"//; $t}ge;
  s{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{my ($o,$in,$c)=($1,$2,$3); my %seen;
    $in=~s/(\s*<attr\b[^>]*?name="([^"]+)"(?:[^>]*\/>|.*?<\/attr>))/$seen{$2}++ ? "" : $1/gse; "$o$in$c"}gse' {} +
find $X \( -path '*/res/layout*/*.xml' -o -path '*/res/xml*/*.xml' \) -exec sed -i 's/"@id\//"@+id\//g' {} +
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${A[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/gen -F $T/resources.apk --extra-packages "${pk#:}"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=moyu.fhue.youxihe\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.apk" > $C/com/android/tools/test_config.properties
