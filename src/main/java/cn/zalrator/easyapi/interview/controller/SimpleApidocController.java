/*
 * Returns the stored response mock for a request path. It first finds the saved interface whose
 * request URL equals path, then its parameter row by interface id, and returns that row's response
 * mock. Both lookups call MyBatis-Plus getOne with throwEx false, so several matching rows yield
 * the first one instead of an exception.
 */
package cn.zalrator.easyapi.interview.controller;

import cn.zalrator.easyapi.entity.db.doc.DBInterfaceParamEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleInterfaceEntity;
import cn.zalrator.easyapi.mybatis.service.InterfaceParamService;
import cn.zalrator.easyapi.mybatis.service.InterfaceService;
import cn.zalrator.easyapi.util.AssertUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 文档接口
 */
@RestController
@ConditionalOnMissingBean(name = "easyapiSimpleApidocController")
@RequestMapping("/easyapi/doc/simple")
public class SimpleApidocController {

    private final InterfaceService interfaceService = new InterfaceService();

    private final InterfaceParamService interfaceParamService = new InterfaceParamService();

    /**
     * 返回请求地址为path的接口保存的响应模拟值，tag不校验
     */
    public Object mock(String path, String tag) {
        DBModuleInterfaceEntity interfaceEntity = interfaceService.getOne(Wrappers.lambdaQuery(DBModuleInterfaceEntity.class)
                .eq(DBModuleInterfaceEntity::getRequestUrl, path), false);
        // Checked before interfaceEntity.getId() is read in the next query.
        AssertUtil.isNull(interfaceEntity, "接口不存在");

        DBInterfaceParamEntity param = interfaceParamService.getOne(Wrappers.lambdaQuery(DBInterfaceParamEntity.class)
                .eq(DBInterfaceParamEntity::getInterfaceId, interfaceEntity.getId()), false);
        // A missing parameter row gives null rather than an error, and the mock is returned as
        // stored.
        return param == null ? null : param.getResponseMock();
    }
}
