#!/usr/bin/env bash
# Starts the app as a user would (README): builds, then runs AppSession under Robolectric with the
# backend stand-in; commands come from the arguments or, without any, from standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -ntp test-compile dependency:build-classpath -Dmdep.outputFile=target/session-cp.txt </dev/null >&2
cp=$(tr ':' '\n' < target/session-cp.txt | grep -v '\.aar$' | paste -sd: -)
exec java -Drobolectric.usePreinstrumentedJars=false -Djava.io.tmpdir=target \
  -Dmaven.repo.local="$HOME/.m2/repository" -cp "target/test-classes:target/classes:$cp" \
  com.welvatra.guagua.AppSession "$@"
