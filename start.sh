#!/bin/sh
# Starts the app as Android does, under Robolectric: the backend stand-in (stubs/server), then
# MainActivity from the launcher intent through the splash. Prints the screen's texts and saves
# target/start-screen.png. `sh start.sh returning` starts with a user stored from an earlier sign-in.
# Run `sh build.sh` once first.
set -e
cd "$(dirname "$0")"
mvn -B -o -q test -Dtest=LauncherRun -Dlango.start.user="${1:-new}" -Dsurefire.failIfNoSpecifiedTests=false >target/start.log 2>&1 || { tail -40 target/start.log; exit 1; }
cat target/start-screen.txt
