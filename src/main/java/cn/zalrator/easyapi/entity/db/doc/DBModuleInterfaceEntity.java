/*
 * Describes one interface of a controller. It records where the interface is reached (requestUrl,
 * requestMethod, bodyType), how it is documented (name, description, request and response notes,
 * search keywords), and flags for visibility, parameter wrapping, update type and ordering.
 * moduleId and controllerId point at the owning rows, and DBInterfaceParamEntity and the
 * complex-test entities refer back through interfaceId. createOrigin stores a string snapshot of
 * the current fields in origin, which stays put as the fields change later.
 */
package cn.zalrator.easyapi.entity.db.doc;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.util.EasyapiOriginUtil;

import com.baomidou.mybatisplus.annotation.TableName;

import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 控制器下的接口
 */
@TableName("EASYAPI_MODULE_INTERFACE")
public class DBModuleInterfaceEntity extends BaseDbEntity {

    /**
     * Stored next to controllerId. Nothing here checks that the controller belongs to this module,
     * so callers must set the two ids consistently.
     */
    @Schema(columnName = "MODULE_ID", columnType = ColumnType.bigint, length = "20", comment = "模块id")
    @ApidocComment("模块id")
    private Long moduleId;

    @Schema(columnName = "CONTROLLER_ID", columnType = ColumnType.bigint, length = "20", comment = "控制器id")
    @ApidocComment("控制器id")
    private Long controllerId;

    @Schema(columnName = "NAME", columnType = ColumnType.text, length = "255", comment = "接口名称")
    @ApidocComment("接口名称")
    private String name;

    /**
     * Address of the interface, declared 255 characters long and stored without any normalisation.
     */
    @Schema(columnName = "REQUEST_URL", columnType = ColumnType.text, length = "255", comment = "请求地址")
    @ApidocComment("请求地址")
    private String requestUrl;

    /**
     * 请求方式，按名称存储
     */
    @Schema(columnName = "REQUEST_METHOD", columnType = ColumnType.text, length = "255", comment = "请求方式")
    @ApidocComment("请求方式")
    private RequestMethod requestMethod;

    /**
     * 请求体类型，BodyType的名称
     */
    @Schema(columnName = "BODY_TYPE", columnType = ColumnType.text, length = "255", comment = "请求体类型")
    @ApidocComment("请求体类型")
    private String bodyType;

    @Schema(columnName = "DESCRIPTION", columnType = ColumnType.text, length = "255", comment = "接口说明")
    @ApidocComment("接口说明")
    private String description;

    @Schema(columnName = "REQUEST_NOTE", columnType = ColumnType.text, length = "255", comment = "请求说明")
    @ApidocComment("请求说明")
    private String requestNote;

    @Schema(columnName = "RESPONSE_NOTE", columnType = ColumnType.text, length = "255", comment = "响应说明")
    @ApidocComment("响应说明")
    private String responseNote;

    /**
     * 搜索关键字，逗号分隔
     */
    @Schema(columnName = "SEARCH", columnType = ColumnType.text, length = "255", comment = "搜索关键字")
    @ApidocComment("搜索关键字")
    private String search;

    /**
     * RenewType的type
     */
    @Schema(columnName = "RENEW_TYPE", columnType = ColumnType.integer, length = "2", defaultVal = "0", comment = "更新类型")
    @ApidocComment("更新类型")
    private Integer renewType;

    @Schema(columnName = "SHOW_TYPE", columnType = ColumnType.integer, length = "1", defaultVal = "1", comment = "是否显示：0-隐藏 1-显示")
    @ApidocComment("是否显示：0-隐藏 1-显示")
    private Integer showType;

    /**
     * 唯一标识；UNIQUE是保留字，不能作列名或查询的别名，所以名为uniqueKey
     */
    @Schema(columnName = "UNIQUE_KEY", columnType = ColumnType.text, length = "255", comment = "唯一标识")
    @ApidocComment("唯一标识")
    private String uniqueKey;

    /**
     * Kept as an Integer rather than a boolean, so values other than 0 and 1 are not rejected in
     * this class.
     */
    @Schema(columnName = "ENABLE_REQ_PACKAGE", columnType = ColumnType.integer, length = "1", defaultVal = "0", comment = "请求参数是否添加外包装：0-否 1-是")
    @ApidocComment("请求参数是否添加外包装：0-否 1-是")
    private Integer enableReqPackage;

    /**
     * Set independently of enableReqPackage, so a request and its response may be wrapped
     * differently.
     */
    @Schema(columnName = "ENABLE_RES_PACKAGE", columnType = ColumnType.integer, length = "1", defaultVal = "0", comment = "响应参数是否添加外包装：0-否 1-是")
    @ApidocComment("响应参数是否添加外包装：0-否 1-是")
    private Integer enableResPackage;

    @Schema(columnName = "SORT", columnType = ColumnType.integer, length = "10", defaultVal = "0", comment = "排序")
    @ApidocComment("排序")
    private Integer sort;

    /**
     * Not computed from name in this class, so it must be set again whenever name changes.
     */
    @Schema(columnName = "PINYIN", columnType = ColumnType.text, length = "255", comment = "名称拼音")
    @ApidocComment("名称拼音")
    private String pinyin;

    /**
     * 创建时接口的原始记录（除origin外全部属性的JSON），由createOrigin写入
     */
    @Schema(columnName = "ORIGIN", columnType = ColumnType.text, length = "10000", comment = "原始记录")
    @ApidocComment("原始记录")
    private String origin;

    /**
     * 记录当前属性为原始记录
     */
    public void createOrigin() {
        // Overwrites any earlier origin. The string is built at call time, so fields changed after
        // this call are not reflected in it; call it once all other fields are set.
        this.origin = EasyapiOriginUtil.createOrigin(this);
    }

    /**
     * 请求方式的名称，如GET、POST；未设置时为null
     */
    public String getRequestMethodString() {
        // Computed from requestMethod on each call rather than stored, so it always agrees with
        // the current enum value.
        return requestMethod == null ? null : requestMethod.name();
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getControllerId() {
        return controllerId;
    }

    public void setControllerId(Long controllerId) {
        this.controllerId = controllerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public RequestMethod getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(RequestMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRequestNote() {
        return requestNote;
    }

    public void setRequestNote(String requestNote) {
        this.requestNote = requestNote;
    }

    public String getResponseNote() {
        return responseNote;
    }

    public void setResponseNote(String responseNote) {
        this.responseNote = responseNote;
    }

    /**
     * The comma-separated keywords are kept as one string, and nothing here splits or trims them.
     */
    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    /**
     * Holds RenewType codes. RenewType.increment.getType() is 0, which matches this column's
     * default.
     */
    public Integer getRenewType() {
        return renewType;
    }

    public void setRenewType(Integer renewType) {
        this.renewType = renewType;
    }

    public Integer getShowType() {
        return showType;
    }

    public void setShowType(Integer showType) {
        this.showType = showType;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    /**
     * Any value, including a duplicate or null, is accepted here. Keeping keys distinct is left to
     * callers.
     */
    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public Integer getEnableReqPackage() {
        return enableReqPackage;
    }

    public void setEnableReqPackage(Integer enableReqPackage) {
        this.enableReqPackage = enableReqPackage;
    }

    public Integer getEnableResPackage() {
        return enableResPackage;
    }

    public void setEnableResPackage(Integer enableResPackage) {
        this.enableResPackage = enableResPackage;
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

    public String getOrigin() {
        return origin;
    }

    /**
     * Sets origin directly without recomputing it from the other fields, so it need not match the
     * current state.
     */
    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
