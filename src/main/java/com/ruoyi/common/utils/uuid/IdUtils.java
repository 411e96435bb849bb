package com.ruoyi.common.utils.uuid;

/**
 * ID 生成器。
 */
public class IdUtils {

    /** 随机 UUID，去掉横线 */
    public static String simpleUUID() {
        // 36 characters minus 4 hyphens leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
