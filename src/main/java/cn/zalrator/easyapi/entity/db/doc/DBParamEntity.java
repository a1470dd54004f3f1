package cn.zalrator.easyapi.entity.db.doc;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 参数
 */
@TableName("EASYAPI_PARAM")
public class DBParamEntity extends BaseDbEntity {
}
