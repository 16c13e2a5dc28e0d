#!/usr/bin/env bash
# Run by Maven (generate-sources): does what the Android Gradle plugin would do for this app.
# 1. unpacks the AARs copied to target/aar, puts their classes into target/classes;
# 2. builds the lesson database asset "firstRead" from src/main/db/firstRead.sql;
# 3. links src/main/res with every AAR's res through aapt into R classes and target/resources.ap_;
# 4. builds libnative-lib.so (loaded by System.loadLibrary("native-lib")) into target/native.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/native"

res_args=()
pkgs=()
for aar in "$T"/aar/*.aar; do
    [ -e "$aar" ] || continue
    d="${aar%.aar}"
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then
        unzip -q -o "$d/classes.jar" -d "$T/classes"
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res_args+=(-S "$d/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
        [ -n "$pkg" ] && pkgs+=("$pkg")
    fi
done

rm -rf "$T/assets"; mkdir -p "$T/assets"
cp -r src/main/assets/. "$T/assets/"
sqlite3 "$T/assets/firstRead" < src/main/db/firstRead.sql

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    ${extra:+--extra-packages "$extra"} \
    -I /usr/share/android-framework-res/framework-res.apk \
    -A "$T/assets" -J "$T/generated-sources/r" -F "$T/resources.ap_"

JH="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}"
gcc -shared -fPIC -I"$JH/include" -I"$JH/include/linux" \
    src/main/cpp/native-lib.c -o "$T/native/libnative-lib.so"
