package cn.zalrator.easyapi.entity.common;

/**
 * 方法参数类型
 *
 * @ClassName ElMethodParameterType
 */
public enum ElMethodParameterType {
    //字符串类型
    String,
    //数字类型
    Number,
    //布尔类型
    Boolean,
    //对象类型，比如类的静态属性
    Object,
    //空
    None;
}
