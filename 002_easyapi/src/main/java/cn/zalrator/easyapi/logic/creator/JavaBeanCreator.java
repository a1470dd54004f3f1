/*
 * Builds the list of DocParamEntity parameter descriptions for a Java type by reflection, with
 * help from the project's source files. readBean is the entry point. It resolves generic bindings
 * and dispatches on JavaType: object types go to getBean, collection types to readArrayObject and
 * primitive-style arrays to readArray. getBean climbs the class hierarchy and asks the BeanReader
 * how to name, type, filter and describe each field, then calls readBean again for nested objects
 * and arrays. The caller-supplied exists map, keyed by class plus bound generic types, is shared
 * across the whole recursion and stops reference cycles from recursing forever.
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
     * Every per-field decision goes through this reader: params, name, type, ignore, description,
     * javaType, mock template, show, required, conditions and renewType. It starts as
     * ProjectContext.beanOperator.
     */
    private BeanReader filter;

    /**
     * Turns a MockExtra (Java type plus template) into the example value stored on each entity.
     */
    private MockReader mockFilter;

    /**
     * Searched in iteration order for each class's source file; the first path whose file exists
     * supplies the field comments.
     */
    private Set<String> projectBasePaths;

    /**
     * Handed to every ModelFieldExtra this creator builds, so the BeanReader sees which method the
     * bean belongs to.
     */
    private MethodExtra methodExtra;

    public JavaBeanCreator(MethodExtra methodExtra) {
        this.methodExtra = methodExtra;
        filter = ProjectContext.beanOperator;
        mockFilter = new MockReaderProvider();
        setMethodExtra(methodExtra);
        // 读取路径
        projectBasePaths = ProjectContext.projectBasePath;
    }

    // 对象创建器
    public static JavaBeanCreator builder(MethodExtra methodExtra) {
        return new JavaBeanCreator(methodExtra);
    }
    
    // 构建对象实例唯一的Key
    private String buildCreatersKey(Class aClass, GenericTypeBind bind) {
        // The key is the canonical class name followed by each bound type in keys() order, so a
        // raw class keys on its name alone. The same generic class under different bindings gets
        // distinct keys and is built separately.
        String bindKey = "";
        if (bind.keys().size() > 0) {
            for (String key : bind.keys()) {
                bindKey += bind.get(key);
            }
        }
        return aClass.getCanonicalName() + bindKey;
    }

    /**
     * exists must not be null. binds.binds receives the type's own bindings, and binds is what
     * flows down to getBean and the array readers. The cycle key, however, uses only the type's
     * own bindings.
     */
    public List<DocParamEntity> readBean(Type type, GenericTypeBind binds, Map<String, List<DocParamEntity>> exists) {
        if (binds == null) {
            binds = new GenericTypeBind();
        }
        // 获取Type总类型
        Class aClass = GenericTypeUtil.getOwnerClass(type);
        // 局部泛型绑定
        GenericTypeBind currentBinds = GenericTypeUtil.getGenericTypes(type);
        // 继承方法绑定
        binds.binds(currentBinds);
        // 特殊对象，空对象或者Class泛型不构造
        if (aClass == Object.class || aClass == Class.class) {
            return Collections.emptyList();
        }
        // 构造前判断对象是否已构造过，防止循环引用导致无限构造
        String creatersKey = buildCreatersKey(aClass, currentBinds);
        // A hit is either a finished result or the empty placeholder of a build still in progress
        // higher up the stack. The JSON round trip hands back a deep copy, so callers that change
        // children cannot alter the cached list.
        if (exists.containsKey(creatersKey)) {
            // 前面已构造过，直接反序列化一个副本返回，无需重新构造
            return JsonUtil.jsonToList(JsonUtil.beanToJson(exists.get(creatersKey)), DocParamEntity.class);
        }
        // 存储当前构造的对象，初始化为空列表，同个对象不会循环创建
        exists.put(creatersKey, Collections.emptyList());
        // 满足创建规则的情况下，遍历类型，根据类型创建
        List<DocParamEntity> bean = new ArrayList<>();
        // 读取当前Type类型
        JavaType javaType = JavaType.getJavaTypeByType(type);
        // Any JavaType other than the three listed leaves bean empty, and that empty list is
        // cached for the key.
        switch (javaType) {
            case Object:
                // 通过对象获取创建参数
                bean = getBean(aClass, binds, exists);
                break;
            case ArrayObject:
                // 数组对象创建
                bean = readArrayObject(type, binds, exists);
                break;
            case Array:
                // 基本类型数组创建
                bean = readArray(type, binds);
                break;
            default:
                break;
        }
        // 存储构建好的对象信息
        exists.put(creatersKey, bean);
        return bean;
    }


    // 构建数组对象参数
    public List<DocParamEntity> readArray(Type type, GenericTypeBind binds) {
        // Yields one element entry named "_null", the marker that ConditionUtil looks for when
        // checking arrays. The element type is the owner class. For a generic type it is the first
        // type argument instead, replaced by its binding when binds knows that variable.
        if (binds == null) {
            binds = new GenericTypeBind();
        }
        Type arrayType = GenericTypeUtil.getOwnerClass(type);
        if (GenericTypeUtil.isGeneric(type)) {
            // 泛型数组，取元素类型
            GenericTypeBind genericTypeBind = GenericTypeUtil.getGenericTypes(type);
            Type bindType = binds.matchVariable(genericTypeBind.get(0).getTypeName());
            if (bindType != null) {
                arrayType = bindType;
            } else {
                arrayType = genericTypeBind.get(0);
            }
        }
        // 构造一个名为_null的数组元素参数
        DocParamEntity child = new DocParamEntity();
        child.setRequired(0);
        child.setShow(0);
        ModelFieldExtra fieldExtra = new ModelFieldExtra(methodExtra);
        // 对象基本信息
        fieldExtra.setFieldType(type);
        fieldExtra.setFieldTypeBind(binds);
        RenewType renewType = filter.renewType(fieldExtra, null);
        // Without a renew type from the reader, the entry falls back to increment.
        child.setRenewType(renewType == null ? RenewType.increment.getType() : renewType.getType());
        // javaType describes the element type, while className keeps the full array type name.
        child.setJavaType(JavaType.getJavaTypeByType(arrayType).getType());
        child.setClassName(type.getTypeName());
        child.setName("_null");
        // 获取mock值
        MockExtra mockExtra = new MockExtra();
        mockExtra.setTemplate(child.getMockTemplate());
        mockExtra.setJavaType(JavaType.getType(child.getJavaType()));
        Object mockValue = mockFilter.mock(mockExtra, null);
        // Plain values are stored through toString and anything else as JSON, the same rule
        // getBean applies to field mocks.
        child.setMockValue(ObjectUtil.isBaseObject(mockValue) ? mockValue.toString() : JsonUtil.beanToJson(mockValue));
        child.setOrigin(EasyapiOriginUtil.createOrigin(child));
        return Collections.singletonList(child);
    }

    // 构建集合对象参数
    public List<DocParamEntity> readArrayObject(Type type, GenericTypeBind binds, Map<String, List<DocParamEntity>> exists) {
        // For a generic collection, the element type is taken as the first entry of binds, which
        // readBean has already merged the collection's own arguments into. For example, List<Foo>
        // continues with Foo.
        if (binds == null) {
            binds = new GenericTypeBind();
        }
        Type arrayType = GenericTypeUtil.getOwnerClass(type);
        // 泛型集合取第一个绑定的泛型类型
        if (GenericTypeUtil.isGeneric(type) && Collection.class.isAssignableFrom(GenericTypeUtil.getOwnerClass(arrayType))) {
            arrayType = binds.get(0);
        }
        // A raw collection element such as ArrayList.class has no element type left to read, so it
        // is documented as a Map.
        if (arrayType instanceof Class && Collection.class.isAssignableFrom(GenericTypeUtil.getOwnerClass(arrayType))) {
            arrayType = Map.class;
        }
        return readBean(arrayType, binds, exists);
    }

    /**
     * Walks from beanClass up through its superclasses, subclass first. For each class it reads
     * field comments from the matching source file and asks the BeanReader for its params. A class
     * whose params come back null is skipped. Each surviving param becomes one entity; nested
     * objects and arrays get their children from readBean.
     */
    private List<DocParamEntity> getBean(Class<?> beanClass, GenericTypeBind binds, Map<String, List<DocParamEntity>> exists) {
        List<DocParamEntity> result = new ArrayList<>();
        Class<?> clazz = beanClass;
        // 字段名过滤器
        Set<String> fieldNames = new HashSet<>();
        // 向上转型直到Object
        while (clazz != null && !clazz.equals(Object.class) && clazz != Class.class) {
            File beanFile = null;
            for (String projectBasePath : projectBasePaths) {
                beanFile = CreatorCommonMethod.getClassFile(clazz, projectBasePath);
                if (beanFile.exists()) {
                    // 匹配第1个匹配上的类
                    break;
                }
            }
            JavaSourceReader classFileReader = new JavaSourceReader();
            if (beanFile != null && beanFile.exists()) {
                classFileReader = JavaSourceReader.builder(beanFile);
            }
            // 所有字段注释
            List<FieldComment> fieldComments = classFileReader.getComment().getFields();
            //字段转Map
            Map<String, FieldComment> fieldComment = fieldComments.stream().collect(Collectors.toMap(JavaSourceComment::getName, item -> item));
            // One fieldExtra is reused for every param of this class, so a value set in one
            // iteration stays until it is overwritten. The field comment, for instance, is only
            // set when the param has a Field.
            ModelFieldExtra fieldExtra = new ModelFieldExtra(methodExtra);
            // 获取属性
            fieldExtra.setModelType(clazz);
            fieldExtra.setModelTypeBind(binds);
            List<FieldParam> params = filter.params(fieldExtra, null);
            if (params == null) {
                clazz = clazz.getSuperclass();
                continue;
            }
            for (FieldParam param : params) {
                Field field = param.getField();
                Type type = param.getParamType();
                String paramName = param.getParamName();
                GenericTypeBind currentBinds = GenericTypeUtil.getGenericTypes(type);
                // 保存field对象信息，便于插件提供更多实现
                fieldExtra.setFieldName(paramName);
                fieldExtra.setField(field);
                // 设置字段的类型
                fieldExtra.setFieldType(type);
                // 当前字段绑定的属性
                fieldExtra.setFieldTypeBind(currentBinds);
                if (field != null) {
                    // 设置字段注释
                    fieldExtra.setFieldComment(Optional.ofNullable(fieldComment.get(field.getName())).orElse(new FieldComment()));
                }
                // 参数自定义命名
                paramName = filter.name(fieldExtra, null);
                if (StringUtil.isEmpty(paramName)) {
                    // 如果参数名称不存在，直接进入下一次循环
                    continue;
                }

                // 自定义类型
                Type newType = filter.type(fieldExtra, null);
                // After a type override, the bindings are recomputed from the new type so later
                // steps read the replacement.
                if (!newType.equals(type)) {
                    // 类型被替换后更新绑定
                    currentBinds = GenericTypeUtil.getGenericTypes(newType);
                    fieldExtra.setFieldTypeBind(currentBinds);
                    fieldExtra.setFieldType(newType);
                    type = newType;
                }

                // 忽略
                if (filter.ignore(fieldExtra, null)) {
                    continue;
                }
                // 名称重复过滤
                int size = fieldNames.size();
                fieldNames.add(paramName);
                if (size == fieldNames.size()) {
                    continue;
                }

                Class<?> ownerClass = GenericTypeUtil.getOwnerClass(type);
                if (ownerClass == null) {
                    continue;
                }
                // A field typed by a variable is resolved through the enclosing bindings. For
                // example, field T data read with T bound to User becomes User, and ownerClass
                // becomes User.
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
                    type = Array.newInstance(bound, 0).getClass();
                    ownerClass = bound;
                    fieldExtra.setFieldType(type);
                }
                currentBinds = GenericTypeUtil.getGenericTypes(type);
                if (ownerClass == null) {
                    continue;
                }
                // Each argument of the field's own type that names a variable bound in binds is
                // rebound. List<T> with T bound to User thus carries User down to readBean.
                for (String key : currentBinds.keys()) {
                    // 比较变量
                    Type matchType = binds.matchVariable(currentBinds.get(key).getTypeName());
                    // 有就替换
                    if (matchType != null) {
                        currentBinds.bind(key, matchType);
                    }
                }
                // 泛型绑定
                if (currentBinds.size() == 0) {
                    currentBinds.binds(binds);
                }
                fieldExtra.setFieldTypeBind(currentBinds);
                // 描述
                String description = filter.description(fieldExtra, null);
                if (StringUtil.isEmpty(description)) {
                    description = paramName;
                }
                // A field of type Class is documented as a Map rather than read as a bean.
                if (!GenericTypeUtil.isArray(type) && ownerClass == Class.class) {
                    ownerClass = Map.class;
                    type = Map.class;
                }
                // 自定义java类型
                JavaType javaType = filter.javaType(fieldExtra, null);
                // A null JavaType from the reader drops the field.
                if (javaType == null) {
                    continue;
                }
                DocParamEntity entity = new DocParamEntity();
                entity.setName(paramName);
                entity.setClassName(ownerClass.getCanonicalName());
                entity.setDescription(description);
                entity.setJavaType(javaType.getType());
                entity.setMockTemplate(filter.mockTemplate(fieldExtra, null));
                entity.setShow(filter.show(fieldExtra, null) ? 1 : 0);
                entity.setRequired(filter.required(fieldExtra, null) ? 1 : 0);
                // The conditions are joined with commas; ConditionUtil splits them on the same
                // character.
                entity.setConditionTemplate(String.join(",", filter.conditions(fieldExtra, null)));

                // Looked up by the param's own name, not by the possibly renamed paramName used
                // for the entity.
                FieldComment fComment = fieldComment.get(param.getParamName());
                boolean isEnumDescription = false;
                if (fComment != null && !CollectionUtils.isEmpty(fComment.getCommentDetails())) {
                    List<CommentDetail> commentDetails = fComment.getCommentDetails();
                    // Only the first @see tag counts. Its value must be a loadable fully qualified
                    // class name; otherwise Class.forName throws and the description is left
                    // unchanged. Each enum key is appended with its values joined by colons. For
                    // example, keys A and B with values [1,x] and [2,y] give
                    // description=>A<1:x>,B<2:y>.
                    CommentDetail detail = commentDetails.stream().filter(item -> "see".equals(item.getKey())).findFirst().orElse(null);
                    if (detail != null) {
                        // 检查see是否指向枚举类，是则将枚举值追加到描述中
                        try {
                            Class<?> aClass = Class.forName(detail.getValue().trim());
                            Map<String, List<String>> enumFields = ObjectUtil.getEnumFields(aClass);
                            if (!CollectionUtils.isEmpty(enumFields)) {
                                isEnumDescription = true;
                                StringBuilder sb = new StringBuilder();
                                enumFields.forEach((key, value) -> sb.append(key).append("<").append(String.join(":", value)).append(">").append(","));
                                entity.setDescription(entity.getDescription() + "=>" + sb.substring(0, sb.length() - 1));
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                // A non-enum Object has no break, so it falls through and gets its children like
                // arrays do. An enum is turned into a String whose description lists the constant
                // names and whose mock is the first name. An enum already described through @see
                // breaks out with no children and no mock value.
                switch (javaType) {
                    case Object:
                        if (ownerClass.isEnum()) {
                            // 如果枚举类，固定为第1个属性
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
                        // currentBinds, not binds, is passed down, so the child sees the field's
                        // own resolved arguments.
                        entity.setChildren(readBean(type, currentBinds, exists));
                        break;
                    default:
                        // Base types get a mock value from the template and Java type; plain
                        // values are stored through toString, others as JSON.
                        MockExtra mockExtra = new MockExtra();
                        mockExtra.setJavaType(javaType);
                        mockExtra.setTemplate(entity.getMockTemplate());
                        Object mockValue = mockFilter.mock(mockExtra, null);
                        entity.setMockValue(ObjectUtil.isBaseObject(mockValue) ? mockValue.toString() : JsonUtil.beanToJson(mockValue));
                        break;
                }
                // The MD5 of the field's generic signature keeps the id the same across runs.
                // Params without a Field get a new random UUID on each run.
                entity.setUnique(field == null ? UUID.randomUUID().toString() : StringUtil.toMD5(field.toGenericString()));
                RenewType renewType = filter.renewType(fieldExtra, null);
                entity.setRenewType(renewType == null ? RenewType.increment.getType() : renewType.getType());
                entity.setOrigin(EasyapiOriginUtil.createOrigin(entity));
                result.add(entity);
            }
            // Superclass fields are appended after the subclass's own fields.
            clazz = clazz.getSuperclass();
        }
        return result;
    }

    public BeanReader getFilter() {
        return filter;
    }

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

    public void setMethodExtra(MethodExtra methodExtra) {
        // A null argument keeps the current value.
        if (methodExtra == null) {
            return;
        }
        this.methodExtra = methodExtra;
    }
}
