/*
 * Mutable bean that groups one unit-test run: the HttpEntity sent, the HttpRes received, a list of
 * GroupDecode entries and a success flag. It only stores and returns these values.
 */
package cn.zalrator.easyapi.logic.unit;

import cn.zalrator.easyapi.interview.entity.HttpEntity;
import cn.zalrator.easyapi.util.http.HttpRes;

import java.util.List;

public class UnitTestProcesser {
    private HttpEntity enty;
    private HttpRes httpRes;
    private List<GroupDecode> decodes;
    /**
     * Primitive flag, so it is false until setSuccess is called.
     */
    private boolean success;

    public HttpEntity getEnty() {
        return enty;
    }

    public void setEnty(HttpEntity enty) {
        this.enty = enty;
    }

    public HttpRes getHttpRes() {
        return httpRes;
    }

    public void setHttpRes(HttpRes httpRes) {
        this.httpRes = httpRes;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<GroupDecode> getDecodes() {
        return decodes;
    }

    /**
     * Keeps the caller's list reference as given, with no copy, so later changes to that list show
     * here.
     */
    public void setDecodes(List<GroupDecode> decodes) {
        this.decodes = decodes;
    }
}
