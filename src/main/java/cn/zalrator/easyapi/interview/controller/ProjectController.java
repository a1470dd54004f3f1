package cn.zalrator.easyapi.interview.controller;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 项目接口
 */
@RestController
@ConditionalOnMissingBean(name = "easyapiProjectController")
@RequestMapping("/easyapi/doc/project")
public class ProjectController {
}
