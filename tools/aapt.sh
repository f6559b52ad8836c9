#!/usr/bin/env bash
# Maven runs this (antrun, generate-sources) after dependency:copy-dependencies put every AAR in target/aars/.
# AAR classes -> target/classes; app+AAR res -> aapt v1 -> target/resources.ap_ + R.java (final ints) for the
# app and every AAR package with resources.
set -euo pipefail
BASE=${1:?basedir}; MIN_SDK=${2:-21}
T=$BASE/target; GEN=$T/generated-sources/r; RES=$T/res-app
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
# aapt v1 cannot resolve a forward @id/x (defined by a later @+id/x): make every use create it
fwd_ids() { find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +; }
mkdir -p "$T/classes" "$T/assets"; res=(); pkgs=()
for a in "$T"/aars/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do   # keep META-INF/*.kotlin_module (kotlinc needs them)
    [ -f "$j" ] && { unzip -qo "$j" -d "$T/classes" -x META-INF/MANIFEST.MF module-info.class 2>/dev/null || [ $? -eq 11 ]; }
  done
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets/"
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    # aapt v1 dialect: no <id name=../> shorthand; no format= on android: attrs in a declare-styleable
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    fwd_ids "$d/res"
  fi
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$T/assets/"
# aapt v1 has no 'navigation' resource type: stage res/ with navigation/*.xml moved to xml/
rm -rf "$RES"; cp -r "$BASE/src/main/res" "$RES"; navs=()
if [ -d "$RES/navigation" ]; then
  mkdir -p "$RES/xml"; for f in "$RES"/navigation/*.xml; do navs+=("$(basename "$f" .xml)"); mv "$f" "$RES/xml/"; done
  rmdir "$RES/navigation"; { grep -rl '@navigation/' "$RES" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
fwd_ids "$RES"
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version "$MIN_SDK" \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" -S "$RES" "${res[@]}" -A "$T/assets" \
  -J "$GEN" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | grep . | sort -u | paste -sd: -)" -F "$T/resources.ap_"
# keep R.navigation.<graph> compiling: alias it to R.xml.<graph> in the app's R
if [ ${#navs[@]} -gt 0 ]; then
  APP_R=$GEN/$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1 | tr . /)/R.java
  body=""; for n in "${navs[@]}"; do body+="        public static final int $n = xml.$n;\n"; done
  sed -i "0,/^public final class R {/s//public final class R {\n    public static final class navigation {\n${body}    }/" "$APP_R"
fi
