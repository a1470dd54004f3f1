/*
 * Service for DBModuleInterfaceEntity records. Deleting interfaces also deletes their test, test
 * info, test group and interface-param records by interface id. Inserts call createOrigin on the
 * entity first. The four collaborating services are injected by resource name.
 */
package cn.zalrator.easyapi.service;

import cn.zalrator.easyapi.datasource.bean.EasyapiBindSQLExecuter;
import cn.zalrator.easyapi.entity.db.doc.BaseDbEntity;
import cn.zalrator.easyapi.entity.db.doc.DBInterfaceParamEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleInterfaceEntity;
import cn.zalrator.easyapi.entity.db.unit.DBComplexTestEntity;
import cn.zalrator.easyapi.entity.db.unit.DBComplexTestGroupEntity;
import cn.zalrator.easyapi.entity.db.unit.DBComplexTestInfoEntity;

import java.util.Collection;

import javax.annotation.Resource;

public class InterfaceService extends DBService<DBModuleInterfaceEntity> {

    @Resource(name = "easyapiTestService")
    private TestService testService;
    @Resource(name = "easyapiTestInfoService")
    private TestInfoService testInfoService;
    @Resource(name = "easyapiTestGroupService")
    private TestGroupService testGroupService;
    @Resource(name = "easyapiInterfaceParamService")
    private InterfaceParamService interfaceParamService;

    public void delByIds(Collection ids) {
        // A null or empty collection returns at once, before any query is built, so no IN
        // condition over an empty list is ever issued.
        if (ids == null || ids.isEmpty()) return;
        this.delete(EasyapiBindSQLExecuter.build(new DBModuleInterfaceEntity()).in(BaseDbEntity::getId, ids));
        // The child tables are matched on their interfaceId against the same ids, so each record
        // tied to a removed interface is deleted as well; the five deletes run one after another
        // in this order.
        testService.delete(EasyapiBindSQLExecuter.build(new DBComplexTestEntity()).in(DBComplexTestEntity::getInterfaceId, ids));
        testInfoService.delete(EasyapiBindSQLExecuter.build(new DBComplexTestInfoEntity()).in(DBComplexTestInfoEntity::getInterfaceId, ids));
        testGroupService.delete(EasyapiBindSQLExecuter.build(new DBComplexTestGroupEntity()).in(DBComplexTestGroupEntity::getInterfaceId, ids));
        interfaceParamService.delete(EasyapiBindSQLExecuter.build(new DBInterfaceParamEntity()).in(DBInterfaceParamEntity::getInterfaceId, ids));
    }
    @Override
    public void insert(DBModuleInterfaceEntity entity) {
        // createOrigin runs before the base insert so that the stored row includes whatever it
        // sets.
        entity.createOrigin();
        super.insert(entity);
    }
}
