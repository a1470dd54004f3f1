/*
 * Pairs one controller entity with the list of interface info objects under it; ReciveSourceDto
 * carries a list of these, one per controller, and both references are stored as given.
 */
package cn.zalrator.easyapi.interview.dto;

import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.entity.db.doc.DBModuleControllerEntity;
import cn.zalrator.easyapi.interview.vo.InterfaceInfoVo;

import java.util.List;

public class SyncSourceDto {

    @ApidocComment(value = "控制器")
    private DBModuleControllerEntity controller;

    @ApidocComment(value = "控制器下的接口列表")
    private List<InterfaceInfoVo> interfaces;

    public DBModuleControllerEntity getController() {
        return controller;
    }

    public void setController(DBModuleControllerEntity controller) {
        this.controller = controller;
    }

    public List<InterfaceInfoVo> getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(List<InterfaceInfoVo> interfaces) {
        this.interfaces = interfaces;
    }
}
