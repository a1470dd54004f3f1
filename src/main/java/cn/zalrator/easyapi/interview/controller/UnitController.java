package cn.zalrator.easyapi.interview.controller;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 单元测试接口
 */
@RestController
@ConditionalOnMissingBean(name = "easyapiUnitController")
@RequestMapping("/easyapi/doc/unit")
public class UnitController {
}
