#!/usr/bin/env bash
# Starts the app under Robolectric as a phone does (see src/test/kotlin/.../StartApp.kt):
#   ./start.sh                          the launcher activity
#   ./start.sh -n pro.clean.greatful.cleaner/.ui.splash.SplashActivity --es click_action greatful_junk_clean
# prints the activity on screen and its texts, and saves target/start.png
set -euo pipefail
cd "$(dirname "$0")"
exec mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.intent="$*"
