#!/bin/bash
# Run by Maven (generate-sources) from the project root. Unpacks the AARs that maven-dependency-plugin
# copied to target/aar, puts their classes into target/classes, compiles all resources with Debian's
# aapt v1 into target/resources.ap_ (read by Robolectric) and writes R for the app and every library package.
set -euo pipefail
T=target; G=$T/generated-sources/r; P=com.kocz.kbweyhcx.sehwa
mkdir -p $T/classes $G
for f in $T/aar/*.aar; do
  d=${f%.aar}; [ -d $d ] && continue
  mkdir -p $d && unzip -qo $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
  # aapt v1 patches: <id> tags, format= on android: attrs, @id/ before its @+id/
  [ -d $d/res ] || continue
  find $d/res -path '*/values*/*.xml' -exec sed -i -E 's/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g; /<attr [^>]*name="android:/s/ format="[^"]*"//g' {} +
  find $d/res \( -path '*/layout*/*.xml' -o -path '*/xml*/*.xml' \) -exec sed -i 's/="@id\//="@+id\//g' {} +
done
# app res first (leftmost -S wins), then libraries before what they build on
S=(-S src/main/res); A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
for d in $T/aar/qmui-* $T/aar/BaseRecyclerViewAdapterHelper-* $T/aar/material-* $T/aar/*/; do
  d=${d%/}; [ -d $d/res ] && [[ " ${S[*]} " != *" $d/res "* ]] && S+=(-S $d/res)
  [ -d $d/assets ] && [[ " ${A[*]} " != *" $d/assets "* ]] && A+=(-A $d/assets)
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${S[@]}" "${A[@]}" -J $G -F $T/resources.ap_
# library R: nested classes extend the app R's (made non-final), so all share the app's ids
R=$G/${P//.//}/R.java
sed -i 's/public static final class/public static class/' $R
C=$(sed -n 's/^ *public static class \([a-z_]*\) .*/\1/p' $R)
for p in $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/*/AndroidManifest.xml | sort -u); do
  mkdir -p $G/${p//.//}
  { echo "package $p; public final class R {"; for c in $C; do echo "public static final class $c extends $P.R.$c {}"; done; echo "}"; } > $G/${p//.//}/R.java
done
