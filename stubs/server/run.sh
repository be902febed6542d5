#!/usr/bin/env bash
# Runs the stand-in backend (stubs/server, stands in for the GOC Control REST API and chat websocket)
# on its own, on 127.0.0.1. Usage: stubs/server/run.sh [port]   (no port: a free one, printed at start)
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -o -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test
# android-all is left out: outside Robolectric its android.os classes can't run (Ktor's logger probes them).
CP="target/test-classes:$(tr ':' '\n' < target/test-cp.txt | grep -v '/android-all/' | paste -sd:)"
exec java -cp "$CP" com.seltezo.control.stub.StubServerKt "$@"
