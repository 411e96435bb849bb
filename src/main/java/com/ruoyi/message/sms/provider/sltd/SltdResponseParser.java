/*
 * Reads the raw reply of the send service, which arrives either as ampersand-separated key=value
 * text or as JSON. Both public methods try the key=value field result first and fall back to the
 * status of the first element of the JSON result array; isSuccess accepts 0 from the first form or
 * 00000 from the second.
 */
package com.ruoyi.message.sms.provider.sltd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;

/**
 * 短信接口响应解析工具。
 *
 * <p>
 * 短信发送接口返回 {@code k=v&k2=v2} 形式的文本，编码值 result=0 表示成功。
 * 钉钉（i5GSend 的 messageType=7）返回的是 JSON 字符串，
 * 最终状态在 result 数组首元素的 {@code status} 字段里（"00000" 表示成功）。
 * 两种返回格式都在此统一解析。
 */
final class SltdResponseParser
{

    private SltdResponseParser()
    {
    }

    /**
     * 返回响应中的编码/状态字段，未识别到返回 null。
     */
    static String resultValue(String raw)
    {
        if (StringUtils.isEmpty(raw))
        {
            return null;
        }
        // A present key wins even when its value is empty: for result= the split yields an empty
        // value, so the JSON fallback is skipped.
        String kv = readKeyValue(raw, "result");
        if (kv != null)
        {
            return kv;
        }
        return readJsonStatus(raw);
    }

    /**
     * 判断一次发送是否成功。
     */
    static boolean isSuccess(String raw)
    {
        if (StringUtils.isEmpty(raw))
        {
            return false;
        }
        String kv = readKeyValue(raw, "result");
        if ("0".equals(kv))
        {
            return true;
        }
        // 钉钉 i5GSend 返回 JSON：result 数组里的 status=00000 即成功
        return "00000".equals(readJsonStatus(raw));
    }

    /**
     * 从 k=v&k2=v2 形式的文本中读取某个键的值。
     */
    private static String readKeyValue(String raw, String key)
    {
        for (String part : raw.split("&"))
        {
            // Limit 2 keeps any further equals signs inside the value, and a part with no equals
            // sign gives null; the first matching key wins.
            String[] kv = part.split("=", 2);
            if (key.equals(kv[0]))
            {
                return kv.length > 1 ? kv[1] : null;
            }
        }
        return null;
    }

    /**
     * 从钉钉返回的 JSON 中读取 result 数组首元素的 status 字段。
     */
    private static String readJsonStatus(String raw)
    {
        try
        {
            JSONObject json = JSON.parseObject(raw);
            if (json == null)
            {
                return null;
            }
            JSONArray result = json.getJSONArray("result");
            if (result == null || result.isEmpty())
            {
                return null;
            }
            JSONObject first = result.getJSONObject(0);
            return first == null ? null : first.getString("status");
        }
        catch (Exception e)
        {
            // Text that is not JSON, or whose result is not an array of objects, ends here as null
            // rather than an error.
            return null;
        }
    }
}
