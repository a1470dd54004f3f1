/*
 * Turns a Java type into a tree of DocParamEntity records that describe its fields for API
 * documentation, each with a name, type, description, mock value and nested children. readBean is
 * the entry point. It merges generic bindings, checks a cache map shared by the whole recursion,
 * and then hands plain objects to getBean, collections of objects to readArrayObject, and arrays
 * of simple values to readArray. getBean walks a class and its superclasses, asks the BeanReader
 * to decide each field's name, type, visibility and traits, and adds comments read from the
 * project's source files. It calls readBean again for nested object and array fields, so the same
 * exists map must be passed through every call.
 */
package cn.zalrator.easyapi.logic.creator;

import cn.zalrator.easyapi.content.ProjectContext;
import cn.zalrator.easyapi.entity.common.DocParamEntity;
import cn.zalrator.easyapi.entity.common.JavaType;
import cn.zalrator.easyapi.entity.common.RenewType;
import cn.zalrator.easyapi.handler.extra.MethodExtra;
import cn.zalrator.easyapi.handler.extra.MockExtra;
import cn.zalrator.easyapi.handler.extra.ModelFieldExtra;
import cn.zalrator.easyapi.handler.operator.BeanReader;
import cn.zalrator.easyapi.handler.operator.MockReader;
import cn.zalrator.easyapi.handler.operator.provide.MockReaderProvider;
import cn.zalrator.easyapi.javadoc.reader.CommentDetail;
import cn.zalrator.easyapi.javadoc.reader.FieldComment;
import cn.zalrator.easyapi.javadoc.reader.JavaSourceComment;
import cn.zalrator.easyapi.javadoc.reader.JavaSourceReader;
import cn.zalrator.easyapi.parameterized.GenericTypeBind;
import cn.zalrator.easyapi.parameterized.GenericTypeUtil;
import cn.zalrator.easyapi.util.EasyapiOriginUtil;
import cn.zalrator.easyapi.util.JsonUtil;
import cn.zalrator.easyapi.util.ObjectUtil;
import cn.zalrator.easyapi.util.StringUtil;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

public class JavaBeanCreator {


    /**
     * BeanReader consulted for every per-field decision (name, type, ignore, description, mock
     * template and so on); defaults to the shared ProjectContext.beanOperator.
     */
    private BeanReader filter;

    /**
     * Produces mock values from a MockExtra holding a JavaType and an optional template.
     */
    private MockReader mockFilter;

    /**
     * Source roots searched in iteration order when looking for a class's .java file; the first
     * root where the file exists wins.
     */
    private Set<String> projectBasePaths;

    private MethodExtra methodExtra;

    /**
     * Takes the BeanReader and base-path references held by ProjectContext at construction time,
     * so later reassignment of those ProjectContext fields does not reach this instance unless the
     * setters are used.
     */
    public JavaBeanCreator(MethodExtra methodExtra) {
        this.methodExtra = methodExtra;
        this.filter = ProjectContext.beanOperator;
        this.mockFilter = new MockReaderProvider();
        setMethodExtra(methodExtra);
        this.projectBasePaths = ProjectContext.projectBasePath;
    }

    public static JavaBeanCreator builder(MethodExtra methodExtra) {
        return new JavaBeanCreator(methodExtra);
    }


    /**
     * Concatenates the canonical class name with the string form of each bound type in key order,
     * with no separator; with no bindings the key is just the canonical name, so the same generic
     * class under different bindings gets separate cache entries.
     */
    private String buildCreatersKey(Class aClass, GenericTypeBind bind) {
        String bindKey = "";
        if (bind.keys().size() > 0) {
            for (String key : bind.keys()) {
                bindKey += bind.get(key);
            }
        }
        return aClass.getCanonicalName() + bindKey;
    }


    /**
     * Mutates the caller's binds by merging in the type's own arguments, so outer bindings and
     * inner ones travel together down the recursion; Object and Class return an empty list before
     * anything is cached.
     */
    public List<DocParamEntity> readBean(Type type, GenericTypeBind binds, Map<String, List<DocParamEntity>> exists) {
        if (binds == null) {
            binds = new GenericTypeBind();
        }
        Class aClass = GenericTypeUtil.getOwnerClass(type);
        GenericTypeBind currentBinds = GenericTypeUtil.getGenericTypes(type);
        binds.binds(currentBinds);
        if (aClass == Object.class || aClass == Class.class) {
            return Collections.emptyList();
        }
        // 生成Key 获取类名的class + 参数描述符的字符串
        String creatersKey = buildCreatersKey(aClass, currentBinds);
        // 从缓存里取 好过硬解析
        if (exists.containsKey(creatersKey)) {
            // The JSON round trip returns newly built entity objects rather than the cached ones,
            // so callers that edit children or descriptions do not change the cache.
            return JsonUtil.jsonToList(JsonUtil.beanToJson(exists.get(creatersKey)), DocParamEntity.class);
        }
        // 暂时占个位置 防止文档参数 无限递归解析
        exists.put(creatersKey, Collections.emptyList());
        // Because of the placeholder above, a self-referencing type such as a node class with a
        // field of its own type gets an empty child list on the inner call instead of looping
        // forever.
        List<DocParamEntity> bean = new ArrayList<>();
        JavaType javaType = JavaType.getJavaTypeByType(type);
        // Any JavaType other than these three leaves the list empty, and that empty list is still
        // cached under the key.
        switch (javaType) {
            case Object:
                bean = getBean(aClass, binds, exists);
                break;
            case ArrayObject:
                bean = readArrayObject(type, binds, exists);
                break;
            case Array:
                bean = readArray(type, binds);
                break;
            default:
        }
        // 把结果 放入缓存
        exists.put(creatersKey, bean);
        return bean;
    }

    /**
     * Describes the element of an array of simple values as one synthetic entry named "_null",
     * whose javaType comes from the element type while className keeps the container's type name.
     */
    public List<DocParamEntity> readArray(Type type, GenericTypeBind binds) {
        if (binds == null) {
            binds = new GenericTypeBind();
        }
        Type arrayType = GenericTypeUtil.getOwnerClass(type);
        // For a generic container the first type argument is the element; if it is a variable
        // bound in binds the bound type is used, e.g. a List of T with T bound to Integer yields
        // Integer.
        if (GenericTypeUtil.isGeneric(type)) {
            GenericTypeBind genericTypeBind = GenericTypeUtil.getGenericTypes(type);
            Type bindType = binds.matchVariable(genericTypeBind.get(0).getTypeName());
            if (bindType != null) {
                arrayType = bindType;
            } else {
                arrayType = genericTypeBind.get(0);
            }
        }
        DocParamEntity child = new DocParamEntity();
        // The synthetic element entry is marked as not required and not shown.
        child.setRequired(0);
        child.setShow(0);

        ModelFieldExtra fieldExtra = new ModelFieldExtra(methodExtra);

        // The reader sees the container type and bindings here, not the element type.
        fieldExtra.setFieldType(type);
        fieldExtra.setFieldTypeBind(binds);

        RenewType renewType = this.filter.renewType(fieldExtra, null);
        // A null answer from the reader falls back to the increment renew type.
        child.setRenewType(renewType == null ? RenewType.increment.getType() : renewType.getType());
        child.setJavaType(JavaType.getJavaTypeByType(arrayType).getType());
        child.setClassName(type.getTypeName());
        child.setName("_null");

        MockExtra mockExtra = new MockExtra();
        // No mock template has been set on child yet, so the mock reader receives the entity's
        // default template.
        mockExtra.setTemplate(child.getMockTemplate());
        mockExtra.setJavaType(JavaType.getType(child.getJavaType()));

        Object mockValue = this.mockFilter.mock(mockExtra, null);
        // Values that ObjectUtil treats as base objects are stored with toString; anything else is
        // stored as JSON.
        child.setMockValue(ObjectUtil.isBaseObject(mockValue) ? mockValue.toString() : JsonUtil.beanToJson(mockValue));
        child.setOrigin(EasyapiOriginUtil.createOrigin(child));
        return Collections.singletonList(child);
    }


    /**
     * Picks the member type of an array or collection of objects and documents it through
     * readBean, which caches the member type under its own key.
     */
    public List<DocParamEntity> readArrayObject(Type type, GenericTypeBind binds, Map<String, List<DocParamEntity>> exists) {
        if (binds == null) {
            binds = new GenericTypeBind();
        }
        // 数组对象 [{}] 取成员类型
        Type arrayType = GenericTypeUtil.getOwnerClass(type);
        // 数组对象 [{}]  T 泛型类型获取
        if (GenericTypeUtil.isGeneric(type) && Collection.class.isAssignableFrom(GenericTypeUtil.getOwnerClass(arrayType))) {
            // For a generic collection the member type is taken as the first binding in the merged
            // binds.
            arrayType = binds.get(0);
        }
        // 无法确定数组对象 给个兜底类型， 防止工具T类型 解析不出数组 或 O类型解析不出来
        if (arrayType instanceof Class && Collection.class.isAssignableFrom(GenericTypeUtil.getOwnerClass(arrayType))) {
            // Map is the fallback member type when only a raw collection class is known.
            arrayType = Map.class;
        }
        return readBean(arrayType, binds, exists);
    }

    /**
     * 根据beanClass 解析Java文档
     */
    private List<DocParamEntity> getBean(Class<?> beanClass, GenericTypeBind binds, Map<String, List<DocParamEntity>> exists) {
        List<DocParamEntity> result = new ArrayList<DocParamEntity>();
        Class<?> clazz = beanClass;
        Set<String> fieldNames = new HashSet<>();
        // Walks up the class hierarchy, stopping at Object, at Class, or when there is no
        // superclass.
        while (clazz != null && !clazz.equals(Object.class) && clazz != Class.class) {
            // 在项目路径中查找类的源文件
            File beanFile = null;
            // If no root contains the file, beanFile is left as the last path tried, which is why
            // its existence is checked again below.
            for (String projectBasePath : projectBasePaths) {
                beanFile = CreatorCommonMethod.getClassFile(clazz, projectBasePath);
                if (beanFile.exists()) {
                    break;
                }
            }
            // An empty reader stands in when no source file was found, so the fields below carry
            // no source comments.
            JavaSourceReader classFileReader = new JavaSourceReader();
            if (beanFile != null && beanFile.exists()) {
                classFileReader = JavaSourceReader.builder(beanFile);
            }
            List<FieldComment> fieldComments = classFileReader.getComment().getFields();
            // Comments are keyed by field name; Collectors.toMap throws if two comments share a
            // name.
            Map<String, FieldComment> fieldComment = fieldComments.stream().collect(Collectors.toMap(JavaSourceComment::getName, item -> item));

            ModelFieldExtra fieldExtra = new ModelFieldExtra(methodExtra);
            fieldExtra.setModelType(clazz);
            fieldExtra.setModelTypeBind(binds);

            // A null parameter list skips this class but still continues with its superclass.
            List<FieldParam> params = filter.params(fieldExtra, null);

            if (params == null) {
                clazz = clazz.getSuperclass();
                continue;
            }

            for (FieldParam param : params) {
                // 取字段
                Field field = param.getField();
                // 取字段类型
                Type type = param.getParamType();
                // 取字段名字
                String paramName = param.getParamName();
                // 取类型泛型绑定映射
                GenericTypeBind currentBinds = GenericTypeUtil.getGenericTypes(type);
                // 存拓展方法类到拓展信息里
                fieldExtra.setFieldName(paramName);
                // fieldExtra is reused for every field of this class, so each of these setters
                // overwrites the previous field's values.
                fieldExtra.setField(field);
                fieldExtra.setFieldType(type);
                fieldExtra.setFieldTypeBind(currentBinds);
                if (field != null) {
                    fieldExtra.setFieldComment(Optional.ofNullable(fieldComment.get(field.getName())).orElse(new FieldComment()));
                }
                // 获取名字
                paramName = this.filter.name(fieldExtra, null);
                // 判断参数名称是不是空为空说明时自定义忽略
                if (StringUtil.isEmpty(paramName)) {
                    // An empty name from the reader means the field is deliberately left out of
                    // the docs.
                    continue;
                }
                // 参数转换
                Type newType = this.filter.type(fieldExtra, null);
                // When the reader maps the field to another type, the bindings are recomputed from
                // that new type before the ignore check and all later calls.
                if (!newType.equals(type)) {
                    // 类型泛型绑定映射
                    currentBinds = GenericTypeUtil.getGenericTypes(newType);
                    fieldExtra.setFieldTypeBind(currentBinds);
                    fieldExtra.setFieldType(newType);
                    type = newType;
                }
                if (this.filter.ignore(fieldExtra, null)) {
                    continue;
                }
                // Subclass fields are handled before superclass fields, so a superclass field with
                // a name already seen is skipped.
                int size = fieldNames.size();
                // 按名称去重
                fieldNames.add(paramName);
                if (size == fieldNames.size()) {
                    continue;
                }
                Class<?> ownerClass = GenericTypeUtil.getOwnerClass(type);

                if (ownerClass == null) {
                    continue;
                }
                // A field declared as a bare type variable is replaced by its binding, e.g. T in a
                // class bound with T to String becomes String.
                if (GenericTypeUtil.isGeneric(type) && !GenericTypeUtil.isArray(type)) {
                    Type bindType = binds.matchVariable(type.getTypeName());
                    if (bindType != null) {
                        type = bindType;
                        ownerClass = GenericTypeUtil.getOwnerClass(type);
                        fieldExtra.setFieldType(type);
                    }
                }
                // An array of a type variable, e.g. T[], becomes an array of the class T is bound to.
                if (type instanceof GenericArrayType arrayType && binds.matchVariable(arrayType.getGenericComponentType().getTypeName()) instanceof Class<?> bound) {
                    // Array.newInstance with length 0 is used only to obtain the array class of
                    // the bound type.
                    type = Array.newInstance(bound, 0).getClass();
                    ownerClass = bound;
                    fieldExtra.setFieldType(type);
                }
                currentBinds = GenericTypeUtil.getGenericTypes(type);

                if (ownerClass == null) {
                    continue;
                }

                // Resolves each of the field's own type arguments through the outer bindings, e.g.
                // a List of T field inside a class whose T is bound to a user type becomes bound
                // to that user type.
                for (String key : currentBinds.keys()) {
                    Type matchType = binds.matchVariable(currentBinds.get(key).getTypeName());
                    if (matchType != null) {
                        currentBinds.bind(key, matchType);
                    }
                }

                // A field with no type arguments inherits all outer bindings, so type variables
                // deeper in its own fields can still resolve.
                if (currentBinds.size() == 0) {
                    currentBinds.binds(binds);
                }
                fieldExtra.setFieldTypeBind(currentBinds);

                String description = this.filter.description(fieldExtra, null);
                if (StringUtil.isEmpty(description)) {
                    // With no description from the reader, the parameter name is used instead.
                    description = paramName;
                }
                if (!GenericTypeUtil.isArray(type) && ownerClass == Class.class) {
                    // A field of type Class is documented as a Map.
                    ownerClass = Map.class;
                    type = Map.class;
                }
                JavaType javaType = this.filter.javaType(fieldExtra, null);
                // A null JavaType from the reader drops the field entirely.
                if (javaType == null) {
                    continue;
                }

                DocParamEntity entity = new DocParamEntity();
                entity.setName(paramName);
                entity.setClassName(ownerClass.getCanonicalName());
                entity.setDescription(description);
                entity.setJavaType(javaType.getType());
                entity.setMockTemplate(this.filter.mockTemplate(fieldExtra, null));
                entity.setShow(this.filter.show(fieldExtra, null) ? 1 : 0);
                entity.setRequired(this.filter.required(fieldExtra, null) ? 1 : 0);
                // Condition templates are stored as one comma-joined string.
                entity.setConditionTemplate(String.join(",", this.filter.conditions(fieldExtra, null)));
                boolean isEnumDescription = false;

                FieldComment fComment = fieldComment.get(param.getParamName());
                if (fComment != null && !CollectionUtils.isEmpty(fComment.getCommentDetails())) {
                    List<CommentDetail> commentDetails = fComment.getCommentDetails();
                    // Only the first @see tag of the field's source comment is used.
                    CommentDetail detail = commentDetails.stream().filter(item -> "see".equals(item.getKey())).findFirst().orElse(null);
                    if (detail != null) {
                        try {
                            // The tag value is loaded as a class name with Class.forName; any
                            // failure is caught below and leaves the description unchanged.
                            Class<?> aClass = Class.forName(detail.getValue().trim());
                            File seeFile = null;
                            for (String projectBasePath : projectBasePaths) {
                                seeFile = CreatorCommonMethod.getClassFile(aClass, projectBasePath);
                                if (seeFile.exists()) {
                                    break;
                                }
                            }
                            JavaSourceReader seeFileReader = new JavaSourceReader();
                            if (seeFile != null && seeFile.exists()) {
                                seeFileReader = JavaSourceReader.builder(seeFile);
                            }
                            // The suffix starts with "=>", lists enum constants as [NAME:comment],
                            // and adds fields as a JSON map of name to comment; for an enum
                            // constant A commented "first" the suffix is "=><枚举类型>[A:first]".
                            StringBuilder sb = new StringBuilder();
                            sb.append("=>");
                            if (seeFileReader.getComment().getEnumEntities() != null && !seeFileReader.getComment().getEnumEntities().isEmpty()) {
                                List<FieldComment> seeFieldComments = seeFileReader.getComment().getEnumEntities();
                                sb.append("<枚举类型>");
                                seeFieldComments.forEach(fc -> {
                                    sb.append("[");
                                    sb.append(fc.getName()).append(":").append(fc.getComment());
                                    sb.append("]");
                                });
                            }
                            if (seeFileReader.getComment().getFields() != null && !seeFileReader.getComment().getFields().isEmpty()) {
                                List<FieldComment> seeFieldComments = seeFileReader.getComment().getFields();
                                Map<String, String> seeBean = new HashMap<>();
                                sb.append("<对象类型>");
                                // Backed by a HashMap, so key order in the JSON is not the source
                                // order and repeated names keep the last comment.
                                seeFieldComments.forEach(fc -> seeBean.put(fc.getName(), fc.getComment()));
                                sb.append(JsonUtil.beanToJson(seeBean));
                            }
                            entity.setDescription(entity.getDescription() + sb);
                        } catch (Exception e) {
                            // 无法解析的 @see 引用不影响描述
                        }
                    }
                }

                switch (javaType) {
                    case Object:
                        // Enums are documented as strings whose description lists the constant
                        // names and whose mock template and value use the first key; non-enum
                        // objects have no break and fall through to the recursive case.
                        if (ownerClass.isEnum()) {
                            if (isEnumDescription) {
                                break;
                            }
                            Map<String, List<String>> enumFields = ObjectUtil.getEnumFields(ownerClass);
                            entity.setJavaType(JavaType.String.getType());
                            entity.setDescription(entity.getDescription() + "=>" + String.join(",", enumFields.keySet()));
                            entity.setMockTemplate(enumFields.keySet().iterator().next());
                            entity.setMockValue(enumFields.keySet().iterator().next());
                            break;
                        }
                    case ArrayObject:
                    case Array:
                        // Children are built with the field's resolved bindings and the shared
                        // cache.
                        entity.setChildren(readBean(type, currentBinds, exists));
                        break;
                    default:
                        // Simple values get a mock generated from their JavaType and mock
                        // template.
                        MockExtra mockExtra = new MockExtra();
                        mockExtra.setJavaType(javaType);
                        mockExtra.setTemplate(entity.getMockTemplate());
                        Object mockValue = this.mockFilter.mock(mockExtra, null);
                        entity.setMockValue(ObjectUtil.isBaseObject(mockValue) ? mockValue.toString() : JsonUtil.beanToJson(mockValue));
                        break;

                }

                // Reflective fields get a stable id, the MD5 of their generic signature, while
                // entries without a Field get a random UUID that differs on every run.
                entity.setUnique(field == null ? UUID.randomUUID().toString() : StringUtil.toMD5(field.toGenericString()));

                RenewType renewType = this.filter.renewType(fieldExtra, null);
                // As in readArray, a null renew type falls back to increment.
                entity.setRenewType(renewType == null ? RenewType.increment.getType() : renewType.getType());
                entity.setOrigin(EasyapiOriginUtil.createOrigin(entity));
                result.add(entity);
            }
            // Moves to the superclass after all parameters of the current class have been handled.
            clazz = clazz.getSuperclass();
        }
        return result;
    }


    public BeanReader getFilter() {
        return filter;
    }

    /**
     * Replaces the reader used by later readBean calls, including nested ones.
     */
    public void setFilter(BeanReader filter) {
        this.filter = filter;
    }

    public MockReader getMockFilter() {
        return mockFilter;
    }

    public void setMockFilter(MockReader mockFilter) {
        this.mockFilter = mockFilter;
    }


    public Set<String> getProjectBasePaths() {
        return projectBasePaths;
    }

    public void setProjectBasePaths(Set<String> projectBasePaths) {
        this.projectBasePaths = projectBasePaths;
    }

    public MethodExtra getMethodExtra() {
        return methodExtra;
    }

    /**
     * A null argument is ignored and keeps the current MethodExtra.
     */
    public void setMethodExtra(MethodExtra methodExtra) {
        if (methodExtra == null) {
            return;
        }
        this.methodExtra = methodExtra;
    }
}
