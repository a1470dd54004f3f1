/*
 * Selects one interface by id and, per the annotations, whether its request parameters (type 0) or
 * response parameters (type 1) are wanted; both values are boxed and null when unset.
 */
package cn.zalrator.easyapi.interview.dto;

import cn.zalrator.easyapi.entity.common.ApidocComment;

public class GetInterfaceParamDto {
    @ApidocComment(value = "接口id")
    private Long interfaceId;
    @ApidocComment(value = "0-请求参数  1-响应参数")
    private Integer type;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getInterfaceId() {
        return interfaceId;
    }

    public void setInterfaceId(Long interfaceId) {
        this.interfaceId = interfaceId;
    }
}
