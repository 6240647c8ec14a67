#!/usr/bin/env bash
# Usage: aapt-link.sh <target dir> <framework-res.apk>
# - explodes every unpacked AAR's classes.jar (+ libs/*.jar) into target/classes
# - copies each AAR's res/ to target/aar-res/<name>, dropping what API 29's aapt v1 cannot link
# - runs aapt v1 once: app res + all library res -> R.java (app + library packages) + resources.ap_
set -euo pipefail
T=$1; FW=$2
B=$(cd "$(dirname "$0")/.." && pwd)
AARS=$T/aars; RES=$T/aar-res; GEN=$T/generated-sources/r
rm -rf "$AARS" "$RES" "$GEN"; mkdir -p "$AARS" "$RES" "$GEN" "$T/classes" "$T/assets"
# unzip each copied AAR to target/aars/<group path>/<artifact>/<version>/
while IFS= read -r aar; do
  rel=${aar#$T/aar-files/}; d=$AARS/$(dirname "$rel"); mkdir -p "$d"; unzip -qo "$aar" -d "$d"
done < <(find "$T/aar-files" -name '*.aar')
S_ARGS=(-S "$B/src/main/res")
PKGS=()
while IFS= read -r man; do
  d=$(dirname "$man")
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$man" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    name=${d#$AARS/}; name=${name//\//_}
    cp -r "$d/res" "$RES/$name"
    python3 "$B/scripts/sanitize_res.py" "$RES/$name"
    S_ARGS+=(-S "$RES/$name")
  fi
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then PKGS+=("$pkg"); fi
done < <(find "$AARS" -name AndroidManifest.xml | sort)

EXTRA=$(IFS=:; echo "${PKGS[*]}")
echo "aapt: ${#S_ARGS[@]} res args, extra packages: $EXTRA"
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" "${S_ARGS[@]}" -A "$T/assets" \
  -I "$FW" -J "$GEN" --extra-packages "$EXTRA" -F "$T/resources.ap_"
echo "aapt: wrote $T/resources.ap_ and $(find "$GEN" -name R.java | wc -l) R.java files"
