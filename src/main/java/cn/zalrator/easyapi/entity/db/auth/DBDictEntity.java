package cn.zalrator.easyapi.entity.db.auth;

import cn.zalrator.easyapi.entity.db.doc.BaseDbEntity;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 字典
 */
@TableName("EASYAPI_DICT")
public class DBDictEntity extends BaseDbEntity {
}
