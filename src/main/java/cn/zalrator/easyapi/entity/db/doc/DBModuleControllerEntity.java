/*
 * Maps a controller within a module: its class name, display name, description, author, path
 * prefix, visibility flag, sort order and name pinyin, plus the inherited id and projectId. The
 * show property is where Java and column naming part ways; @TableField binds it to show_status.
 * Every accessor passes its value through unchanged.
 */
package cn.zalrator.easyapi.entity.db.doc;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.entity.common.ApidocComment;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 模块下的控制器。autoResultMap：查询按resultMap映射，不写"show_status AS show"，SHOW在MySQL中是保留字
 */
@TableName(value = "EASYAPI_MODULE_CONTROLLER", autoResultMap = true)
public class DBModuleControllerEntity extends BaseDbEntity {

    /**
     * Owning module. DBModuleInterfaceEntity rows store the same kind of moduleId next to their
     * controllerId.
     */
    @Schema(columnName = "MODULE_ID", columnType = ColumnType.bigint, length = "20", comment = "模块id")
    @ApidocComment("模块id")
    private Long moduleId;

    /**
     * 控制器类的全名
     */
    @Schema(columnName = "CLASS_NAME", columnType = ColumnType.text, length = "255", comment = "控制器类名")
    @ApidocComment("控制器类名")
    private String className;

    /**
     * Display name. Setting it does not update pinyin, so callers must change both together to
     * keep sorting in step.
     */
    @Schema(columnName = "NAME", columnType = ColumnType.text, length = "255", comment = "控制器名称")
    @ApidocComment("控制器名称")
    private String name;

    @Schema(columnName = "DESCRIPTION", columnType = ColumnType.text, length = "255", comment = "控制器说明")
    @ApidocComment("控制器说明")
    private String description;

    @Schema(columnName = "AUTHOR", columnType = ColumnType.text, length = "255", comment = "作者")
    @ApidocComment("作者")
    private String author;

    /**
     * Stored exactly as given, with a declared length of 255. No slash or case normalisation
     * happens here.
     */
    @Schema(columnName = "PATH", columnType = ColumnType.text, length = "255", comment = "请求路径前缀")
    @ApidocComment("请求路径前缀")
    private String path;

    /**
     * 是否显示：0-隐藏 1-显示；SHOW是MySQL的保留字，所以列名为SHOW_STATUS，属性名show供lambda查询使用
     */
    @Schema(columnName = "SHOW_STATUS", columnType = ColumnType.integer, length = "1", defaultVal = "1", comment = "是否显示：0-隐藏 1-显示")
    @ApidocComment("是否显示：0-隐藏 1-显示")
    @TableField("show_status")
    private Integer show;

    /**
     * Integer ordering key whose column default is 0. This class only stores it and applies no
     * ordering itself.
     */
    @Schema(columnName = "SORT", columnType = ColumnType.integer, length = "10", defaultVal = "0", comment = "排序")
    @ApidocComment("排序")
    private Integer sort;

    /**
     * 名称的拼音，排序用
     */
    @Schema(columnName = "PINYIN", columnType = ColumnType.text, length = "255", comment = "名称拼音")
    @ApidocComment("名称拼音")
    private String pinyin;

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Integer getShow() {
        return show;
    }

    public void setShow(Integer show) {
        this.show = show;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
