/*
 * Describes one key of the wrapper placed around a module's request or response data, stored in
 * EASYAPI_MODULE_OUT_PACKAGE. Rows are tied to a module by moduleId, and type selects request (0)
 * or response (1) wrapping. Per the column comments, defaultStatus 0 marks a plain default value
 * and 1 marks the data-wrapping entry. The key is stored in pack_key but exposed through
 * getKey/setKey.
 */
package cn.zalrator.easyapi.entity.db.doc;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.entity.common.ApidocComment;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

@TableName(value="EASYAPI_MODULE_OUT_PACKAGE")
public class DBModuleOutPackageEntity extends BaseDbEntity {
    @Schema(columnName = "MODULE_ID",columnType = ColumnType.bigint,length = "20" , comment ="模块id")
    @ApidocComment("所属模块id")
    private Long moduleId;

    @Schema(columnName = "PACK_KEY",columnType = ColumnType.text,length = "255" , comment ="包装的key")
    @ApidocComment("包装的key")
    @TableField(value = "pack_key")
    private String packKey;

    /**
     * Declared with length 2, unlike the one-digit flags in the other tables, but only 0 and 1 are
     * defined. The default is 0, request wrapping.
     */
    @Schema(columnName = "TYPE",columnType = ColumnType.integer,length = "2",defaultVal = "0" , comment ="类型  0-请求参数包装  1-响应参数包装")
    @ApidocComment("类型  0-请求参数包装  1-响应参数包装")
    private Integer type;

    @Schema(columnName = "VAL",columnType = ColumnType.text,length = "255" , comment ="包装的val,如果是默认，则会替换真实数据")
    @ApidocComment("包装的val,如果是默认，则会替换真实数据")
    private String val;

    /**
     * Boxed Integer with a column default of 0, so an entry counts as a plain default value unless
     * it is set to 1.
     */
    @Schema(columnName = "DEFAULT_STATUS",columnType = ColumnType.integer,length = "1",defaultVal = "0" , comment ="默认状态：0-缺省默认值  1-数据包装")
    @ApidocComment("默认状态：0-缺省默认值  1-数据包装")
    private Integer defaultStatus;

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getKey() {
        return packKey;
    }

    public void setKey(String key) {
        this.packKey = key;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public Integer getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(Integer defaultStatus) {
        this.defaultStatus = defaultStatus;
    }
}
