package com.ruoyi.message.sms.provider.ls;

/**
 * 模块内置的丽水短信 fallback 配置。
 * <p>
 * 优先级：
 * <ol>
 *   <li>宿主应用注册的 {@link LishuiMessageConfigProvider} 返回非 null 时优先；</li>
 *   <li>否则查这里；</li>
 *   <li>都没有 → 返回 {@code null}，发送器判定"未配置"失败。</li>
 * </ol>
 */
final class LishuiStaticConfig {

    private LishuiStaticConfig() {
    }

    /**
     * 按机构 ID 查找模块内置的丽水短信配置。
     * 当前没有内置配置，始终返回 {@code null}，发送器走"未配置"失败路径。
     *
     * @param orgid 机构 ID
     * @return 静态配置；当前始终为 {@code null}
     */
    static LishuiMessageConfig fallback(String orgid) {
        // Always null, so a send succeeds only through a provider's config.
        return null;
    }
}
