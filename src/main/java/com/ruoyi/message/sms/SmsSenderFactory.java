package com.ruoyi.message.sms;

import com.ruoyi.message.SendException;
import com.ruoyi.message.SendResult;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 短信发送方工厂。
 *
 * <p>由 Spring 注入所有实现 {@link SmsSender} 的 Bean，按 {@link SmsSender#key()} 建立索引，
 * 外部只需按 Profile key 索取，无需 if-else 分支。</p>
 *
 * <ul>
 *   <li>同一 key 禁止出现多个 Bean，启动时若重复将直接抛错；</li>
 *   <li>Profile 别名通过 {@link #resolveSmsKey(String)} 统一归一化。</li>
 * </ul>
 */
@Component
public class SmsSenderFactory {

    private static final Logger log = LoggerFactory.getLogger(SmsSenderFactory.class);

    /**
     * profile → 发送方 key 的别名映射。
     */
    private static final Map<String, String> PROFILE_ALIAS = new LinkedHashMap<>();

    static {
        // Every entry maps to itself. Because unknown keys fall through unchanged in
        // resolveSmsKey, this map does not currently change any lookup.
        PROFILE_ALIAS.put("xh", "xh");
        PROFILE_ALIAS.put("ls", "ls");
        PROFILE_ALIAS.put("sltd", "sltd");
        PROFILE_ALIAS.put("nhfy", "nhfy");
        PROFILE_ALIAS.put("hzszlyy", "hzszlyy");
    }

    private final Map<String, SmsSender> senders = new LinkedHashMap<>();

    /**
     * Bean registration order is kept, so the startup log lists senders in injection order.
     */
    public SmsSenderFactory(List<SmsSender> senderList) {
        for (SmsSender sender : senderList) {
            // put has already overwritten the first bean by the time the duplicate is detected.
            // That is harmless only because construction fails and the factory is never used.
            SmsSender exists = senders.put(sender.key(), sender);
            if (exists != null) {
                throw new IllegalStateException(
                        "短信发送方 key 重复：" + sender.key()
                                + "，冲突实现：" + exists.getClass().getName()
                                + " 与 " + sender.getClass().getName());
            }
        }
        log.info("【SmsSenderFactory】已注册短信发送方：{}", senders.keySet());
    }

    /** 按 key 获取（未找到则抛 SendException） */
    public SmsSender get(String key) {
        // A null or empty key resolves to null, so it fails with SendException instead of hitting
        // the map.
        String resolved = resolveSmsKey(key);
        SmsSender sender = resolved == null ? null : senders.get(resolved);
        if (sender == null) {
            throw new SendException("未找到短信发送方，key=" + key + "，已注册：" + senders.keySet());
        }
        return sender;
    }

    /** 按 key 获取（未注册返回 null，不抛异常） */
    public SmsSender getOrNull(String key) {
        String resolved = resolveSmsKey(key);
        return resolved == null ? null : senders.get(resolved);
    }

    /** 便捷入口 */
    public SendResult send(String key, SmsSendRequest request) {
        // Throws SendException for an unknown key, while the sender itself returns a fail result
        // for bad input.
        return get(key).send(request);
    }

    /** 是否支持指定 key */
    public boolean supports(String key) {
        return getOrNull(key) != null;
    }

    /** 已注册 key 列表（排序后的副本） */
    public Set<String> keys() {
        // Returns a sorted copy, so callers cannot change the registry through it.
        return new TreeSet<>(senders.keySet());
    }

    /**
     * 归一化 Profile key：
     * <ul>
     *   <li>为空返回 null；</li>
     *   <li>命中 {@link #PROFILE_ALIAS} 则返回别名；</li>
     *   <li>其它原样返回。</li>
     * </ul>
     */
    public static String resolveSmsKey(String profile) {
        // Only null and "" give null. A blank key such as " " passes through and simply finds no
        // sender.
        if (StringUtils.isEmpty(profile)) {
            return null;
        }
        String alias = PROFILE_ALIAS.get(profile);
        return alias != null ? alias : profile;
    }
}
