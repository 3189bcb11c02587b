#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin). Does what the Android Gradle plugin
# would do for a unit-test build, with Debian's aapt (v1):
#   1. unpack classes.jar (and libs/*.jar) of every AAR Maven resolved: main AARs into target/classes,
#      test-only AARs (androidx.test:monitor, ...) into target/test-classes;
#   2. merge the app's res/ with every AAR's res/ and compile them against Debian's framework-res.apk
#      into one resource APK (binary manifest + resources.arsc + compiled XML) for Robolectric;
#   3. write R.java for the app package and, with the same ids, for every library package.
# Usage: android-prepare.sh BASEDIR TARGETDIR FRAMEWORK_RES_APK
set -euo pipefail
base=$1 target=$2 framework=$3

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

manifest=$base/src/main/AndroidManifest.xml
exploded=$target/aar/exploded
gen=$target/generated-sources/r
apk=$target/app-resources.ap_
rm -rf "$exploded" "$gen" "$apk"
mkdir -p "$exploded" "$gen" "$target/classes" "$target/test-classes"

res_args=(-S "$base/src/main/res")   # first -S wins: app resources override the libraries'
libraries=()   # "package=path/to/R.txt" of each library with resources

explode() { # $1 = aar file, $2 = where its classes go; prints the exploded dir
  local aar=$1 out=$2 dir
  dir=$exploded/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  echo "$dir"
}

# AARs are built with aapt2, which accepts a few forms that aapt v1 rejects; rewrite them:
#   <id name="x"/>                                  -> <item type="id" name="x"/>
#   <attr name="android:alpha" format="float"/>      -> <attr name="android:alpha"/>   (framework attrs are defined already)
#   "@id/x" in layouts etc. -> "@+id/x"               (aapt v1 rejects a reference to an id declared further down)
aapt2_to_aapt1() {
  find "$1" -mindepth 2 -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'

  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{(<attr\b[^>]*?\bname="android:[^"]+"[^>]*?)\s+format="[^"]*"}{$1}g;
    s{<attr\b([^>]*?)\s+format="[^"]*"([^>]*?\bname="android:)}{<attr$1$2}g;'
}

# main AARs, in Maven's resolution order (direct dependencies first)
IFS=: read -r -a main_aars < "$target/aar/main.txt" || true
for aar in "${main_aars[@]}"; do
  [ -n "$aar" ] || continue
  dir=$(explode "$aar" "$target/classes")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] || { echo "no package in $aar's AndroidManifest.xml" >&2; exit 1; }
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2_to_aapt1 "$dir/res"
    res_args+=(-S "$dir/res")
  fi
  # a library whose R.txt is not empty has code that reads its own R class
  if [ -s "$dir/R.txt" ]; then
    libraries+=("$pkg=$dir/R.txt")
  fi
done

# test-only AARs: classes only
if [ -s "$target/aar/test.txt" ]; then
  IFS=: read -r -a test_aars < "$target/aar/test.txt" || true
  for aar in "${test_aars[@]}"; do
    [ -n "$aar" ] && explode "$aar" "$target/test-classes" >/dev/null
  done
fi

symbols=$target/aar/R-symbols
mkdir -p "$symbols"
assets=()   # src/main/assets (fonts, WebView pages) go into the resource APK too
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" \
  "${assets[@]}" \
  -I "$framework" \
  "${res_args[@]}" \
  -J "$gen" \
  --output-text-symbols "$symbols" \
  -F "$apk"

# One R class per library package, holding only the symbols of that library's R.txt, with the app's
# final ids (what the Android Gradle plugin does; aapt's --extra-packages would copy the whole
# 2 MB app R.java into every package and triple javac's time).
write_library_r() { # $1 = package, $2 = library R.txt
  local pkg=$1 out
  out=$gen/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; full[key] = $0; next }            # the app R.txt: final ids
    { key = $2 " " $3
      if (!(key in full)) { dropped++; next }   # e.g. material 1.4.0 lists appcompat 1.1.0 symbols that 1.3.1 removed
      n = split(full[key], f, " ")
      if (f[1] == "int[]") { v = full[key]; sub(/^[^{]*/, "", v); decl = "public static final int[] " f[3] " = " v ";" }
      else { decl = "public static final int " f[3] " = " f[4] ";" }
      if (!(f[2] in body)) { order[++types] = f[2] }
      body[f[2]] = body[f[2]] "        " decl "\n"
    }
    END {
      print "/* Generated by scripts/android-prepare.sh from the library R.txt and the merged resource ids. */"
      print "package " pkg ";\n\npublic final class R {"
      for (i = 1; i <= types; i++) { t = order[i]; printf "    public static final class %s {\n%s    }\n", t, body[t] }
      print "}"
      if (dropped) print "android-prepare: " pkg ": " dropped " symbols of its R.txt are not in the merged resources, left out" > "/dev/stderr"
    }' "$symbols/R.txt" "$2" > "$out"
}
for pkg_and_rtxt in "${libraries[@]}"; do
  write_library_r "${pkg_and_rtxt%%=*}" "${pkg_and_rtxt#*=}"
done

echo "android-prepare: $(( ${#res_args[@]} / 2 )) res dirs, R.java for app + ${#libraries[@]} library packages, $apk"
