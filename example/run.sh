#!/usr/bin/env bash
# Runs the example host: example/run.sh sms|wechat KEY name=value ... (start stubs/run.sh first).
set -euo pipefail
root="$(cd "$(dirname "$0")/.." && pwd)"
mvn -q -B -f "$root/pom.xml" install -DskipTests
mvn -q -B -f "$root/example/pom.xml" clean package
exec java ${JAVA_OPTS:--Dmessage.sms.sltd.ws-url=http://127.0.0.1:18080/sltd/smsService} -jar "$root/example/target/message-example.jar" "$@"
