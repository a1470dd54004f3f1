/*
 * Builds the documented request and response parameter trees of one controller method, plus JSON
 * mock text for each side. build copies the controller class, the method and the three operators,
 * and create must run before the getters return anything. On the request side, each reflective
 * parameter is renamed and retyped by the RequestReader, expanded from javadoc when it is a Map or
 * a plain Object, and optionally wrapped into the global request fields; it is then turned into
 * DocParamEntity nodes. The return type follows the same pattern through the ResponseReader.
 * createParam fills each node's children through JavaBeanCreator, passing it the shared
 * ParamDocClassLoadCache map, and stamps each non-Object node with a mock value and an MD5 id.
 */
package cn.zalrator.easyapi.logic.creator;

import cn.zalrator.easyapi.configuration.EasyApiGlobalRequestConfiguration;
import cn.zalrator.easyapi.configuration.EasyApiGlobalResponseConfiguration;
import cn.zalrator.easyapi.content.ProjectContext;
import cn.zalrator.easyapi.entity.common.DocParamEntity;
import cn.zalrator.easyapi.entity.common.JavaType;
import cn.zalrator.easyapi.entity.common.RenewType;
import cn.zalrator.easyapi.exception.ApidocException;
import cn.zalrator.easyapi.handler.extra.InterfaceExtra;
import cn.zalrator.easyapi.handler.extra.MethodExtra;
import cn.zalrator.easyapi.handler.extra.MockExtra;
import cn.zalrator.easyapi.handler.extra.RequestExtra;
import cn.zalrator.easyapi.handler.extra.ResponseExtra;
import cn.zalrator.easyapi.handler.operator.MockReader;
import cn.zalrator.easyapi.handler.operator.RequestReader;
import cn.zalrator.easyapi.handler.operator.ResponseReader;
import cn.zalrator.easyapi.javadoc.reader.ClassComment;
import cn.zalrator.easyapi.javadoc.reader.MethodComment;
import cn.zalrator.easyapi.javadoc.util.UncertainParamParser;
import cn.zalrator.easyapi.logic.condition.MockProcess;
import cn.zalrator.easyapi.parameterized.GenericTypeBind;
import cn.zalrator.easyapi.parameterized.GenericTypeUtil;
import cn.zalrator.easyapi.util.ApidocCommentUtil;
import cn.zalrator.easyapi.util.EasyapiOriginUtil;
import cn.zalrator.easyapi.util.JsonUtil;
import cn.zalrator.easyapi.util.ObjectUtil;
import cn.zalrator.easyapi.util.StringUtil;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.springframework.beans.BeanUtils;
import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.util.CollectionUtils;

/**
 * 接口方法参数构建器
 *
 */
public class MethodParamsCreator {
    /** 接口所在类 */
    private Class<?> clazz;

    /** 接口方法 */
    private Method method;

    /** 过滤器 */
    private RequestReader reqFilter;

    /**
     * Response-side reader: it decides ignore, description, mock template, required and show for
     * response entries, and it splits the return type into params.
     */
    private ResponseReader resFilter;

    /**
     * Gives each non-Object node its mock value in createParam, and is handed to MockProcess in
     * create to build the whole request and response mocks.
     */
    private MockReader mockFilter;

    /** 接口请求参数 */
    private List<DocParamEntity> requestParameters = new ArrayList<>();

    /** 接口返回参数 */
    private List<DocParamEntity> returnParameter = new ArrayList<>();

    /** 返回内容模拟值 */
    private String responseMock = "";

    /** 请求参数模拟值 */
    private String requestMock = "";

    /**
     * Supplies the controller class, the method and its comments; every RequestExtra and
     * ResponseExtra made here wraps it.
     */
    private InterfaceExtra interfaceExtra;

    /**
     * Instances come only from build, which sets every field that create reads.
     */
    private MethodParamsCreator() {}

    /**
     * The operators are read from ProjectContext once, here, so reassigning those static fields
     * later does not affect a creator that already exists.
     */
    public static MethodParamsCreator build(InterfaceExtra interfaceExtra) {
        MethodParamsCreator creator = new MethodParamsCreator();
        creator.interfaceExtra = interfaceExtra;
        creator.clazz = interfaceExtra.getControllerExtra().getControllerClass();
        creator.method = interfaceExtra.getMethod();
        creator.reqFilter = ProjectContext.requestOperator;
        creator.resFilter = ProjectContext.responseOperator;
        creator.mockFilter = ProjectContext.mockTemplateOperator;
        return creator;
    }

    /**
     * 参数构建方法
     */
    public MethodParamsCreator create() {
        // Both trees must be finished before mocking starts, because the mocks are built from
        // them. A second call to create appends another copy of every entry to both lists.
        try {
            createParameters();
            createReturnType();
            MockProcess mocker = MockProcess.with(mockFilter);
            mocker.setMockArraySize(ProjectContext.allConfiguration.getConfiguration().getMockArraySize());
            Object req = mocker.mockByApiParams(requestParameters);
            Object res = mocker.mockByApiParams(returnParameter);
            // A base value from the mocker is kept as its toString text; any other result, such as
            // a map or list, is written as JSON.
            requestMock = ObjectUtil.isBaseObject(req) ? req.toString() : JsonUtil.beanToJson(req);
            responseMock = ObjectUtil.isBaseObject(res) ? res.toString() : JsonUtil.beanToJson(res);
        } catch (Exception e) {
            // The cause is printed here because the ApidocException below carries only the class
            // and method name, not the original exception.
            e.printStackTrace();
            throw new ApidocException("接口参数构建失败:"+clazz.getCanonicalName()+"."+method.getName());
        }
        return this;
    }

    /**
     * 根据反射参数信息封装DocParamEntity
     *
     * @return DocParamEntity
     */
    private DocParamEntity createResponseDoc(MethodParam param, ResponseExtra responseExtra) {
        // Returns null when the filter ignores the entry, and mapOrObject drops those nulls.
        // Unlike createRequestDoc, the name and type are used exactly as the param gives them and
        // are not passed through the filter.
        if(resFilter.ignore(responseExtra, null)){
            return null;
        }
        String description = resFilter.description(responseExtra, null);
        JavaType javaType = JavaType.getJavaTypeByType(param.getParamType());
        DocParamEntity entity = new DocParamEntity();
        entity.setName(param.getParamName());
        entity.setDescription(description);
        entity.setMockTemplate(resFilter.mockTemplate(responseExtra, null));
        // Here the class name is the full type name, type arguments included, whereas request
        // entries store only the raw class's canonical name.
        entity.setClassName(param.getParamType().getTypeName());
        entity.setRequired(resFilter.required(responseExtra, null) ? 1 : 0);
        entity.setShow(resFilter.show(responseExtra, null) ? 1 : 0);
        entity.setJavaType(javaType.getType());
        GenericTypeBind bind = GenericTypeUtil.getGenericTypes(param.getParamType());
        // The param's own generic bindings are merged into those read from its type before
        // createParam reads its children.
        bind.binds(param.getBind());
        createParam(param.getParamType(), entity,bind, responseExtra);
        return entity;
    }

    /**
     * 构建DocParamEntity 请求参数
     * @param param 参数
     * @param requestExtra 修改扩展卡槽
     * @return DocParamEntity
     */
    private DocParamEntity createRequestDoc(MethodParam param, RequestExtra requestExtra) {
        // The filter may rename the parameter or substitute its type. ownerClass is the raw class
        // of the resulting type, and it is null when none can be found.
        String paramName = reqFilter.name(requestExtra, param.getParamName());
        Type paramType = reqFilter.type(requestExtra, param.getParamType());
        Class<?> ownerClass = GenericTypeUtil.getOwnerClass(paramType);
        // Returns null when the filter ignores the entry or the type has no raw class;
        // deepCreateParameters skips such params.
        if(reqFilter.ignore(requestExtra, null)){
            return null;
        }
        if (paramType == null || ownerClass == null) {
            return null;
        }
        String description = reqFilter.description(requestExtra, null);
        // When the filter gives no description, the javadoc comment of the method parameter with
        // the resolved name is used, if the method has a comment.
        if (StringUtil.isEmpty(description) && requestExtra.getInterfaceExtra().getMethodComment() != null) {
            description = requestExtra.getInterfaceExtra().getMethodComment().getParameter(paramName).getComment();
        }
        JavaType javaType = JavaType.getJavaTypeByType(paramType);
        DocParamEntity entity = new DocParamEntity();
        entity.setDescription(description);
        entity.setMockTemplate(reqFilter.mockTemplate(requestExtra, null));
        entity.setName(paramName);
        entity.setClassName(ownerClass.getCanonicalName());
        // Required and show are stored as 1 or 0 rather than as booleans.
        entity.setRequired(reqFilter.required(requestExtra, null) ? 1 : 0);
        entity.setShow(reqFilter.show(requestExtra, null) ? 1 : 0);
        entity.setJavaType(javaType.getType());
        GenericTypeBind bind = GenericTypeUtil.getGenericTypes(paramType);
        bind.binds(param.getBind());
        createParam(paramType, entity, bind, requestExtra);
        return entity;
    }

    /**
     * 递归构建DocParamEntity 数据
     *
     * @param params 反射参数
     * @param result 输出参数
     * @param originalParameterName 原始参数名称，当目标参数为map object时 后续子参数通过根据此参数名称通过目标参数结构重新构建
     * @param requestExtra 请求扩展卡槽
     * @param enableGlobal 是否为全局处理的参数，当此参数为true时构建map和object时传给上层节点否则传给下层节点
     */
    private void deepCreateParameters(List<MethodParam> params, List<DocParamEntity> result, String originalParameterName, RequestExtra requestExtra, boolean enableGlobal) {
        // The parser exists only when the method has a javadoc comment. Without one, no untyped
        // Map or Object child can be filled from comments.
        UncertainParamParser util = null;
        MethodComment methodComment = requestExtra.getInterfaceExtra().getMethodComment();
        ClassComment controllerComment = requestExtra.getInterfaceExtra().getControllerExtra().getControllerComment();
        if (methodComment != null) {
            util = UncertainParamParser.builder(clazz, method, controllerComment, methodComment);
        }
        for (MethodParam param : params) {
            //现在传入的param是带有children 的 ，不需要走这里的分支 createParams(requestExtra) ，只需要确保对应的paramsObj中的属性都有注释参数
            // 上层简单类型取值为最外层注释下层 注释取值为uncertains中的数据
            DocParamEntity paramDoc = createRequestDoc(param, requestExtra);
            if (paramDoc == null) {
                continue;
            }
            // A leaf entry, such as a String parameter, goes straight into the result with no
            // comment lookup.
            if(CollectionUtils.isEmpty(paramDoc.getChildren())){
                result.add(paramDoc);
                continue;
            }
            // This branch runs only at the top level, where the original name is not null. There,
            // a Map or Object child that has no children of its own is looked up by the original
            // parameter name together with its own field name.
            if (util != null && originalParameterName!=null) {
                for (DocParamEntity doc : paramDoc.getChildren()) {
                    MethodParam docParam = null;
                    if (doc.getJavaType().equals(JavaType.Map.getType()) && CollectionUtils.isEmpty(doc.getChildren())) {
                        docParam = util.parseRequestMapField(originalParameterName,doc.getName());
                    }
                    if (doc.getJavaType().equals(JavaType.Object.getType()) && CollectionUtils.isEmpty(doc.getChildren())) {
                        docParam = util.parseRequestObjField(originalParameterName,doc.getName());
                    }
                    // A resolved entry without children overwrites the child's properties in
                    // place, except for its name. A resolved entry with children is queued on
                    // param, so the recursion below builds those children.
                    if (docParam != null) {
                        if(CollectionUtils.isEmpty(docParam.getChildren())){
                            DocParamEntity parsedDoc = createRequestDoc(docParam, requestExtra);
                            if(parsedDoc != null){
                                String name = doc.getName();
                                BeanUtils.copyProperties(parsedDoc, doc);
                                doc.setName(name);
                            }
                        }else {
                            // 此处将docParam的子节点放在param的children中通过下方方法进行递归解析
                            List<MethodParam> children = Optional.ofNullable(param.getChildren()).orElse(new ArrayList<>());
                            children.addAll(docParam.getChildren());
                            param.setChildren(children);
                        }
                    }
                }
                // An array parameter is kept whole under the name _null. With global wrapping, the
                // node is also kept whole. Otherwise its children are lifted into the result, so
                // the fields of a body object appear as top-level request parameters.
                if (GenericTypeUtil.isArray(requestExtra.getType())) {
                    paramDoc.setName("_null");
                    result.add(paramDoc);
                } else{
                    if(enableGlobal){
                        result.add(paramDoc);
                    }else {
                        result.addAll(paramDoc.getChildren());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(param.getChildren())) {
                List<DocParamEntity> children = Optional.ofNullable(paramDoc.getChildren()).orElse(new ArrayList<>());
                // Recursive calls pass a null original name, so comment lookup happens only at the
                // top level. With a non-null original name, the built children not yet in the result
                // are flattened into it; otherwise the node is kept whole, as is a nested node whose
                // children come from its own type.
                deepCreateParameters(param.getChildren(), children, null, requestExtra, enableGlobal);
                paramDoc.setChildren(children);
                if (originalParameterName != null) {
                    // The contains check, which uses DocParamEntity.equals, skips children that
                    // the addAll above has already put into the result.
                    children.stream().filter(child -> !result.contains(child)).forEach(result::add);
                } else {
                    result.add(paramDoc);
                }
            } else if (originalParameterName == null) {
                result.add(paramDoc);
            }
        }
    }



    /**
     * Turns one request parameter into the list that deepCreateParameters starts from. A Map or
     * plain Object parameter is replaced by the children its javadoc declares; for example, a Map
     * documented with keys a and b yields two params. Any other type, a missing comment or no
     * match yields the parameter itself. A type without a raw class yields an empty list, and so
     * does a documented Map with no children, so the parameter then produces no entries.
     */
    private List<MethodParam> createParams(RequestExtra requestExtra) {
        String parameterName = requestExtra.getParameterName();
        Type parameterType = requestExtra.getType();
        MethodParam param = new MethodParam();
        param.setParamType(parameterType);
        param.setParamName(parameterName);
        Class<?> ownerClass = GenericTypeUtil.getOwnerClass(parameterType);
        if (ownerClass == null) {
            return new ArrayList<>();
        }
        UncertainParamParser util = null;
        MethodComment methodComment = requestExtra.getInterfaceExtra().getMethodComment();
        ClassComment controllerComment = requestExtra.getInterfaceExtra().getControllerExtra().getControllerComment();
        if (methodComment != null) {
            util = UncertainParamParser.builder(clazz, method, controllerComment, methodComment);
        }
        // Map is tested first. The Object branch matches only when the raw class is exactly
        // Object, not any subclass.
        if (Map.class.isAssignableFrom(ownerClass)) {
            if (util == null) {
                return Collections.singletonList(param);
            }
            MethodParam mapParam = util.parseRequestMap(parameterName);
            if (mapParam == null) {
                return Collections.singletonList(param);
            }
            return Optional.ofNullable(mapParam.getChildren()).orElse(Collections.emptyList());
        }
        if (Object.class.equals(ownerClass)) {
            if (util == null) {
                return Collections.singletonList(param);
            }
            MethodParam objParam = util.parseRequestObj(parameterName);
            if (objParam == null) {
                return Collections.singletonList(param);
            }
            return Optional.ofNullable(objParam.getChildren()).orElse(Collections.emptyList());
        }
        return Collections.singletonList(param);
    }


    /**
     * 构建接口参数文档实体
     */
    private void createParameters() {
        // Names come from Spring's DefaultParameterNameDiscoverer. If it finds none, the method
        // records no request parameters at all.
        Parameter[] parameters = method.getParameters();
        String[] parameterNames = new DefaultParameterNameDiscoverer().getParameterNames(method);
        if (parameters==null || parameters.length == 0) {
            return;
        }
        if(parameterNames==null || parameterNames.length == 0){
            return;
        }
        // parameterNames[i] is taken to belong to parameters[i] by position. Each parameter gets
        // its own RequestExtra, so the filters see one parameter at a time.
        for (int i = 0; i < parameters.length; i++) {
            MethodParam param = new MethodParam();
            String parameterName = parameterNames[i];
            Type parameterType = parameters[i].getParameterizedType();
            param.setParameter(parameters[i]);
            RequestExtra requestExtra = new RequestExtra(interfaceExtra);
            requestExtra.setParameter(parameters[i]);
            requestExtra.setParameterName(parameterName);
            requestExtra.setType(parameterType);
            requestExtra.setTypeBind(GenericTypeUtil.getGenericTypes(requestExtra.getType()));

            // The filtered name is written to both the extra and the param, so the type filter and
            // createRequestDoc see the renamed parameter.
            parameterName = reqFilter.name(requestExtra, null);
            if(StringUtil.isEmpty(param.getParamName())){
                param.setParamName(parameterNames[i]);
            }
            requestExtra.setParameterName(parameterName);
            param.setParamName(parameterName);

            // The type is filtered after the rename, and then the bindings are recomputed so that
            // they match the substituted type.
            parameterType = reqFilter.type(requestExtra, null);
            param.setParamType(parameterType);
            requestExtra.setType(parameterType);
            requestExtra.setTypeBind(GenericTypeUtil.getGenericTypes(requestExtra.getType()));
            List<DocParamEntity> result = new ArrayList<>();
            List<MethodParam> params = createParams(requestExtra);
            reqFilter.params(requestExtra,null);
            boolean enableGlobal = false;
            // Global request wrapping is tried only for single-parameter methods when global
            // params are configured. On success, the parameter becomes one field of the global
            // type, and enableGlobal keeps it as a node instead of flattening its children.
            if(parameters.length == 1 && !CollectionUtils.isEmpty(ProjectContext.globalRequestParams)){
                EasyApiGlobalRequestConfiguration reqConf = ProjectContext.allConfiguration.getGlobalRequestConfiguration();
                Class<?> globalType = reqConf.getRequestType();
                String globalFieldName = reqConf.getFieldName();
                List<MethodParam> process = globalParamProcess(param, globalType, globalFieldName, ProjectContext.globalRequestParams, reqConf.getExcludeMethods(), reqConf.getIncludeMethods());
                if(process != null){
                    params = process;
                    enableGlobal = true;
                }
            }
            // The discovered name, not the filtered one, is passed on as the key for the javadoc
            // lookups.
            deepCreateParameters(params, result,parameterNames[i],requestExtra, enableGlobal);
            requestParameters.addAll(result);
        }
    }

    /**
     * @param param 参数
     * @return DocParamEntity 对象
     */
    private DocParamEntity deepCreateReturnType(MethodParam param) {
        // Builds one response node. It returns null for void, for a type without a raw class, or
        // for a type the filter ignores. The node is named _null unless param carries a name, as a
        // field of a global wrapper does.
        Type type = param.getParamType();

        if(type == void.class){
            return null;
        }
        Class<?> ownerClass = GenericTypeUtil.getOwnerClass(type);
        GenericTypeBind bind = GenericTypeUtil.getGenericTypes(type);
        bind.binds(param.getBind());
        ResponseExtra responseExtra = new ResponseExtra(interfaceExtra);
        responseExtra.setType(type);
        // The extra carries the merged bindings, so the filters and the bean reading see concrete
        // type arguments.
        responseExtra.setTypeBind(bind);
        if (type == null || ownerClass == null) {
            return null;
        }

        if(resFilter.ignore(responseExtra, null)) {
            return null;
        }

        JavaType javaType = JavaType.getJavaTypeByType(type);
        DocParamEntity entity = new DocParamEntity();
        entity.setDescription(resFilter.description(responseExtra, null));
        entity.setMockTemplate(resFilter.mockTemplate(responseExtra, null));
        entity.setRequired(resFilter.required(responseExtra, null) ? 1 : 0);
        entity.setShow(resFilter.show(responseExtra, null) ? 1 : 0);
        entity.setName("_null");
        if (!StringUtil.isEmpty(param.getParamName())) {
            entity.setName(param.getParamName());
        }
        entity.setClassName(ownerClass.getCanonicalName());
        entity.setJavaType(javaType.getType());
        createParam(type,entity, bind, responseExtra);
        // Children always end up as a fresh mutable list, and the list overload of this method
        // appends to it.
        entity.setChildren(entity.getChildren()==null?new ArrayList<>():new ArrayList<>(entity.getChildren()));
        return entity;
    }

    /**
     * isField picks the comment lookup. When true, it looks up the field named doc.getName(); when
     * false, it looks up the whole response. The result is the uncertain entries that are not
     * ignored, which the callers add to doc's children. It is null when there is no parser or no
     * match. If a doc is both a Map and an Object, the Object lookup wins.
     */
    private List<DocParamEntity> mapOrObject(DocParamEntity doc, UncertainParamParser util,boolean isField,ResponseExtra responseExtra){
        if(doc == null){
            return null;
        }
        if(util!=null){
            List<MethodParam> uncertains = null;
            if (doc.getJavaType().equals(JavaType.Map.getType())) {
                MethodParam mapParam = util.parseResponseMapField(doc.getName());
                if(!isField){
                    mapParam = util.parseResponseMap();
                }
                if (mapParam != null &&  mapParam.getChildren()!=null) {
                    uncertains = mapParam.getChildren();
                }
            }
            // The Object test looks at the class-name text. For entries built by
            // createResponseDoc, that text includes type arguments.
            if (!StringUtil.isEmpty(doc.getClassName()) && doc.getClassName().contains("java.lang.Object")) {
                MethodParam objParam = util.parseResponseObjField(doc.getName());
                if(!isField){
                    objParam = util.parseResponseObj();
                }
                if (objParam != null) {
                    // Unlike the Map branch, an Object match whose children are null leaves
                    // uncertains null, so nothing is returned.
                    uncertains = objParam.getChildren();
                }
            }

            if(uncertains!=null){
                List<DocParamEntity> children = new ArrayList<>();
                for (MethodParam uncertain : uncertains) {
                    DocParamEntity childrenDoc = createResponseDoc(uncertain, responseExtra);
                    if (childrenDoc != null) {
                        children.add(childrenDoc);
                    }
                }
                return children;
            }
        }
        return null;
    }


    /**
     * 递归构建返回实体数据
     */
    private void deepCreateReturnType(List<MethodParam> types, List<DocParamEntity> result, ResponseExtra modelExtra) {
        // For each response type, the node's children are extended in a fixed order. Entries
        // documented for the whole response as a Map or Object come first. Then each child that is
        // a Map or Object gets its field-level entries. Last, the param's own queued children are
        // built recursively and appended.
        UncertainParamParser util = null;
        MethodComment methodComment = modelExtra.getInterfaceExtra().getMethodComment();
        ClassComment controllerComment = modelExtra.getInterfaceExtra().getControllerExtra().getControllerComment();
        if (methodComment != null) {
            util = UncertainParamParser.builder(clazz, method, controllerComment, methodComment);
        }
        for (MethodParam param : types) {
            DocParamEntity document = deepCreateReturnType(param);
            if (document == null) {
                continue;
            }
            List<DocParamEntity> children = Optional.ofNullable(document.getChildren()).orElse(new ArrayList<>());
            List<DocParamEntity> mapChildren = mapOrObject(document,util,false,modelExtra);
            if(!CollectionUtils.isEmpty(mapChildren)){
                children.addAll(mapChildren);
            }
            document.setChildren(children);
            // The loop also visits the children just added from comments. Grandchildren added
            // inside it are not looked up again.
            for (DocParamEntity doc:children) {
                List<DocParamEntity> docMapChildren = mapOrObject(doc,util,true,modelExtra);
                if(!CollectionUtils.isEmpty(docMapChildren)){
                    List<DocParamEntity> docChildren = (doc.getChildren()==null?new ArrayList<>():new ArrayList<>(doc.getChildren()));
                    docChildren.addAll(docMapChildren);
                    doc.setChildren(docChildren);
                }
            }
            if (!CollectionUtils.isEmpty(param.getChildren())) {
                List<DocParamEntity> paramChildren = new ArrayList<>();
                // Recursive results are collected separately and placed after the children that
                // came from comments.
                deepCreateReturnType(param.getChildren(), paramChildren, modelExtra);
                children.addAll(paramChildren);
            }
            document.setChildren(children);
            result.add(document);
        }
    }

    /**
     * 构建方法返回值参数列表
     *
     */
    private void createReturnType() {
        ResponseExtra responseExtra = new ResponseExtra(interfaceExtra);
        responseExtra.setType(method.getGenericReturnType());
        responseExtra.setTypeBind(GenericTypeUtil.getGenericTypes(responseExtra.getType()));
        // The filter turns the generic return type into one or more params. Null means the method
        // documents no response.
        List<MethodParam> types = resFilter.returnType(responseExtra, null);
        if(types == null){
            return;
        }
        // Global response wrapping applies only when the filter yields exactly one type and global
        // response params are configured.
        if(types.size() == 1 && !CollectionUtils.isEmpty(ProjectContext.globalResponseParams)){
            MethodParam param = types.get(0);
            EasyApiGlobalResponseConfiguration resConf = ProjectContext.allConfiguration.getGlobalResponseConfiguration();
            Class<?> globalType = resConf.getReturnType();
            String globalFieldName = resConf.getFieldName();
            List<MethodParam> process = globalParamProcess(param, globalType, globalFieldName, ProjectContext.globalResponseParams, resConf.getExcludeMethods(),resConf.getIncludeMethods());
            if(process != null){
                types = process;
            }
        }
        List<DocParamEntity> result = new ArrayList<>();
        deepCreateReturnType(types, result, responseExtra);
        if (result.isEmpty()) {
            return;
        }
        // An array return keeps every root, with the first one renamed _null. When the first root
        // is an Object, only its children are kept, as the top-level response entries, and any
        // further roots are dropped. Any other first root, such as a String, keeps the whole list.
        if (GenericTypeUtil.isArray(responseExtra.getType())) {
            result.get(0).setName("_null");
            returnParameter.addAll(result);
            return;
        }
        Integer javaType = result.get(0).getJavaType();
        if (javaType.equals(JavaType.Object.getType())) {
            returnParameter.addAll(result.get(0).getChildren());
        } else {
            returnParameter.addAll(result);
        }

    }

    /**
     * 统一处理全局参数
     * @param param 原始参数
     * @param globalType 全局参数类型
     * @param globalFieldName 全局参数属性名称
     * @param globalParams 全局参数
     * @param excludeMethods 排除的方法标识
     * @param includeMethods 包含的方法标识
     * @return 处理后的全局参数列表 如果本接口不需要处理全局参数，下列值为null:
     * 1.处于排除列表
     * 2.不处于包含列表
     * 3.参数类型已是全局参数类型
     */
    private List<MethodParam> globalParamProcess(MethodParam param,Class<?> globalType, String globalFieldName, List<MethodParam> globalParams, Set<String> excludeMethods, Set<String> includeMethods){
        if(excludeMethods.stream().noneMatch(ex->ApidocCommentUtil.isMatchPath(ex,method.toGenericString()))
                && includeMethods.stream().anyMatch(in-> ApidocCommentUtil.isMatchPath(in,method.toGenericString()))){
            // Wrapping applies only when no exclude pattern matches the method's generic signature
            // and at least one include pattern does. An empty include set therefore disables it.
            Set<String> globalIgnoreFields = new HashSet<>();
            globalIgnoreFields.add(globalFieldName);
            globalIgnoreFields.add("serialVersionUID");
            // A param whose raw class already equals the global type, for example a method that
            // already returns the wrapper class, is left alone and null is returned. A param with
            // a null type is still wrapped.
            if (param.getParamType() == null || !globalType.equals(GenericTypeUtil.getOwnerClass(param.getParamType()))) {
                param.setParamName(globalFieldName);
                // The global list passed in is changed in place: entries named like the wrapped
                // field or serialVersionUID are removed, param is appended under the field name,
                // and that same list is returned.
                globalParams.removeIf(next -> globalIgnoreFields.contains(next.getParamName()));
                globalParams.add(param);
                return globalParams;
            }
        }
        return null;
    }

    /**
     * Fills the children and derived fields of entity from its type. An enum becomes a String
     * entry whose mock template and mock value are the first key of getEnumFields, and whose
     * description gets every key appended. For example, description status with keys A and B gives
     * status=>A,B.
     */
    private void createParam(Type type,DocParamEntity entity, GenericTypeBind bind, MethodExtra methodExtra) {
        JavaType javaType = JavaType.getType(entity.getJavaType());
        Class<?> ownerClass = GenericTypeUtil.getOwnerClass(type);
        if(ownerClass == null){
            return;
        }
        if(ownerClass.isEnum()){
            entity.setJavaType(JavaType.String.getType());
            Map<String, List<String>> enumFields = ObjectUtil.getEnumFields(ownerClass);
            entity.setJavaType(JavaType.String.getType());
            entity.setMockTemplate(enumFields.keySet().iterator().next());
            entity.setMockValue(enumFields.keySet().iterator().next());
            entity.setDescription(entity.getDescription() + "=>" + String.join(",",enumFields.keySet()));
            return;
        }

        JavaBeanCreator javaBeanCreator =  JavaBeanCreator.builder(methodExtra);

        Map<String, List<DocParamEntity>> exists = ParamDocClassLoadCache.getExists();
        // Object entries return straight after their bean children are read, so they get no
        // class-name reset, mock value, unique id, origin or renew type here.
        if (javaType == JavaType.Object) {
            entity.setChildren(javaBeanCreator.readBean(type, bind, exists));
            return;
        }

        entity.setClassName(ownerClass.getCanonicalName());
        entity.setJavaType(javaType.getType());
        // Array children are read without the shared map, ArrayObject children are read with it,
        // and every other type gets no children.
        switch (javaType) {
            case Array:
                entity.setChildren(javaBeanCreator.readArray(type, bind));
                break;
            case ArrayObject:
                entity.setChildren(javaBeanCreator.readArrayObject(type, bind, exists));
                break;
            default:
        }

        MockExtra mockExtra = new MockExtra();
        mockExtra.setJavaType(javaType);
        mockExtra.setTemplate(entity.getMockTemplate());
        // The filter builds a mock value from the entity's Java type and template, and the value
        // is stored as JSON text.
        Object mockValue = mockFilter.mock(mockExtra, null);
        entity.setMockValue(JsonUtil.beanToJson(mockValue));

        //设置唯一标识
        String uniqueStr = method.getDeclaringClass().getCanonicalName() + method.toGenericString() + entity.getClassName() + entity.getName();
        // The id is the MD5 of the declaring class, the generic signature, the entity class name
        // and the entity name, joined without separators. Two entries in one method with the same
        // class and name therefore share an id.
        entity.setUnique(StringUtil.toMD5(uniqueStr));
        entity.setOrigin(EasyapiOriginUtil.createOrigin(entity));
        entity.setRenewType(RenewType.increment.getType());

    }

    /**
     * Returns data only after create has run. The list itself is returned, so changes made by
     * callers show up here.
     */
    public List<DocParamEntity> getRequestParameters() {
        return requestParameters;
    }

    /**
     * Replaces the list, and a later create appends to the new one.
     */
    public void setRequestParameters(List<DocParamEntity> requestParameters) {
        this.requestParameters = requestParameters;
    }

    /**
     * Empty until create runs. Like the request list, it is returned without copying.
     */
    public List<DocParamEntity> getReturnParameter() {
        return returnParameter;
    }

    public void setReturnParameter(List<DocParamEntity> returnParameter) {
        this.returnParameter = returnParameter;
    }

    /**
     * Empty text until create has run.
     */
    public String getResponseMock() {
        return responseMock;
    }


    public String getRequestMock() {
        return requestMock;
    }

}
