/*
 * Wraps java.util.UUID to generate random type-4 IDs. toString gives the 36-character hyphenated
 * form that IdUtils strips down to 32 characters.
 */
package com.ruoyi.common.utils.uuid;

/**
 * 随机 UUID。
 */
public final class UUID {

    private final java.util.UUID value;

    private UUID(java.util.UUID value) {
        this.value = value;
    }

    /** 随机生成 UUID */
    public static UUID randomUUID() {
        return new UUID(java.util.UUID.randomUUID());
    }

    /** 8-4-4-4-12 形式 */
    @Override
    public String toString() {
        return value.toString();
    }
}
