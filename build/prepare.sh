#!/usr/bin/env bash
# Run by Maven (generate-sources). Lays the sources that are in the build, unpacks the AARs and makes R
# and the resource apk with Debian's aapt. The list of paths kept out lives in build/excluded.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
SRC=$T/src-build
rm -rf "$SRC" "$T/aar"
mkdir -p "$SRC" "$T/classes" "$T/test-classes/com/android/tools" "$T/aar"

# 1. Sources: src/main/java less the excluded paths, plus the stand-ins of libraries that are not served.
python3 - "$SRC" <<'PY'
import fnmatch, os, shutil, sys
dst = sys.argv[1]
pats = [l.strip() for l in open('build/excluded.txt') if l.strip() and not l.startswith('#')]
def out(rel):
    rel = '/' + rel
    return any(rel.startswith(p) if p.endswith('/') else fnmatch.fnmatch(rel, p) for p in pats)
for root in ('src/main/java', 'stubs/src'):
    for d, _, files in os.walk(root):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), root).replace(os.sep, '/')
            if root == 'src/main/java' and out(rel):
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(d, f), os.path.join(dst, rel))
PY

# 2. AARs: classes onto the class path (test-only ones into test-classes), resources and packages for aapt.
RES_ARGS=(); PKGS="ru.melnetix.data"
for aar in $T/aars/test/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar/$name
  mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  if [ -f "$T/aars/main/$name.aar" ]; then out=$T/classes; else out=$T/test-classes; fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*'
  # Kotlin finds a library's top-level functions (core-ktx's ViewGroup.get ...) through its META-INF/*.kotlin_module.
  [ -f "$dir/classes.jar" ] && { unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true; }
  if [ -f "$T/aars/main/$name.aar" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done

# 3. R for the app, the data package and the libraries from one id table, and the resource apk.
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$SRC" -F "$T/resources.ap_" --extra-packages "$PKGS"

# 4. What Robolectric reads in place of the Android Gradle plugin's merged resources.
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=ru.melnetix.mobilelogistic
PROPS
