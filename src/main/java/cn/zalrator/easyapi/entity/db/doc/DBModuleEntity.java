/*
 * Maps a module to the EASYAPI_MODULE table. On each field, @Schema gives the column name, type,
 * length and default used for the table, and @ApidocComment gives its documentation label. The
 * accessors are plain getters and setters, except that the module name is exposed as name rather
 * than moduleName.
 */
package cn.zalrator.easyapi.entity.db.doc;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.entity.common.ApidocComment;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

@TableName(value="EASYAPI_MODULE")
public class DBModuleEntity extends BaseDbEntity {

    @Schema(columnName = "MODULE_NAME",columnType = ColumnType.text,length = "255" , comment ="模块名称")
    @ApidocComment("模块名称")
    @TableField(value="module_name")
    private String moduleName;


    @Schema(columnName = "DESCRIPTION",columnType = ColumnType.text,length = "255" , comment ="模块说明")
    @ApidocComment("模块说明")
    private String description;


    /**
     * Boxed Integer, so it stays null until set. The column default is 0, meaning a default
     * module; 1 means a created one.
     */
    @Schema(columnName = "DEFAULT_STATUS",columnType = ColumnType.integer,length = "1",defaultVal = "0" , comment ="默认状态：0-默认模块  1-创建模块")
    @ApidocComment("默认状态：0-默认模块  1-创建模块")
    private Integer defaultStatus;


    @Schema(columnName = "OUT_PACKGE_STATUS",columnType = ColumnType.integer,length = "1",defaultVal = "0" , comment ="本模块是否添加返回外包装 0-不添加  1-添加")
    @ApidocComment("本模块是否添加返回外包装 0-不添加  1-添加")
    private Integer outPackgeStatus;

    public String getName() {
        return moduleName;
    }

    public void setName(String name) {
        this.moduleName = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(Integer defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public Integer getOutPackgeStatus() {
        return outPackgeStatus;
    }

    public void setOutPackgeStatus(Integer outPackgeStatus) {
        this.outPackgeStatus = outPackgeStatus;
    }
}
