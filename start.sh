#!/usr/bin/env bash
# Starts the app: the server stand-in with its sample data, then StartScreen launched under
# Robolectric and followed to MainActivity, printing what the main screen shows.
set -u
cd "$(dirname "$0")"
python3 stubs/server/server.py stubs/server/data.json 8080 &
server=$!
trap 'kill $server' EXIT
sleep 1
mvn -q -B test -Dtest=AppLauncher 2>&1 | grep -v '\[Robolectric\] WARN'
