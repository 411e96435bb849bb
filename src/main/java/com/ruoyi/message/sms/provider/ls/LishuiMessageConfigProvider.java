package com.ruoyi.message.sms.provider.ls;

/**
 * 丽水短信发送通道（13 家医院）配置 SPI。
 * <p>
 * 模块不直接依赖任何数据源，由宿主应用提供实现即可。
 * <ul>
 *   <li>{@link #getConfig(String)} 按机构 ID 查询配置并返回结构化对象；</li>
 *   <li>{@link #getToken(String, String)} 接收配置中的 {@code tokenUrl} 与 orgid，
 *       返回可直接使用的 token 字符串。</li>
 * </ul>
 * 注册：声明为 Spring bean 即可被发送器获取。
 */
public interface LishuiMessageConfigProvider {

    /**
     * 按机构 ID 获取短信配置。
     *
     * @param orgid 机构 ID
     * @return 完整配置；不存在时返回 {@code null}（发送器会回退到内置配置）
     */
    LishuiMessageConfig getConfig(String orgid);

    /**
     * 根据机构 ID 与 token 接口地址获取最终 token。
     *
     * @param orgid    机构 ID
     * @param tokenUrl 配置项中的 token 接口地址；为空时发送器不调用本方法
     * @return token；不需要 token 时返回 {@code null}
     */
    String getToken(String orgid, String tokenUrl);
}
