/*
 * Result of running a test: the overall test record plus one detail record per request sent. It
 * only holds the two parts; building them and keeping infos consistent with test is left to the
 * caller.
 */
package cn.zalrator.easyapi.interview.vo;

import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.entity.db.unit.DBComplexTestEntity;
import cn.zalrator.easyapi.entity.db.unit.DBComplexTestInfoEntity;

import java.util.List;

/**
 * 执行测试的结果
 */
public class StartTestVo {

    @ApidocComment(value = "测试结果")
    private DBComplexTestEntity test;
    @ApidocComment(value = "每个请求的详情")
    private List<DBComplexTestInfoEntity> infos;

    public DBComplexTestEntity getTest() {
        return test;
    }

    public void setTest(DBComplexTestEntity test) {
        this.test = test;
    }

    public List<DBComplexTestInfoEntity> getInfos() {
        return infos;
    }

    public void setInfos(List<DBComplexTestInfoEntity> infos) {
        this.infos = infos;
    }
}
