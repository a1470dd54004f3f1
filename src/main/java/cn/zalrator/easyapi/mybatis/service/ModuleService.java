/*
 * Clears a module's contents through the interface-parameter, interface and controller services,
 * using a mapper taken from MybatisUtil. clearById reads the module's interface ids first, deletes
 * the parameters by those ids, then deletes interfaces and controllers by module id; the module
 * row itself is left in place.
 */
package cn.zalrator.easyapi.mybatis.service;

import cn.zalrator.easyapi.entity.db.doc.BaseDbEntity;
import cn.zalrator.easyapi.entity.db.doc.DBInterfaceParamEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleControllerEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleInterfaceEntity;
import cn.zalrator.easyapi.mybatis.BaseService;
import cn.zalrator.easyapi.mybatis.MybatisUtil;
import cn.zalrator.easyapi.mybatis.mapper.ModuleMapper;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.util.List;
import java.util.stream.Collectors;

public class ModuleService extends BaseService<ModuleMapper, DBModuleEntity> {

	@Override
	public ModuleMapper getMapper() {
		// The mapper is looked up from MybatisUtil on every call; no field holds it.
		return MybatisUtil.getMapper(ModuleMapper.class);
	}

	/**
	 * 清空模块：删除模块下的控制器、接口及接口的参数
	 */
	public void clearById(Long moduleId) {
		InterfaceService interfaceService = new InterfaceService();
		// The ids must be read before the interfaces are removed, because parameters are matched
		// only by interface id, not by module id.
		List<Long> interfaceIds = interfaceService.list(Wrappers.lambdaQuery(DBModuleInterfaceEntity.class)
				.eq(DBModuleInterfaceEntity::getModuleId, moduleId))
				.stream().map(BaseDbEntity::getId).collect(Collectors.toList());
		// With no interfaces there are no parameters to match, so the IN condition is built only
		// from a non-empty list.
		if (!interfaceIds.isEmpty()) {
			new InterfaceParamService().remove(Wrappers.lambdaQuery(DBInterfaceParamEntity.class)
					.in(DBInterfaceParamEntity::getInterfaceId, interfaceIds));
		}
		interfaceService.remove(Wrappers.lambdaQuery(DBModuleInterfaceEntity.class)
				.eq(DBModuleInterfaceEntity::getModuleId, moduleId));
		new ControllerService().remove(Wrappers.lambdaQuery(DBModuleControllerEntity.class)
				.eq(DBModuleControllerEntity::getModuleId, moduleId));
	}
}
