/*
 * Single entry point that dispatches JSON commands to the module, project, simple, unit and user
 * controllers by reflection, plus a project export download and a mock passthrough. An api string
 * of the form "prefix::method" selects a controller bean and a public method by name. post stores
 * projectId and moduleId on the session, checks access for every command except user::login,
 * invokes the method with the optional body deserialized to its first parameter type, and wraps
 * the result. get makes the same call with the DTO sent URL-encoded in a query parameter.
 */
package cn.zalrator.easyapi.interview.controller;

import cn.zalrator.easyapi.entity.common.AccessAuth;
import cn.zalrator.easyapi.entity.common.Page;
import cn.zalrator.easyapi.entity.db.auth.DBProjectEntity;
import cn.zalrator.easyapi.exception.ApidocException;
import cn.zalrator.easyapi.interview.entity.ResponseBody;
import cn.zalrator.easyapi.interview.entity.UnifiedAccessDto;
import cn.zalrator.easyapi.interview.session.CurrentSession;
import cn.zalrator.easyapi.javadoc.html.StaticDocCreate;
import cn.zalrator.easyapi.mybatis.service.ProjectService;
import cn.zalrator.easyapi.util.AssertUtil;
import cn.zalrator.easyapi.util.JsonUtil;
import cn.zalrator.easyapi.util.StringUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;

import jakarta.annotation.Resource;
import jakarta.servlet.http.HttpServletResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@ConditionalOnMissingBean(name = "easyapiUnifiedAccessController")
@RequestMapping("/easyapi/doc/unified")
public class UnifiedAccessController {

    /**
     * Substitutes for a null result, so a non-page method that returns null still yields data: the
     * empty list for collection return types, the empty map otherwise.
     */
    private final static Map<String, Object> emptyObject = new HashMap<>();
    private final static List<?> emptyList = Collections.emptyList();

    @Resource(name = "easyapiModuleController")
    private ModuleController moduleController;
    @Resource(name = "easyapiProjectController")
    private ProjectController projectController;
    @Resource(name = "easyapiSimpleApidocController")
    private SimpleApidocController simpleApidocController;
    @Resource(name = "easyapiUnitController")
    private UnitController unitController;
    @Resource(name = "easyapiUserController")
    private UserController userController;
    private final ProjectService projectService = new ProjectService();
    private final StaticDocCreate staticDocCreate = new StaticDocCreate();
    /**
     * Latest export archive per project id, static and concurrent so every instance shares it;
     * each export overwrites its entry.
     */
    private final static Map<Long, byte[]> docs = new ConcurrentHashMap<>();

    @GetMapping("/export")
    public void export(HttpServletResponse response, Long projectId) throws IOException {
        AssertUtil.isTrue(!CurrentSession.getCurrentUser().getProjectIds().containsKey(projectId), "您没有该项目访问权限");
        DBProjectEntity project = projectService.getById(projectId);
        AssertUtil.isNull(project, "项目不存在");
        //每次导出都重新生成，文档修改后不会返回旧的压缩包
        docs.put(projectId,staticDocCreate.export(project));
        response.setContentType("application/octet-stream");
        // The file name is URL-encoded as UTF-8, so a project named "My Doc" is sent as
        // My+Doc-apidoc.zip.
        response.setHeader("Content-disposition",
                "attachment;filename=" + URLEncoder.encode(project.getProjectName() + "-apidoc.zip", "utf-8"));
        response.getOutputStream().write(docs.get(projectId));
    }

    @RequestMapping(value = "/mock")
    public Object mock(String path, String tag) {
        // Delegates straight to the simple controller without the session or auth handling of
        // post.
        return simpleApidocController.mock(path, tag);
    }

    @GetMapping("/get")
    public ResponseBody get(String text) {
        UnifiedAccessDto dto;
        try {
            // The query text is URL-decoded and then parsed as JSON; a failure in either step
            // returns the format error without calling post.
            dto = JsonUtil.jsonToBean(StringUtil.UrlDecode(text), UnifiedAccessDto.class);
        } catch (Exception e) {
            return ResponseBody.error("请求参数格式错误");
        }
        // Called as a plain method here, so no request-body binding happens and the DTO parsed
        // above is used.
        return post(dto);
    }

    @PostMapping("/post")
    public ResponseBody post(@RequestBody UnifiedAccessDto dto) {
        //基础校验：控制器参数必须存在
        if (dto == null) {
            return ResponseBody.error("参数缺失");
        }
        if (StringUtil.isEmpty(dto.getApi())) {
            return ResponseBody.error("未提交控制器参数");
        }
        //通过命令获取需要调用的controller与方法
        ChoosController cc = choosController(dto.getApi());
        if (cc == null) {
            return ResponseBody.error("控制器不存在");
        }
        //设置projectId与moduleId
        CurrentSession.getRequest().getSession().setAttribute("projectId", dto.getProjectId());
        CurrentSession.getRequest().getSession().setAttribute("moduleId", dto.getModuleId());
        //获取类中的所有方法
        Class<?> controllerClass = cc.getController().getClass();
        // getMethods lists public methods including inherited ones, and the first name match wins;
        // with overloads the pick follows the order getMethods returns, which is unspecified.
        Method[] methods = controllerClass.getMethods();
        Method method = null;
        //从所有方法中获取要访问的方法
        for (Method m : methods) {
            if (m.getName().equals(cc.getMethodName())) {
                method = m;
                break;
            }
        }
        if (method == null) {
            return ResponseBody.error("控制器方法不存在");
        }
        try {
            //非登录接口需校验当前登录用户的项目与接口访问权限
            if (!"user::login".equals(dto.getApi())) {
                checkAuth(dto.getApi(), method);
            }
            //有body时按第一个参数类型反序列化后调用，否则无参调用
            Object result;
            if (!StringUtil.isEmpty(dto.getBody())) {
                // Only the first parameter is filled; on a method with no parameters this index
                // throws, and the catch below reports that as a stack trace.
                Class<?> parameterType = method.getParameterTypes()[0];
                result = method.invoke(cc.getController(), JsonUtil.jsonToBean(dto.getBody(), parameterType));
            } else {
                result = method.invoke(cc.getController());
            }
            return postRequest(result, method);
        } catch (Exception e) {
            Throwable ex = e;
            // Reflection wraps exceptions thrown by the target in InvocationTargetException;
            // unwrapping lets an ApidocException keep its own code and message.
            if (e instanceof InvocationTargetException) {
                ex = ((InvocationTargetException) e).getTargetException();
            }
            if (ex instanceof ApidocException) {
                ApidocException ae = (ApidocException) ex;
                return ResponseBody.error(ae.getCode(), ae.getMessage());
            }
            // Any other failure returns its full stack trace as the error message, decoded with
            // the platform default charset.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            PrintStream print = new PrintStream(out);
            ex.printStackTrace(print);
            return ResponseBody.error(new String(out.toByteArray()));
        }
    }

    /**
     * Wraps a result by the method's declared return type: a ResponseBody is returned as is,
     * collections become success data, an IPage is split into its records plus a Page block with
     * code 200, and anything else becomes success data.
     */
    static ResponseBody postRequest(Object result, Method method) {
        if (result instanceof ResponseBody) {
            return ((ResponseBody) result);
        } else if (Collection.class.isAssignableFrom(method.getReturnType())) {
            return ResponseBody.success(result == null ? emptyList : result);
        } else if (IPage.class.isAssignableFrom(method.getReturnType())) {
            IPage<?> iPage = (IPage<?>) result;
            ResponseBody body = new ResponseBody();
            body.setData(iPage.getRecords());
            body.setCode(200);
            Page page = new Page();
            // Page holds ints, so each long from IPage is narrowed; for example size 20, current
            // 3, total 45 and pages 3 copy across unchanged.
            page.setShowCount(Long.valueOf(iPage.getSize()).intValue());
            page.setCurrentPage(Long.valueOf(iPage.getCurrent()).intValue());
            page.setTotalResult(Long.valueOf(iPage.getTotal()).intValue());
            page.setTotalPage(Long.valueOf(iPage.getPages()).intValue());
            body.setPage(page);
            return body;
        } else {
            return ResponseBody.success(result == null ? emptyObject : result);
        }
    }

    /**
     * Example: "module::list" selects moduleController with method list; "module::" splits to one
     * part and "a::b::c" to three, so both return null, as does an unknown prefix. The string is
     * URL-decoded first, so an encoded separator also works.
     */
    private ChoosController choosController(String api) {
        if (StringUtil.isEmpty(api)) {
            return null;
        }
        api = StringUtil.UrlDecode(api);
        String[] split = api.split("::");
        if (split.length != 2) {
            return null;
        }
        ChoosController cc = new ChoosController();
        switch (split[0]) {
            case "module":
                cc.setController(moduleController);
                break;
            case "project":
                cc.setController(projectController);
                break;
            case "simple":
                cc.setController(simpleApidocController);
                break;
            case "unit":
                cc.setController(unitController);
                break;
            case "user":
                cc.setController(userController);
                break;
            default:
                return null;
        }
        cc.setMethodName(split[1]);
        return cc;
    }

    /**
     * Repeats the login exemption so it holds for any caller. The method needs an AccessAuth
     * annotation declared directly on it, and its code is then compared with the integer codes the
     * current user holds for the current project id.
     */
    private void checkAuth(String api, Method method) {
        if ("user::login".equals(api)) {
            return;
        }
        //判断是否存在访问注解
        AccessAuth accessAuth = method.getDeclaredAnnotation(AccessAuth.class);
        AssertUtil.isNull(accessAuth, "该接口未开通访问权限");
        //判断是否为公共接口
        AssertUtil.isTrue(accessAuth.code() <= 0, "该接口未开通访问权限");
        //判断是否是当前项目成员
        AssertUtil.isTrue(!CurrentSession.getCurrentUser().getProjectIds().containsKey(CurrentSession.getCurrentProjectId())
                , "您没有该项目访问权限");
        List<Integer> authCodes = CurrentSession.getCurrentUser().getProjectIds().get(CurrentSession.getCurrentProjectId());
        AssertUtil.isTrue(!authCodes.contains(accessAuth.code()), "您没有该接口访问权限");
    }

    /**
     * Pairs the controller bean chosen by the api prefix with the method name after "::"; only
     * choosController fills it.
     */
    static class ChoosController {
        /**
         * 要访问的controller对象
         */
        private Object controller;
        /**
         * 要访问的方法名
         */
        private String methodName;

        public Object getController() {
            return controller;
        }

        public void setController(Object controller) {
            this.controller = controller;
        }

        public String getMethodName() {
            return methodName;
        }

        public void setMethodName(String methodName) {
            this.methodName = methodName;
        }
    }
}
