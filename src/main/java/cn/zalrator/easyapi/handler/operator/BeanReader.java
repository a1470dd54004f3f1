package cn.zalrator.easyapi.handler.operator;

import cn.zalrator.easyapi.entity.common.JavaType;
import cn.zalrator.easyapi.entity.common.RenewType;
import cn.zalrator.easyapi.handler.extra.ModelFieldExtra;
import cn.zalrator.easyapi.logic.creator.FieldParam;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Bean字段解析
 */
@SuppressWarnings("ALL")
public interface BeanReader {


    /**
     * 获取Bean字段的条件
     *
     * @return 可选的条件
     */
    List<String> conditions(ModelFieldExtra extra, List<String> transfer);

    /**
     * 获取Bean字段的描述
     *
     * @return 描述
     */
    String description(ModelFieldExtra extra, String transfer);

    /**
     * 获取Bean字段是否忽略
     *
     * @return 是否忽略
     */
    Boolean ignore(ModelFieldExtra extra, Boolean transfer);

    /**
     * 获取Bean字段的Java类型
     *
     * @return Java类型
     */
    JavaType javaType(ModelFieldExtra extra, JavaType transfer);

    /**
     * 获取Bean字段的模拟模板
     *
     * @return 模拟模板
     */
    String mockTemplate(ModelFieldExtra extra, String transfer);

    /**
     * 获取Bean字段的名称
     *
     * @return 名称
     */
    String name(ModelFieldExtra extra, String transfer);

    /**
     * 获取Bean字段的参数列表
     *
     * @return 参数列表
     */
    List<FieldParam> params(ModelFieldExtra extra, List<FieldParam> transfer);

    /**
     * 获取Bean字段的更新类型
     *
     * @return 更新类型
     */
    RenewType renewType(ModelFieldExtra extra, RenewType transfer);

    /**
     * 获取Bean字段是否必填
     */
    Boolean required(ModelFieldExtra extra, Boolean transfer);

    /**
     * 获取Bean字段是否在文档中显示
     */
    Boolean show(ModelFieldExtra extra, Boolean transfer);

    /**
     * 获取Bean字段的类型
     */
    Type type(ModelFieldExtra extra, Type transfer);

}
