#!/usr/bin/env bash
# Starts the program under Robolectric: the Application and the launcher activity as the manifest declares
# them, saves a PNG of what the launcher shows and prints its path and the texts on screen. When the build
# or the start fails, it prints the run's output instead and exits non-zero.
set -euo pipefail
cd "$(dirname "$0")/.."
out="${1:-$PWD/build/app/target/launcher.png}"
log="$(mktemp)"
trap 'rm -f "$log"' EXIT
status=0
bash build/test.sh -q -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false -Dstart.screenshot="$out" 2>&1 \
  | sed "s/\x1b\[[0-9;]*m//g" > "$log" || status=$?
if [ "$status" -ne 0 ] || ! grep -q '^Started' "$log"; then
  cat "$log"
  echo "The build or the start failed (output above)." >&2
  exit 1
fi
grep -E '^(Started|Screenshot|Texts on screen)' "$log"
