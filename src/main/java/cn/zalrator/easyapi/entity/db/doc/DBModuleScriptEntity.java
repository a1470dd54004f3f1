package cn.zalrator.easyapi.entity.db.doc;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 模块脚本
 */
@TableName("EASYAPI_MODULE_SCRIPT")
public class DBModuleScriptEntity extends BaseDbEntity {
}
