#!/usr/bin/env bash
# Generates the Haxe compiler's Java runtime (haxe.lang.*, haxe.root.Array, Std, haxe.format.*,
# haxe.ds.EnumValueMap, haxe.Log ...) with Debian's haxe; nothing generated is committed.
# Usage: haxe-runtime.sh JAVA_HOME WORK_DIR SOURCE_DIR (absolute paths)
set -euo pipefail
java_home=$1 work=$2 out=$3
rm -rf "$work" "$out"
mkdir -p "$work/hxjava/lib" "$work/repo/hxjava" "$out"
# haxe -java reads the Java library's classes from a jar, as the hxjava haxelib would give it.
"$java_home/bin/jmod" extract --dir "$work/jdk" "$java_home/jmods/java.base.jmod"
rm "$work/jdk/classes/module-info.class"
"$java_home/bin/jar" cf "$work/hxjava/lib/hxjava-std.jar" -C "$work/jdk/classes" .
echo '{"name":"hxjava","version":"4.2.0"}' > "$work/hxjava/haxelib.json"
printf %s "$work/hxjava" > "$work/repo/hxjava/.dev"
HAXELIB_PATH="$work/repo" haxe -java "$work/out" -D no-compilation -dce no \
  --java-lib "$work/hxjava/lib/hxjava-std.jar" \
  haxe.format.JsonParser haxe.format.JsonPrinter haxe.ds.EnumValueMap haxe.Log
# src/main/java/haxe/root/Date.java is the project's own Date.
rm "$work/out/src/haxe/root/Date.java"
cp -r "$work/out/src/." "$out"
