#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources: <basedir> <target> <android.jar for aapt -I>
set -euo pipefail
BASE=$1; TARGET=$2; ANDROID_JAR=$3
APP_PKG=br.com.ralratro.cartolafc
GEN=$TARGET/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN" "$TARGET/aar-classes" "$TARGET/aar-test-classes" "$TARGET/aars"

# 0. the files that the build holds: src/build/sources/*.list -> target/staged-src
python3 "$BASE/src/build/stage-sources.py" "$BASE/src/build/sources" "$BASE/src/main/java" "$TARGET/staged-src"

# 1. explode each AAR once: target/aars/<file>/ ; its classes.jar (+ libs/*.jar) -> target/aar-classes (test AARs -> target/aar-test-classes)
explode() { # kind dest
  for f in "$TARGET/aar-files/$1"/*.aar; do
    [ -f "$f" ] || continue
    [ "$1" = test ] && [ -f "$TARGET/aar-files/main/$(basename "$f")" ] && continue   # test scope lists main AARs too
    d="$TARGET/aars/$(basename "$f" .aar)"
    [ -f "$d/.done" ] && [ "$d/.done" -nt "$f" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*/module-info.class' || [ $? -eq 11 ]; fi
    done
    # aapt (v1) does not know the <id name=".."/> short form that AGP writes into AAR values
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<dimen name="([^"]+)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
      # aapt2 accepts a forward @id/x to an id that the same layout declares later; aapt (v1) needs @+id/x
      find "$d/res" -name '*.xml' \( -path '*/layout*' -o -path '*/xml*' -o -path '*/menu*' \) -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    echo "$1" > "$d/.kind"; touch "$d/.done"
  done
}
explode main "$TARGET/aar-classes"
explode test "$TARGET/aar-test-classes"
# the expandable list library is built on the old support RecyclerView; the app passes it AndroidX ones
python3 "$BASE/src/build/jetify.py" "$TARGET/aar-classes/com/bignerdranch"
# every build compiles from scratch: the output folders start as (hard-linked) copies of the AAR classes
rm -rf "$TARGET/classes" "$TARGET/test-classes" "$TARGET/maven-status"
cp -al "$TARGET/aar-classes" "$TARGET/classes"
cp -al "$TARGET/aar-test-classes" "$TARGET/test-classes"
mkdir -p "$TARGET/test-classes/com/android/tools"

# 2. library packages (for R classes) and resource dirs of main AARs
pkgs=""; librs=(); resdirs=(); legacy=()
for d in "$TARGET"/aars/*/; do
  [ "$(cat "$d/.kind")" = main ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs="$pkgs:$p"
  [ -n "$p" ] && [ -s "$d/R.txt" ] && librs+=("$p=${d}R.txt")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  case "$(basename "$d")" in com.android.support.*|android.arch.*) legacy+=("${d}res");; *) resdirs+=("${d}res");; esac
done
resdirs+=("${legacy[@]}")     # AndroidX first, old support library last (lowest priority)
python3 "$BASE/src/build/dedupe-attrs.py" "$BASE/src/main/res" "${resdirs[@]}"
resargs=(); for r in "${resdirs[@]}"; do resargs+=(-S "$r"); done
pkgs=$(echo "$pkgs" | tr ':' '\n' | sed '/^$/d' | sort -u | paste -sd: -)

# 3. aapt: R.java for app + extra packages + every AAR package, and the binary resource apk
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${resargs[@]}" -A "$BASE/src/main/assets" \
  -I "$ANDROID_JAR" \
  -J "$GEN" \
  -F "$TARGET/resources.ap_"

# 3b. library R classes: only each AAR's own symbols (R.txt), values from the merged table
python3 "$BASE/src/build/lib-r.py" "$GEN/$(echo "$APP_PKG" | tr . /)/R.java" "$GEN" "${librs[@]}"
# 3c. the R of every other package that the staged sources use: just the symbols they name
python3 "$BASE/src/build/pkg-r.py" "$GEN/$(echo "$APP_PKG" | tr . /)/R.java" "$TARGET/staged-src" "$GEN" "$APP_PKG" $(echo "$pkgs" | tr ':' ' ')

# 4. Robolectric build-system config (read from classpath: com/android/tools/test_config.properties)
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=br.com.ralratro.cartolafc
PROPS
