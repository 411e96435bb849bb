package com.ruoyi.message.wechat;

import com.ruoyi.message.SendException;
import com.ruoyi.message.SendResult;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

/**
 * 【公众号】发送工厂（策略工厂）。
 * <p>Spring 注入所有 {@link WechatSender} 实现并按 {@link WechatSender#key()} 注册，
 * 按 key 路由到对应平台。新增平台 = 新增一个 WechatSender @Component，工厂自动感知。</p>
 */
@Slf4j
@Component
public class WechatSenderFactory {

    /** 已注册的公众号实现，key → sender。 */
    private final Map<String, WechatSender> senders = new LinkedHashMap<>();

    /**
     * 构造方法：通过 Spring 注入所有 {@link WechatSender} 实现并注册。
     *
     * @param senderList 所有已注册的公众号发送方实现（Spring 自动收集）
     * @throws IllegalStateException 当 key 重复时（防接入者写错 key 导致静默覆盖）
     */
    public WechatSenderFactory(List<WechatSender> senderList) {
        // Registration order follows the order of the injected list, and the startup log reports
        // keys in that order.
        for (WechatSender sender : senderList) {
            // The map is written before the duplicate check runs. The exception aborts bean
            // creation, so the partly overwritten map is never used.
            WechatSender exists = senders.put(sender.key(), sender);
            if (exists != null) {
                throw new IllegalStateException("公众号发送方 key 重复：" + sender.key()
                        + "，冲突实现：" + exists.getClass().getName()
                        + " 与 " + sender.getClass().getName());
            }
        }
        log.info("【WechatSenderFactory】已注册公众号发送方：{}", senders.keySet());
    }

    /**
     * 按 key 取发送器，找不到抛 {@link SendException}。
     *
     * @param key 公众号发送方 key
     * @return WechatSender 实现
     */
    public WechatSender get(String key) {
        // A null key is treated as not found instead of being passed to the map lookup.
        WechatSender sender = key == null ? null : senders.get(key);
        if (sender == null) {
            // The message lists every registered key, so a mistyped key can be matched against the
            // valid ones.
            throw new SendException("未找到公众号发送方，key=" + key + "，已注册：" + senders.keySet());
        }
        return sender;
    }

    /**
     * 按 key 取发送器，找不到返回 null（不抛异常，便于调用方兜底）。
     *
     * @param key 公众号发送方 key
     * @return 找到的实现，或 null
     */
    public WechatSender getOrNull(String key) {
        // This returns null for both a null key and an unregistered key; callers cannot tell the
        // two cases apart.
        return key == null ? null : senders.get(key);
    }

    /**
     * 公众号标准发送入口（按 key 路由）。
     *
     * @param key     公众号发送方 key
     * @param request 标准发送请求
     * @return 发送结果
     * @throws SendException key 无对应实现时
     */
    public SendResult send(String key, WechatSendRequest request) {
        // An unknown key throws SendException before any sender runs, instead of returning a fail
        // result.
        return get(key).send(request);
    }

    /**
     * 判断某 key 是否已注册。
     *
     * @param key 公众号发送方 key
     * @return true 表示已注册，false 表示未注册
     */
    public boolean supports(String key) {
        return getOrNull(key) != null;
    }

    /**
     * 返回所有已注册 key 的排序副本。
     *
     * @return 已注册的 key 集合
     */
    public Set<String> keys() {
        // This returns a new sorted copy, so callers cannot change the registry and always see the
        // keys in alphabetical order.
        return new TreeSet<>(senders.keySet());
    }
}
