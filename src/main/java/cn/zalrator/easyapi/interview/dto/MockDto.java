/*
 * Holds an interface id and a parameter string named as JSON, with plain accessors; nothing here
 * parses paramsJson or checks the id.
 */
package cn.zalrator.easyapi.interview.dto;

public class MockDto {

    private Long interfaceId;
    private String paramsJson;

    public Long getInterfaceId() {
        return interfaceId;
    }

    public void setInterfaceId(Long interfaceId) {
        this.interfaceId = interfaceId;
    }

    public String getParamsJson() {
        return paramsJson;
    }

    public void setParamsJson(String paramsJson) {
        this.paramsJson = paramsJson;
    }
}
