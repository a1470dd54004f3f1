/*
 * Maps a module-level request header entry to EASYAPI_MODULE_HEADER, linked to its module and to a
 * user through moduleId and userId. The type field separates private (0) from shared (1) entries.
 * The name and key are stored in header_name and header_key but exposed through getName/getKey, so
 * callers see the properties name, key and val.
 */
package cn.zalrator.easyapi.entity.db.doc;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.entity.common.ApidocComment;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

@TableName(value="EASYAPI_MODULE_HEADER")
public class DBModuleHeaderEntity extends BaseDbEntity {

    /**
     * Refers to a module by its id value only; nothing in this class loads or checks that module.
     */
    @Schema(columnName = "MODULE_ID",columnType = ColumnType.bigint,length = "20" , comment ="模块id")
    @ApidocComment("模块id")
    private Long moduleId;

    @Schema(columnName = "USER_ID",columnType = ColumnType.bigint,length = "20" , comment ="用户id")
    @ApidocComment("用户id")
    private Long userId;


    /**
     * Boxed Integer with a column default of 0 (private). Together with userId, this lets one
     * module hold both a single user's headers and shared ones.
     */
    @Schema(columnName = "TYPE",columnType = ColumnType.integer,length = "1",defaultVal = "0" , comment ="类型  0-私有 1-共有")
    @ApidocComment("类型  0-私有 1-共有")
    private Integer type;

    @Schema(columnName = "HEADER_NAME",columnType = ColumnType.text,length = "255" , comment ="名称")
    @ApidocComment("header名称")
    @TableField(value = "header_name")
    private String headerName;

    @Schema(columnName = "HEADER_KEY",columnType = ColumnType.text,length = "255" , comment ="key")
    @ApidocComment("key")
    @TableField(value = "header_key")
    private String headerKey;

    @Schema(columnName = "VAL",columnType = ColumnType.text,length = "255" , comment ="val")
    @ApidocComment("val")
    private String val;

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getName() {
        return headerName;
    }

    public void setName(String name) {
        this.headerName = name;
    }

    /**
     * getKey/setKey read and write headerKey, stored in header_key.
     */
    public String getKey() {
        return headerKey;
    }

    public void setKey(String key) {
        this.headerKey = key;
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
