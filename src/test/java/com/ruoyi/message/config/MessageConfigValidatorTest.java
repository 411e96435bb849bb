/*
 * Starts the whole application twice under the xh profile and captures standard output. It checks
 * that the start-up check warns about each unset xhsms setting and nothing else, and that once all
 * three settings are given it warns about nothing and masks the password.
 */
package com.ruoyi.message.config;

import static org.assertj.core.api.Assertions.assertThat;

import com.ruoyi.message.TestApplication;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.ConfigurableApplicationContext;

/** The start-up self-check, run as an application starts it. */
@ExtendWith(OutputCaptureExtension.class)
class MessageConfigValidatorTest {

    static String start(CapturedOutput output, String... properties) {
        // Remembers the output length so that each call returns only what its own start-up
        // printed, since the capture keeps everything printed since the test began.
        int from = output.getOut().length();
        try (ConfigurableApplicationContext ignored = new SpringApplicationBuilder(TestApplication.class)
                .properties("spring.profiles.active=xh").properties(properties).run()) {
            return output.getOut().substring(from);
        }
    }

    @Test
    void xhProfileWarnsForEachEmptyXhsmsSettingOnly(CapturedOutput output) {
        String empty = start(output);
        assertThat(empty).contains("需要 xhsmsPath", "需要 xhsmsAccount", "需要 xhsmsPwd")
                .doesNotContain("需要 sms_url");

        String set = start(output, "message.sms.xhsms.path=http://127.0.0.1:1/sms",
                "message.sms.xhsms.account=acc", "message.sms.xhsms.pwd=secret");
        // The password is expected in the log with only its first and last characters, as s***t
        // for secret.
        assertThat(set).doesNotContain("WARN").contains("pwd=s***t");
    }
}
