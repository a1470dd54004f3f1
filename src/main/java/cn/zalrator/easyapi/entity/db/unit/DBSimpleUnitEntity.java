package cn.zalrator.easyapi.entity.db.unit;

import cn.zalrator.easyapi.entity.db.doc.BaseDbEntity;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 单元测试
 */
@TableName("EASYAPI_SIMPLE_UNIT")
public class DBSimpleUnitEntity extends BaseDbEntity {
}
