/*
 * Exposes HTTP endpoints for two jobs: load-testing one stored interface, and copying a module's
 * controllers, interfaces and parameter rows between two machines running the same endpoints.
 * startTest expands request groups into one HttpEntity per thread, hands them to
 * ComplexTestProcess, and scores each response with the caller's success rule. syncRemoteAll reads
 * the local module through syncBuild, logs in on the target host, and posts the bundle to the
 * target's reciveSource. reciveSource checks credentials and calls saveSyncSource, which writes
 * through syncController and syncInterface according to overwriteType (0 full overwrite, 1 keep
 * existing, 2 update existing only). syncPull is the pull variant: it returns the bundle to the
 * caller instead of posting it.
 */
package cn.zalrator.easyapi.interview.controller;

import cn.zalrator.easyapi.content.ProjectContext;
import cn.zalrator.easyapi.entity.common.AccessAuth;
import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.entity.db.auth.DBProjectEntity;
import cn.zalrator.easyapi.entity.db.auth.DBUserEntity;
import cn.zalrator.easyapi.entity.db.doc.BaseDbEntity;
import cn.zalrator.easyapi.entity.db.doc.DBInterfaceParamEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleControllerEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleInterfaceEntity;
import cn.zalrator.easyapi.entity.db.unit.DBComplexTestEntity;
import cn.zalrator.easyapi.entity.db.unit.DBComplexTestInfoEntity;
import cn.zalrator.easyapi.exception.ApidocException;
import cn.zalrator.easyapi.interview.dto.GroupExtendsDto;
import cn.zalrator.easyapi.interview.dto.ReciveSourceDto;
import cn.zalrator.easyapi.interview.dto.StartTestDto;
import cn.zalrator.easyapi.interview.dto.SyncRemoteAllDto;
import cn.zalrator.easyapi.interview.dto.SyncSourceDto;
import cn.zalrator.easyapi.interview.entity.HttpEntity;
import cn.zalrator.easyapi.interview.session.CurrentSession;
import cn.zalrator.easyapi.interview.vo.InterfaceInfoVo;
import cn.zalrator.easyapi.interview.vo.StartTestVo;
import cn.zalrator.easyapi.logic.el.ApiEvaluationContext;
import cn.zalrator.easyapi.logic.el.DefaultSpelMethodParser;
import cn.zalrator.easyapi.logic.el.DefaultSpelValueParser;
import cn.zalrator.easyapi.logic.el.ElExpression;
import cn.zalrator.easyapi.logic.unit.ComplexTestProcess;
import cn.zalrator.easyapi.logic.unit.UnitTestProcesser;
import cn.zalrator.easyapi.mybatis.service.ControllerService;
import cn.zalrator.easyapi.mybatis.service.InterfaceParamService;
import cn.zalrator.easyapi.mybatis.service.InterfaceService;
import cn.zalrator.easyapi.mybatis.service.ModuleService;
import cn.zalrator.easyapi.mybatis.service.ProjectService;
import cn.zalrator.easyapi.mybatis.service.UserService;
import cn.zalrator.easyapi.util.AssertUtil;
import cn.zalrator.easyapi.util.JsonUtil;
import cn.zalrator.easyapi.util.StringUtil;
import cn.zalrator.easyapi.util.http.HttpMethod;
import cn.zalrator.easyapi.util.http.HttpOperation;
import cn.zalrator.easyapi.util.http.HttpRes;
import cn.zalrator.easyapi.util.http.HttpUtilFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import org.springframework.beans.BeanUtils;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 复杂测试与项目同步接口
 */
@RestController
@ConditionalOnMissingBean(name = "easyapiComplexApidocController")
@RequestMapping("/easyapi/doc/complex")
public class ComplexApidocController {

	/**
	 * The services are created with new instead of injected, so each field is a plain object owned
	 * by this controller and shared by every request it serves.
	 */
	private final InterfaceService interfaceService = new InterfaceService();
	private final ModuleService moduleService = new ModuleService();
	private final ControllerService controllerService = new ControllerService();
	private final UserService userService = new UserService();
	private final ProjectService projectService = new ProjectService();
	private final InterfaceParamService interfaceParamService = new InterfaceParamService();


	/**
	 * Evaluates the template string against the supplied context using the default value and
	 * method parsers, and returns whatever the expression yields.
	 */
	@ApidocComment(value = "获取el表达式结果")
	@PostMapping("/validation")
	@AccessAuth(code = 1000)
	public Object validation(String template,ApiEvaluationContext context){

		DefaultSpelValueParser valueParser = new DefaultSpelValueParser();
		valueParser.setContext(context);
		return ElExpression.with(valueParser, DefaultSpelMethodParser.get()).getVal(template);

	}



	@ApidocComment(value = "网络请求")
	@PostMapping("/doUrl")
	@AccessAuth(code = 1000)
	public HttpRes doUrl(@RequestBody HttpEntity entity){

		// Passes the request straight to ComplexTestProcess with the flag set to true; nothing
		// else in this controller reads the response.
		return ComplexTestProcess.doUrl(entity,Boolean.TRUE);

	}

	@ApidocComment(value = "执行测试")
	@PostMapping("/startTest")
	@AccessAuth(code = 1000)
	public StartTestVo startTest(@RequestBody StartTestDto dto){

		// The null check must come before the isEmpty check two lines down; otherwise a missing
		// groups list would fail with a null-pointer error instead of the intended message.
		AssertUtil.isNull(dto.getGroups(),"分组不能为空");
		AssertUtil.isEmpty(dto.getUrl(),"请求地址不能为空");
		AssertUtil.isTrue(dto.getGroups().isEmpty(),"分组不能为空");
		AssertUtil.isNull(dto.getInterfaceId(),"接口id不能为空");
		Long userId = CurrentSession.getCurrentUser().getId();
		DBModuleInterfaceEntity interfaceEntity = interfaceService.getById(dto.getInterfaceId());
		AssertUtil.isNull(interfaceEntity,"接口不存在");
		// The template request takes its method and body type from the stored interface, while the
		// URL comes from the caller; each thread copy below inherits these three values.
		HttpEntity enty = new HttpEntity();
		enty.setUrl(dto.getUrl());
		enty.setMethod(interfaceEntity.getRequestMethodString());
		enty.setBodyType(interfaceEntity.getBodyType());
		List<HttpEntity> processers = new ArrayList<>();
		List<GroupExtendsDto> groups = dto.getGroups();
		for (GroupExtendsDto group : groups) {

			// Groups with a missing or non-positive thread count add no requests. For example,
			// counts 3, 0 and 2 give 3 + 0 + 2 = 5 request copies.
			if(group.getThreadCount() == null || group.getThreadCount() <= 0)continue;

			for (int i = 0; i < group.getThreadCount(); i++) {
				HttpEntity cp = new HttpEntity();
				// Copies the shared fields first, then overwrites headers, params and decodes with
				// the group's own values, so threads of different groups send different payloads.
				BeanUtils.copyProperties(enty,cp);
				cp.setJsonHeaders(group.getRequestHeaders());
				cp.setJsonParams(group.getRequestParam());
				cp.setDecodes(group.getDecodes());
				processers.add(cp);
			}
		}
		// Reached when every group was skipped, so a test with nothing to run is rejected rather
		// than started.
		if(processers.size() == 0)throw new ApidocException("线程数为0");

		StartTestVo vo = new StartTestVo();
		DBComplexTestEntity result = new DBComplexTestEntity();
		result.setSuccessCount(0);
		result.setFailCount(0);
		vo.setTest(result);


		result.setUserId(userId);

		// The elapsed time spans the whole startTest call, so timeConsuming is the wall-clock
		// milliseconds for all threads together, not a per-request figure.
		Long startTime = System.currentTimeMillis();

		List<UnitTestProcesser> unitTestProcessers = ComplexTestProcess.startTest(processers,
				ProjectContext.allConfiguration.getUnitConfiguration(),true);
		Long endTime = System.currentTimeMillis();
		result.setTimeConsuming(endTime - startTime);

		// 测试组信息
		result.setInterfaceId(interfaceEntity.getId());
		result.setSuccessKey(dto.getSuccessKey());
		result.setSuccessOper(dto.getSuccessOper());
		result.setSuccessVal(dto.getSuccessVal());
		// Only groups that carry an id are recorded. Ids 4, null and 9 become "4,9".
		result.setGroupIds(groups
				.stream()
				.filter(item -> item.getId() != null)
				.map(item -> item.getId().toString())
				.collect(Collectors.joining(",")));

		// With no processers returned, the result keeps its zero counts and vo.infos is never set.
		if(unitTestProcessers.size() == 0)return vo;

		List<DBComplexTestInfoEntity> infos = new ArrayList<>();
		for (UnitTestProcesser processer : unitTestProcessers) {

			// Each response is judged against the same successKey, successOper and successVal
			// triple, using that processer's own decodes.
			DBComplexTestInfoEntity entity = ComplexTestProcess.buildInfo(
					processer.getHttpRes(),processer.getDecodes(),dto.getSuccessKey(),dto.getSuccessOper(),dto.getSuccessVal());
			entity.setRequestHeaders(processer.getEnty().getJsonHeaders());
			entity.setRequestParam(processer.getEnty().getJsonParams());
			// The info rows are not tied to any test id here.
			entity.setTestId(null);
			infos.add(entity);

		}

		// Only rows whose success status equals 1 count as successes, and every other row counts
		// as a failure. Five rows with three at status 1 give 3 successes and 2 failures.
		result.setSuccessCount((int) infos.stream().filter(item -> item.getSuccessStatus() == 1).count());
		result.setFailCount(infos.size() - result.getSuccessCount());

		vo.setInfos(infos);
		return vo;
	}


	@ApidocComment(value = "将本地项目模块下发到对方机器")
	@PostMapping("/syncPull")
	@AccessAuth(code = 1000)
	public ReciveSourceDto syncPull(@RequestBody SyncRemoteAllDto dto){

		// Despite the method name, the project and module are looked up by the target names in
		// this machine's own database.
		DBProjectEntity project = syncCheckProject(dto, dto.getTargetProjectName());

		DBModuleEntity module = syncCheckModule(project.getId(), dto.getTargetModuleName());

		DBUserEntity user = userService.getByAccount(dto.getTargetUsername());
		AssertUtil.isNull(user,"用户名或密码错误");
		// The stored password is an MD5 digest, so the supplied password is hashed before
		// comparing. The same message is used for an unknown account and a wrong password.
		AssertUtil.isTrue(!user.getPassword().equals(StringUtil.toMD5(dto.getTargetPassword())),"用户名或密码错误");

		ReciveSourceDto reciveSourceDto = syncBuild(module.getId());
		// Copies the request's matching properties (names, credentials, overwrite settings) onto
		// the bundle so it describes its own destination.
		BeanUtils.copyProperties(dto,reciveSourceDto);

		return reciveSourceDto;
	}

	@ApidocComment(value = "将项目同步到远程机器")
	@PostMapping("/syncRemoteAll")
	@AccessAuth(code = 1000)
	public void syncRemoteAll(@RequestBody SyncRemoteAllDto dto){

		// The push variant resolves the local names, in contrast to syncPull.
		DBProjectEntity project = syncCheckProject(dto, dto.getLocalProjectName());
		DBModuleEntity module = syncCheckModule(project.getId(), dto.getLocalModuleName());
		ReciveSourceDto reciveSourceDto = syncBuild(module.getId());
		BeanUtils.copyProperties(dto,reciveSourceDto);
		String url = dto.getTargetHost() + "/easyapi/doc/user/login";


		// Logs in on the remote host first; doEasyapiUrl throws if the login is refused, so the
		// sync post below is only sent after a successful login.
		HttpRes login = doEasyapiUrl(url,JsonUtil.beanToJson(Map.of("account", dto.getTargetUsername(), "password", dto.getTargetPassword())));
		getDoEasyapiUrlResult(login);

		// Posts the bundle to the peer's reciveSource endpoint, which re-checks the target
		// credentials carried inside it.
		String syncUrl = dto.getTargetHost() + "/easyapi/doc/complex/reciveSource";
		HttpRes sync = doEasyapiUrl(syncUrl,JsonUtil.beanToJson(reciveSourceDto));
		getDoEasyapiUrlResult(sync);

	}

	@ApidocComment(value = "接收远程来的同步")
	@PostMapping("/reciveSource")
	@AccessAuth(code = 1000)
	public void reciveSource(@RequestBody ReciveSourceDto dto){

		String username = dto.getTargetUsername();
		String password = dto.getTargetPassword();
		String projectName = dto.getTargetProjectName();
		String moduleName = dto.getTargetModuleName();

		// Credentials must be present and must match a local account before anything is written.
		AssertUtil.isTrue(StringUtil.isEmpty(username),"用户名或密码错误");
		AssertUtil.isTrue(StringUtil.isEmpty(password),"用户名或密码错误");
		DBUserEntity user = userService.getByAccount(username);
		AssertUtil.isNull(user,"用户名或密码错误");
		AssertUtil.isTrue(!user.getPassword().equals(StringUtil.toMD5(password)),"用户名或密码错误");

		saveSyncSource(projectName,moduleName,dto.getSources(),dto.getOverwriteType());

	}

	/**
	 * Writes one incoming controller according to overwriteType and returns it with the id it
	 * ended up with. Modes 0 and 2 update an existing match in place. Mode 1 only reuses the
	 * match's id and leaves its stored row unchanged. Mode 2 saves nothing when there is no match,
	 * and neither does any other overwriteType value, so the controller keeps the null id set by
	 * saveSyncSource.
	 */
	private DBModuleControllerEntity syncController(
			DBModuleControllerEntity controller,DBModuleControllerEntity currentController,int overwriteType){
		switch (overwriteType){

			// 完全覆盖
			case(0):
				if(currentController != null){
					controller.setId(currentController.getId());
					controllerService.updateById(controller);
				}else{
					controllerService.save(controller);
				}
				break;
			// 只保留原数据
			case(1):
				if(currentController == null)
					controllerService.save(controller);
				else
					controller.setId(currentController.getId());
				break;
			// 只更新存在的数据
			case(2):
				if(currentController != null){
					controller.setId(currentController.getId());
					controllerService.updateById(controller);
				}

				break;
		}
		return controller;

	}

	/**
	 * Writes one interface and its parameter row under the same three modes as syncController.
	 * Whenever the interface is written, all existing parameter rows for its id are deleted before
	 * the incoming one is saved, so at most one stays attached. In mode 1 an existing interface
	 * keeps its old parameters.
	 */
	private DBModuleInterfaceEntity syncInterface(DBModuleInterfaceEntity in,
												  DBModuleInterfaceEntity currentInterface,
												  DBInterfaceParamEntity params,int overwriteType){

		switch (overwriteType){

			// 完全覆盖
			case(0):

				if(currentInterface != null){
					in.setId(currentInterface.getId());
					interfaceService.updateById(in);
				}else{
					// The save must fill in the new id before the delete and the params link below
					// use in.getId().
					interfaceService.save(in);
				}
				interfaceParamService.remove(
						Wrappers.lambdaQuery(new DBInterfaceParamEntity())
						.eq(DBInterfaceParamEntity::getInterfaceId,in.getId()));
				params.setInterfaceId(in.getId());
				interfaceParamService.save(params);
				break;
			// 只保留原数据
			case(1):
				if(currentInterface == null){
					interfaceService.save(in);
					params.setInterfaceId(in.getId());
					interfaceParamService.save(params);
				}
				break;
			// 只更新存在的数据
			case(2):
				if(currentInterface != null){
					in.setId(currentInterface.getId());
					interfaceService.updateById(in);

					interfaceParamService.remove(
							Wrappers.lambdaQuery(new DBInterfaceParamEntity())
									.eq(DBInterfaceParamEntity::getInterfaceId,in.getId()));
					params.setInterfaceId(in.getId());
					interfaceParamService.save(params);

				}

				break;
		}

		return in;
	}

	// ======================
	//     工具方法
	// ======================
	public HttpRes doEasyapiUrl(String url,String param){
		HttpOperation operation = HttpUtilFactory.fastCreate(url, HttpMethod.POST);
		operation.getHttpReq().addParam(param);
		operation.getHttpReq().addHeader("Content-Type","application/json");
		HttpRes httpRes = operation.doUrl();
		if(httpRes.getResponseCode() != 200){
			throw new ApidocException("请求远程机器失败");
		}
		String responseMsg = httpRes.getResponseMsg();
		if(StringUtil.isEmpty(responseMsg)){
			throw new ApidocException("请求远程机器失败");
		}
		Map<String, Object> map = JsonUtil.jsonToMap(responseMsg);
		if(!map.get("code").equals(200)) {
			throw new ApidocException("目标机器返回:"+ map.get("remark"));
		}
		return httpRes;
	}

	/**
	 * All seven routing and credential fields are required whichever direction is used; only
	 * projectName decides which local project is loaded.
	 */
	private DBProjectEntity syncCheckProject(SyncRemoteAllDto dto,String projectName){
		AssertUtil.isEmpty(dto.getTargetHost(),"未知的目标机器");
		AssertUtil.isEmpty(dto.getTargetProjectName(),"未知的目标项目");
		AssertUtil.isEmpty(dto.getTargetModuleName(),"未知的目标模块");
		AssertUtil.isEmpty(dto.getTargetUsername(),"目标机器登陆名不能为空");
		AssertUtil.isEmpty(dto.getTargetPassword(),"目标机器登陆密码不能为空");
		AssertUtil.isEmpty(dto.getLocalProjectName(),"未知的本地项目");
		AssertUtil.isEmpty(dto.getLocalModuleName(),"未知的本地模块");

		DBProjectEntity project = projectService.getByName(projectName);
		AssertUtil.isNull(project,"未知的本地项目");

		return project;
	}

	private DBModuleEntity syncCheckModule(Long projectId,String moduleName){
		// Matches the module by project id and name. The false flag makes getOne return the first
		// row instead of failing when several rows match.
		DBModuleEntity module = moduleService.getOne(Wrappers.lambdaQuery(new DBModuleEntity())
				.eq(BaseDbEntity::getProjectId, projectId)
				.apply("module_name = {0}", moduleName), false);
		AssertUtil.isNull(module,"未知的本地模块");
		return module;
	}

	/**
	 * Builds the transfer bundle: each controller of the module with its interfaces, each paired
	 * with its first parameter row, which may be null. The method throws when the module has no
	 * controllers.
	 */
	private ReciveSourceDto syncBuild(Long moduleId){

		List<DBModuleControllerEntity> controllers = controllerService.list(
				Wrappers.lambdaQuery(new DBModuleControllerEntity())
						.eq(DBModuleControllerEntity::getModuleId, moduleId));
		if(StringUtil.isEmpty(controllers)){
			throw new ApidocException("该模块下没有接口");
		}

		List<SyncSourceDto> sources = new ArrayList<>();

		for (DBModuleControllerEntity controller : controllers) {

			SyncSourceDto source = new SyncSourceDto();
			source.setController(controller);

			List<InterfaceInfoVo> ins = new ArrayList<>();
			source.setInterfaces(ins);

			List<DBModuleInterfaceEntity> list = interfaceService.list(Wrappers.lambdaQuery(new DBModuleInterfaceEntity())
					.eq(DBModuleInterfaceEntity::getControllerId, controller.getId()));
			// This continue runs before sources.add, so a controller whose interface list comes
			// back null is left out of the bundle entirely.
			if(list == null) continue;
			for (DBModuleInterfaceEntity in : list) {
				InterfaceInfoVo vo = new InterfaceInfoVo();
				vo.setInfo(in);
				DBInterfaceParamEntity paramEntity = interfaceParamService.getOne(Wrappers.lambdaQuery(new DBInterfaceParamEntity())
						.eq(DBInterfaceParamEntity::getInterfaceId, in.getId()), false);
				vo.setParams(paramEntity);
				ins.add(vo);
			}

			sources.add(source);
		}

		ReciveSourceDto reciveSourceDto = new ReciveSourceDto();
		reciveSourceDto.setSources(sources);
		return reciveSourceDto;
	}

	/**
	 * Repeats the status, empty-body and code checks, then returns the JSON "data" field as text.
	 * A refusal surfaces the peer's remark as the error message.
	 */
	public String getDoEasyapiUrlResult(HttpRes result){
		if(result.getResponseCode() != 200 || StringUtil.isEmpty(result.getResponseMsg())){
			throw new ApidocException("远程机器连接失败");
		}
		Map<String, Object> doResult = JsonUtil.jsonToMap(result.getResponseMsg());
		if(!doResult.get("code").equals(200)){
			throw new ApidocException(doResult.get("remark").toString());
		}
		return doResult.get("data").toString();
	}

	/**
	 * Resolves or creates the destination project and module, then merges each incoming controller
	 * and its interfaces according to overwriteType.
	 */
	public void saveSyncSource(String projectName,String moduleName,List<SyncSourceDto> sources,int overwriteType){

		DBProjectEntity project = projectService.getByName(projectName);
		DBModuleEntity module = null;
		if(project != null){
			module = moduleService.getOne(Wrappers.lambdaQuery(new DBModuleEntity())
					.eq(BaseDbEntity::getProjectId, project.getId())
					.apply("module_name = {0}", moduleName), false);
		}
		// In update-only mode a missing project or module means there is nothing to update, so the
		// method returns before creating anything.
		if(overwriteType == 2)
			if(module == null)
				return;

		// 如果项目为空就重新建一个先
		if(project == null){
			DBProjectEntity entity = new DBProjectEntity();
			entity.setDefaultStatus(0);
			entity.setDescription("远程同步项目");
			entity.setDisable(0);
			entity.setProjectName(projectName);
			entity.setTitle(projectName);
			// The new project's generated id is needed below as the module's projectId.
			projectService.save(entity);
			project = entity;
		}
		if(module == null){
			// 决定好模块
			DBModuleEntity mo = new DBModuleEntity();
			mo.setProjectId(project.getId());
			mo.setName(moduleName);
			mo.setDescription("远程同步模块");
			mo.setDefaultStatus(0);
			mo.setOutPackgeStatus(0);
			moduleService.save(mo);

			// 以上为新建模块时的初始化
			module = mo;
		}

		// 如果是直接覆盖，就先清空这个模块
		if(overwriteType == 0)
			moduleService.clearById(module.getId());

		// 开始同步数据
		for (SyncSourceDto source : sources) {

			DBModuleControllerEntity controller = source.getController();
			controller.setProjectId(project.getId());
			controller.setModuleId(module.getId());
			// Incoming ids come from the other machine's database, so they are cleared. Matching
			// to a local row uses the class name within this project and module.
			controller.setId(null);

			String className = controller.getClassName();
			DBModuleControllerEntity currentController = controllerService.getOne(Wrappers.lambdaQuery(new DBModuleControllerEntity())
					.eq(BaseDbEntity::getProjectId, project.getId())
					.eq(DBModuleControllerEntity::getModuleId, module.getId())
					.eq(DBModuleControllerEntity::getClassName, className), false);

			DBModuleControllerEntity resultController = syncController(controller, currentController, overwriteType);

			List<InterfaceInfoVo> interfaces = source.getInterfaces();
			if(interfaces == null) continue;
			for (InterfaceInfoVo infoVo : interfaces) {


				DBModuleInterfaceEntity info = infoVo.getInfo();
				DBInterfaceParamEntity params = infoVo.getParams();

				// Interface and parameter ids are reset for the same reason, and the rows are
				// rebound to the resolved controller's project, module and id. An existing
				// interface is matched on controller id, request URL and unique key together.
				info.setId(null);
				if(params != null) params.setId(null);
				if(params != null) params.setProjectId(resultController.getProjectId());
				info.setProjectId(resultController.getProjectId());
				info.setModuleId(resultController.getModuleId());
				info.setControllerId(resultController.getId());

				String requestUrl = info.getRequestUrl();
				DBModuleInterfaceEntity currentInterface = interfaceService.getOne(
						Wrappers.lambdaQuery(new DBModuleInterfaceEntity())
								.eq(DBModuleInterfaceEntity::getControllerId, resultController.getId())
								.eq(DBModuleInterfaceEntity::getRequestUrl, requestUrl)
								.eq(DBModuleInterfaceEntity::getUniqueKey, info.getUniqueKey()), false);

				syncInterface(info, currentInterface, params, overwriteType);

			}

		}

	}
}
