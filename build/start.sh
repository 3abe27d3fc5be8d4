#!/usr/bin/env bash
# Starts the program under Robolectric: the Application and the launcher activity as the manifest declares
# them, saves a PNG of what the launcher shows and prints its path and the texts on screen.
set -euo pipefail
cd "$(dirname "$0")/.."
out="${1:-$PWD/build/app/target/launcher.png}"
bash build/test.sh -q -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false -Dstart.screenshot="$out" 2>&1 \
  | sed "s/\x1b\[[0-9;]*m//g" | grep -E '^(Started|Screenshot|Texts on screen)'
