#!/usr/bin/env bash
# Makes, once, the stand-in's TLS certificate (keytool) for the host names it stands in for:
#   bash stubs/cert.sh DIR   ->  DIR/stub.p12 (password changeit), key store and trust store alike.
set -euo pipefail
dir="$1"
[ -f "$dir/stub.p12" ] && exit 0
mkdir -p "$dir"
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 825 -dname "CN=message stand-in" \
    -ext "SAN=dns:dysmsapi.aliyuncs.com,dns:api.weixin.qq.com,ip:127.0.0.1" \
    -keystore "$dir/stub.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
