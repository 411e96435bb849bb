/*
 * Wraps the Aliyun dysmsapi SDK client for sending templated SMS, singly or in batch, and for
 * adding, modifying and querying SMS templates. Each public method builds a fresh Client through
 * createClient. It fills an SDK request from its arguments, adding the configured sign name when
 * sending. It then calls the matching WithOptions method with default RuntimeOptions and returns
 * the response body. Failures are logged and turned into a null return rather than thrown. Callers
 * must therefore treat null as a failed call, and must still inspect the code inside any body they
 * get back.
 */
package com.ruoyi.message.sms.provider.aliyun;

import com.alibaba.fastjson.JSON;
import com.aliyun.dysmsapi20170525.Client;
import com.aliyun.dysmsapi20170525.models.AddSmsTemplateRequest;
import com.aliyun.dysmsapi20170525.models.AddSmsTemplateResponse;
import com.aliyun.dysmsapi20170525.models.AddSmsTemplateResponseBody;
import com.aliyun.dysmsapi20170525.models.ModifySmsTemplateRequest;
import com.aliyun.dysmsapi20170525.models.ModifySmsTemplateResponse;
import com.aliyun.dysmsapi20170525.models.ModifySmsTemplateResponseBody;
import com.aliyun.dysmsapi20170525.models.QuerySmsTemplateListRequest;
import com.aliyun.dysmsapi20170525.models.QuerySmsTemplateListResponse;
import com.aliyun.dysmsapi20170525.models.QuerySmsTemplateListResponseBody;
import com.aliyun.dysmsapi20170525.models.QuerySmsTemplateRequest;
import com.aliyun.dysmsapi20170525.models.QuerySmsTemplateResponse;
import com.aliyun.dysmsapi20170525.models.QuerySmsTemplateResponseBody;
import com.aliyun.dysmsapi20170525.models.SendBatchSmsRequest;
import com.aliyun.dysmsapi20170525.models.SendBatchSmsResponse;
import com.aliyun.dysmsapi20170525.models.SendBatchSmsResponseBody;
import com.aliyun.dysmsapi20170525.models.SendSmsRequest;
import com.aliyun.dysmsapi20170525.models.SendSmsResponse;
import com.aliyun.dysmsapi20170525.models.SendSmsResponseBody;
import com.aliyun.tea.TeaException;
import com.aliyun.teaopenapi.models.Config;
import com.aliyun.teautil.Common;
import com.aliyun.teautil.models.RuntimeOptions;
import com.ruoyi.message.config.MessageProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

/**
 * 阿里云短信原始 API 客户端（dysmsapi 模板化短信）。
 *
 * <p>通过 {@link SendSmsRequest}/{@link SendBatchSmsRequest} 按模板发送短信，并提供
 * 短信模板的新增、修改与查询。accessKey / accessSecret / 签名从
 * {@link MessageProperties} 的 sms.aliyun 配置读取，模板码由调用方传入。</p>
 */
@Component
@Slf4j
public class AliYunSmsApi {

    /**
     * Read again on every call rather than copied into fields at construction, so the key, secret
     * and sign name used are whatever this configuration object holds at that moment.
     */
    private final MessageProperties properties;

    public AliYunSmsApi(MessageProperties properties) {
        this.properties = properties;
    }

    /**
     * 使用配置中的 AccessKey 创建阿里云短信客户端
     */
    private Client createClient() throws Exception {
        // A new Client is built on every call and never cached. Any exception here, such as a
        // NullPointerException from a null sms or aliyun section, reaches the public method's
        // catch and becomes a null return.
        Config config = new Config()
                // 您的AccessKey ID
                .setAccessKeyId(properties.getSms().getAliyun().getAccessKeyId())
                // 您的AccessKey Secret
                .setAccessKeySecret(properties.getSms().getAliyun().getAccessKeySecret());

        // 访问的域名
        config.endpoint = "dysmsapi.aliyuncs.com";
        // The endpoint is fixed; only the credentials come from configuration.
        return new Client(config);
    }

    /**
     * 发送短信
     *
     * @param phoneNumbers 手机号
     * @param templateCode 模板编号
     * @param templateParam 模板参数
     * @return 发送结果
     */
    public SendSmsResponseBody sendSms(String phoneNumbers, String templateCode, String templateParam){
        // Any exception, whether from client creation or from the call itself, is caught below and
        // becomes null. A returned body may still carry a non-OK code, which AliYunSmsSender
        // checks.
        try {
            Client client = createClient();
            // The sign name always comes from configuration, while phoneNumbers and templateParam
            // are passed through unchanged. templateParam must therefore already be the JSON text
            // the template expects.
            SendSmsRequest sendSmsRequest = new SendSmsRequest()
                    .setPhoneNumbers(phoneNumbers)
                    .setSignName(properties.getSms().getAliyun().getSignName())
                    .setTemplateCode(templateCode)
                    .setTemplateParam(templateParam);
            SendSmsResponse sendSmsResponse = client.sendSmsWithOptions(sendSmsRequest, new RuntimeOptions());

            return sendSmsResponse.getBody();
        } catch (Exception e) {
            // Only the number and template code are logged; the template parameter is left out.
            log.error("阿里云短信发送失败，phoneNumbers：{}，templateCode：{}", phoneNumbers, templateCode, e);
        }
        return null;
    }

    /**
     * 批量发送短信
     *
     * @param phoneNumbers 手机列表
     * @param templateCode 模板
     * @return 发送结果
     */
    public SendBatchSmsResponseBody batchSendMsg(List<String> phoneNumbers, String templateCode){
        // A null phoneNumbers list fails with a NullPointerException at size() and is caught by
        // the outer catch, giving null.
        try {
            Client client = createClient();
            SendBatchSmsRequest sendBatchSmsRequest = new SendBatchSmsRequest();
            // Adds one quoted sign name per phone number, so the sign array lines up with the
            // phone array by index.
            List<String> signNameJson = new ArrayList<>();
            for (int i = 0; i < phoneNumbers.size(); i++) {
                signNameJson.add("\"" + properties.getSms().getAliyun().getSignName() + "\"");
            }
            // List.toString joins the quoted names with a comma and a space: two numbers and sign
            // S give ["S", "S"], and an empty list gives [].
            sendBatchSmsRequest.setSignNameJson(signNameJson.toString());
            // The phone list goes out as a JSON string array, e.g. ["13800000000","13900000000"].
            sendBatchSmsRequest.setPhoneNumberJson(JSON.toJSONString(phoneNumbers));
            sendBatchSmsRequest.setTemplateCode(templateCode);
            RuntimeOptions runtime = new RuntimeOptions();
            // An inner catch logs the failure and falls through to the final null return. If
            // Common.assertAsString throws, the outer catch logs it as well.
            try {
                // Only this call sits inside the inner try; failures while building the request or
                // client go straight to the outer catch.
                SendBatchSmsResponse sendBatchSmsResponse = client.sendBatchSmsWithOptions(sendBatchSmsRequest, runtime);
                return sendBatchSmsResponse.getBody();
            } catch (TeaException error) {
                log.error("阿里云短信批量发送失败，templateCode：{}", templateCode, error);
                // 错误 message
                Common.assertAsString(error.message);
            } catch (Exception _error) {
                // A non-Tea exception is wrapped so both branches pass a message to assertAsString
                // the same way; the original exception is what gets logged.
                TeaException error = new TeaException(_error.getMessage(), _error);
                log.error("阿里云短信批量发送失败，templateCode：{}", templateCode, _error);
                // 错误 message
                Common.assertAsString(error.message);
            }
        } catch (Exception e) {
            log.error("阿里云短信批量发送失败，templateCode：{}", templateCode, e);
        }
        return null;
    }

    /**
     * 添加短信模板
     *
     * @param templateType 模板类型
     * @param templateName 短信模板名称
     * @param templateContent 模板内容
     * @param remark 模板备注
     * @return 添加结果
     */
    public AddSmsTemplateResponseBody addSmsTemplate(Integer templateType, String templateName, String templateContent,String remark) {
        // All template methods return the response body, or null when any step throws; the
        // failure is logged before its message is passed to Common.assertAsString.
        try {
            // 使用 AK & SK 初始化账号 Client
            Client client = createClient();
            // Type, name, content and remark are passed unchanged; no sign name or template code
            // is set when adding.
            AddSmsTemplateRequest addSmsTemplateRequest = new AddSmsTemplateRequest()
                    .setTemplateType(templateType)
                    .setTemplateName(templateName)
                    .setTemplateContent(templateContent)
                    .setRemark(remark);
            RuntimeOptions runtime = new RuntimeOptions();

            AddSmsTemplateResponse response = client.addSmsTemplateWithOptions(addSmsTemplateRequest, runtime);
            return response.getBody();
        } catch (TeaException error) {
            // No outer catch surrounds these catch blocks, so an exception thrown by
            // Common.assertAsString leaves the method instead of turning into null.
            log.error("阿里云短信模板添加失败，templateName：{}", templateName, error);
            // 错误 message
            Common.assertAsString(error.message);
        } catch (Exception _error) {
            TeaException error = new TeaException(_error.getMessage(), _error);
            log.error("阿里云短信模板添加失败，templateName：{}", templateName, _error);
            // 错误 message
            Common.assertAsString(error.message);
        }
        return null;
    }

    /**
     * 修改短信模板
     *
     * @param templateType 模板类型
     * @param templateName 短信模板名称
     * @param templateCode 模板ID
     * @param templateContent 模板内容
     * @param remark 模板备注
     * @return 修改结果
     */
    public ModifySmsTemplateResponseBody modifySmsTemplate(Integer templateType, String templateName, String templateCode, String templateContent,String remark) {
        try {
            // 使用 AK & SK 初始化账号 Client
            Client client = createClient();
            // The existing template is identified by templateCode, and the other four values
            // replace its type, name, content and remark.
            ModifySmsTemplateRequest modifySmsTemplateRequest = new ModifySmsTemplateRequest();
            modifySmsTemplateRequest.setTemplateType(templateType);
            modifySmsTemplateRequest.setTemplateName(templateName);
            modifySmsTemplateRequest.setTemplateCode(templateCode);
            modifySmsTemplateRequest.setTemplateContent(templateContent);
            modifySmsTemplateRequest.setRemark(remark);
            RuntimeOptions runtime = new RuntimeOptions();

            ModifySmsTemplateResponse response = client.modifySmsTemplateWithOptions(modifySmsTemplateRequest, runtime);
            return response.getBody();
        } catch (TeaException error) {
            // Logged by templateCode, since that code identifies the template being changed.
            log.error("阿里云短信模板修改失败，templateCode：{}", templateCode, error);
            // 错误 message
            Common.assertAsString(error.message);
        } catch (Exception _error) {
            TeaException error = new TeaException(_error.getMessage(), _error);
            log.error("阿里云短信模板修改失败，templateCode：{}", templateCode, _error);
            // 错误 message
            Common.assertAsString(error.message);
        }
        return null;
    }

    /**
     * 分页查询模板
     * @param pageIndex 页码
     * @param pageSize 每页条数
     * @return 模板列表
     */
    public QuerySmsTemplateListResponseBody querySmsTemplate(Integer pageIndex, Integer pageSize) {
        try {
            // 使用 AK & SK 初始化账号 Client
            Client client = createClient();
            // pageIndex and pageSize are passed as given, including null; no defaults or range
            // checks are applied here.
            QuerySmsTemplateListRequest request = new QuerySmsTemplateListRequest().setPageIndex(pageIndex).setPageSize(pageSize);
            RuntimeOptions runtime = new RuntimeOptions();

            QuerySmsTemplateListResponse response = client.querySmsTemplateListWithOptions(request, runtime);
            return response.getBody();
        } catch (TeaException error) {
            log.error("阿里云短信模板分页查询失败，pageIndex：{}，pageSize：{}", pageIndex, pageSize, error);
            // 错误 message
            Common.assertAsString(error.message);
        } catch (Exception _error) {
            TeaException error = new TeaException(_error.getMessage(), _error);
            log.error("阿里云短信模板分页查询失败，pageIndex：{}，pageSize：{}", pageIndex, pageSize, _error);
            // 错误 message
            Common.assertAsString(error.message);
        }
        return null;
    }

    /**
     * 查询短信模板状态
     * @param templateCode 模板编码
     * @return 模板状态
     */
    public QuerySmsTemplateResponseBody querySmsTemplateStatus(String templateCode) {
        try {
            // 使用 AK & SK 初始化账号 Client
            Client client = createClient();
            // Looks up a single template by its code; the status has to be read from the returned
            // body by the caller.
            QuerySmsTemplateRequest request = new QuerySmsTemplateRequest().setTemplateCode(templateCode);
            RuntimeOptions runtime = new RuntimeOptions();

            QuerySmsTemplateResponse response = client.querySmsTemplateWithOptions(request, runtime);
            return response.getBody();
        } catch (TeaException error) {
            log.error("阿里云短信模板状态查询失败，templateCode：{}", templateCode, error);
            // 错误 message
            Common.assertAsString(error.message);
        } catch (Exception _error) {
            TeaException error = new TeaException(_error.getMessage(), _error);
            log.error("阿里云短信模板状态查询失败，templateCode：{}", templateCode, _error);
            // 错误 message
            Common.assertAsString(error.message);
        }
        return null;
    }

}
