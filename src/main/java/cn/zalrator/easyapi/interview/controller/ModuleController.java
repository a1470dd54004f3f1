package cn.zalrator.easyapi.interview.controller;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 模块接口
 */
@RestController
@ConditionalOnMissingBean(name = "easyapiModuleController")
@RequestMapping("/easyapi/doc/module")
public class ModuleController {
}
