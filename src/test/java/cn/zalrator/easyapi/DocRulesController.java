package cn.zalrator.easyapi;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 文档规则
 *
 * @apiNote 注释中的控制器说明
 */
@RestController
@RequestMapping("/rules")
public class DocRulesController {

    /**
     * 忽略的接口
     * @ignore true
     */
    @GetMapping("/ignored")
    public String ignored() {
        return "";
    }

    /**
     * 隐藏的接口
     * @hidden true
     */
    @GetMapping("/hidden")
    public String hidden() {
        return "";
    }
}
