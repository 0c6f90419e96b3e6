#!/bin/sh
# Builds the app and runs every test: installs Debian's aapt and API-29 framework-res when missing.
set -e
if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi
cd "$(dirname "$0")"
exec mvn -B verify "$@"
