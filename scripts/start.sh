#!/usr/bin/env bash
# Runs the app in its host, Robolectric (src/test/java/com/jalvatia/quarbonus/AppStart.kt): the
# stand-in content server on 127.0.0.1:18089, the manifest's launcher activity launched and idled
# until the splash has finished; the screen then shown is written to a PNG whose path is printed
# ("Screenshot: …"). The splash offers the subscription: AppStart then taps "No, thanks" and
# writes home as well. Installs aapt first where the machine lacks it, as scripts/test.sh does.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/test.sh -q -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
