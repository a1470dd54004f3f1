/*
 * Checks a mock tag string against a DBModuleInterfaceEntity rather than a reflected Method with
 * ApiExtra.
 */
package cn.zalrator.easyapi.filter.readInterface;

import cn.zalrator.easyapi.entity.db.doc.DBModuleInterfaceEntity;

/**
 * 根据Mock标签和公共参查询接口参数，特殊需求，比如mock标签在param参数的param字段中时需要根据实际情况，无特殊需求的系统默认返回true即可
 */
public interface ReadInterfaceVerifyMockTag {
    Boolean verifyMockTag(String mockTag, DBModuleInterfaceEntity entity);
}
