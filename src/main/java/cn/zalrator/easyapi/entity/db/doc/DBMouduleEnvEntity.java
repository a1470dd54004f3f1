/*
 * Maps a module's environment variable to EASYAPI_MODULE_ENV as a named key/value pair. It has the
 * same shape as the module header entries. moduleId and userId link the row, type marks it private
 * (0) or shared (1), and name and key are stored in env_name and env_key. Callers reach the values
 * through getName, getKey and getVal rather than through the field names.
 */
package cn.zalrator.easyapi.entity.db.doc;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.entity.common.ApidocComment;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * @description: 模块全局环境变量
 **/
@TableName(value="EASYAPI_MODULE_ENV")
public class DBMouduleEnvEntity extends BaseDbEntity {

    /**
     * Refers to a module by its id value only; no module is loaded or checked here.
     */
    @Schema(columnName = "MODULE_ID",columnType = ColumnType.bigint,length = "20" , comment ="模块id")
    @ApidocComment("模块id")
    private Long moduleId;

    @Schema(columnName = "USER_ID",columnType = ColumnType.bigint,length = "20" , comment ="用户id")
    @ApidocComment("用户id")
    private Long userId;


    /**
     * Boxed Integer with a column default of 0 (private). Shared entries need type set to 1.
     */
    @Schema(columnName = "TYPE",columnType = ColumnType.integer,length = "1",defaultVal = "0" , comment ="类型  0-私有 1-共有")
    @ApidocComment("类型  0-私有 1-共有")
    private Integer type;

    @Schema(columnName = "ENV_NAME",columnType = ColumnType.text,length = "255" , comment ="环境变量名称")
    @ApidocComment("环境变量名称")
    @TableField(value = "env_name")
    private String envName;

    @Schema(columnName = "ENV_KEY",columnType = ColumnType.text,length = "255" , comment ="环境变量key")
    @ApidocComment("环境变量key")
    @TableField(value = "env_key")
    private String envKey;

    /**
     * The column is derived from the field name val and matches VAL. It holds text of up to 255
     * characters.
     */
    @Schema(columnName = "VAL",columnType = ColumnType.text,length = "255" , comment ="环境变量val")
    @ApidocComment("环境变量val")
    private String val;

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getName() {
        return envName;
    }

    public void setName(String name) {
        this.envName = name;
    }

    /**
     * getKey/setKey read and write envKey, stored in env_key.
     */
    public String getKey() {
        return envKey;
    }

    public void setKey(String key) {
        this.envKey = key;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
