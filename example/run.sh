#!/usr/bin/env bash
# Runs the example host: example/run.sh sms|wechat KEY name=value ... (start stubs/run.sh first).
set -euo pipefail
root="$(cd "$(dirname "$0")/.." && pwd)"
mvn -q -B -f "$root/pom.xml" install -DskipTests
mvn -q -B -f "$root/example/pom.xml" clean package
# sltd's address, and the host names of the HTTPS gateways pointed at the stand-in and its certificate;
# JAVA_OPTS comes last and overrides any of them.
exec java -Dmessage.sms.sltd.ws-url=http://127.0.0.1:18080/sltd/smsService \
    -Djdk.net.hosts.file="$root/stubs/hosts" -Djavax.net.ssl.trustStore="$root/stubs/certs/stub.p12" \
    -Djavax.net.ssl.trustStorePassword=changeit ${JAVA_OPTS:-} -jar "$root/example/target/message-example.jar" "$@"
