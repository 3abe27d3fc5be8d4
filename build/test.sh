#!/usr/bin/env bash
# Builds the app and runs all tests from a clean checkout: installs aapt2 and the API 29 framework
# resources from Debian when missing, then runs Maven (not quiet, so Surefire's totals show).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt2 >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
mvn -B test "$@"
