#!/usr/bin/env bash
# Starts the app under Robolectric as a phone does (see src/test/kotlin/.../StartApp.kt):
#   ./start.sh                          the launcher activity
#   ./start.sh --tap CheckBox --tap Start
#                                       the launcher, then taps those views (a class or a text) in turn
#   ./start.sh --tap CheckBox --tap Start --home
#                                       then leaves the app (home button) and comes back 1.5 s later
#   ./start.sh -n pro.clean.greatful.cleaner/.ui.splash.SplashActivity --es type widget --es click_action greatful_junk_clean --tap CheckBox --tap Start
# prints the activity on screen and its texts, and saves target/start.png
set -euo pipefail
cd "$(dirname "$0")"
intent=() taps=""
while [ $# -gt 0 ]; do
  if [ "$1" = "--tap" ]; then taps="${taps:+$taps|}$2"; shift 2
  elif [ "$1" = "--home" ]; then taps="${taps:+$taps|}--home"; shift
  else intent+=("$1"); shift; fi
done
exec mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.intent="${intent[*]:-}" -Dstart.tap="$taps"
