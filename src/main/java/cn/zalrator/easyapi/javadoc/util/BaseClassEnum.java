/*
 * Maps a simple type name as written in source, in boxed or primitive spelling, to its boxed
 * Class, so int and Integer both give Integer.class.
 */
package cn.zalrator.easyapi.javadoc.util;

/**
 * 用户基础类的识别
 */
public enum BaseClassEnum {
    String("String",String.class),
    Integer1("Integer",Integer.class),
    Integer2("int",Integer.class),
    Long1("Long",Long.class),
    Long2("long",Long.class),
    Double1("Double",Double.class),
    Double2("double",Double.class),
    Byte1("Byte",Byte.class),
    Byte2("byte",Byte.class),
    Short("Short",Short.class),
    Short2("short",Short.class),
    Boolean1("Boolean",Boolean.class),
    Boolean2("boolean",Boolean.class),
    ;
    private String simpleClassName;
    private Class<?> clazz;

    BaseClassEnum(String simpleClassName,Class<?> clazz){
        this.simpleClassName = simpleClassName;
        this.clazz = clazz;
    }

    /**
     * Linear, case-sensitive exact match over all constants; any other name, such as char or
     * float, gives null.
     */
    public static Class<?> getType(String simpleClassName){
        for (BaseClassEnum value : BaseClassEnum.values()) {
            if (value.simpleClassName.equals(simpleClassName)){
                return value.clazz;
            }
        }
        return null;
    }
}
