package com.ruoyi.message;

import org.springframework.boot.autoconfigure.SpringBootApplication;

/** Host of the tests: scans com.ruoyi.message as an application does. */
@SpringBootApplication
public class TestApplication {
}
