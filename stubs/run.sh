#!/usr/bin/env bash
# Starts the stand-in gateways (stubs/) on 127.0.0.1; stop with Ctrl-C.
set -euo pipefail
cd "$(dirname "$0")"
bash cert.sh certs
exec mvn -q -B compile exec:java -Dexec.args="gateways.properties"
