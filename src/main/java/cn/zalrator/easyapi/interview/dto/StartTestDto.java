/*
 * Describes one test run against an interface: the test groups, each of which can carry response
 * decoders, a request URL, a flag for detailed results and a three-part success rule. All fields
 * are plain data with accessors.
 */
package cn.zalrator.easyapi.interview.dto;

import cn.zalrator.easyapi.entity.common.ApidocComment;

import java.util.List;

public class StartTestDto {

    @ApidocComment(value = "测试组")
    private List<GroupExtendsDto> groups;

    @ApidocComment(value = "接口id")
    private Long interfaceId;

    /**
     * Explicitly starts at 0, so detail data is off unless a caller sets it.
     */
    @ApidocComment(value = "是否返回详情数据")
    private int infoBack = 0;

    @ApidocComment(value = "请求地址")
    private String url;

    /**
     * The three success fields work together: successKey names a result field, using dots for
     * nesting such as data.code, successOper gives the operator, and successVal the value it is
     * compared against.
     */
    @ApidocComment(value = "接口成功标志的key(取结果集字段,嵌套使用.获取属性)")
    private String successKey;

    @ApidocComment(value = "接口成功标志的key对应的运算符")
    private String successOper;

    @ApidocComment(value = "接口成功标志的key对应的运算符计算后的结果")
    private String successVal;

    public List<GroupExtendsDto> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupExtendsDto> groups) {
        this.groups = groups;
    }

    public Long getInterfaceId() {
        return interfaceId;
    }

    public void setInterfaceId(Long interfaceId) {
        this.interfaceId = interfaceId;
    }

    public String getSuccessKey() {
        return successKey;
    }

    public void setSuccessKey(String successKey) {
        this.successKey = successKey;
    }

    public String getSuccessOper() {
        return successOper;
    }

    public void setSuccessOper(String successOper) {
        this.successOper = successOper;
    }

    public String getSuccessVal() {
        return successVal;
    }

    public void setSuccessVal(String successVal) {
        this.successVal = successVal;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getInfoBack() {
        return infoBack;
    }

    public void setInfoBack(int infoBack) {
        this.infoBack = infoBack;
    }
}
