/*
 * Adds to the complex-test group entity a list of GroupDecode entries, annotated as decoding
 * response data; the setter stores the list reference as given, and the list may be null.
 */
package cn.zalrator.easyapi.interview.dto;

import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.entity.db.unit.DBComplexTestGroupEntity;
import cn.zalrator.easyapi.logic.unit.GroupDecode;

import java.util.List;

public class GroupExtendsDto extends DBComplexTestGroupEntity {

    @ApidocComment(value = "对响应数据进行解密")
    private List<GroupDecode> decodes;

    public List<GroupDecode> getDecodes() {
        return decodes;
    }

    public void setDecodes(List<GroupDecode> decodes) {
        this.decodes = decodes;
    }
}
