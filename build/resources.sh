#!/usr/bin/env bash
# Unpacks the AAR libraries that Maven lists (classes.jar onto the class path, res/ into the
# resources) and makes R and target/resources.ap_ with Debian's aapt.
# Usage: build/resources.sh MAIN_AARS TEST_AARS (each a class-path list)
set -euo pipefail
res=(-S src/main/res)
packages=
unpack() {
    for aar in ${1//:/ }; do
        dir=target/aar/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
        if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
            res+=(-S "$dir/res")
            packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
        fi
    done
}
unpack "$1" target/classes
unpack "$2" target/test-classes
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "${packages#:}" -J target/generated-sources/r -F target/resources.ap_
