#!/usr/bin/env bash
# Builds the app and runs all its tests. Installs Debian's aapt and the framework resources first
# where the machine lacks them.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
mvn -B -ntp test "$@"
