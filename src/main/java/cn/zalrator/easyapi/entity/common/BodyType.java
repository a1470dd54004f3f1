/*
 * Enumerates request body kinds and provides a lenient lookup by name.
 */
package cn.zalrator.easyapi.entity.common;

/**
 * 请求体类型
 */
public enum BodyType {
    /**
     * 表单
     */
    FORM,
    /**
     * JSON请求体
     */
    JSON,
    /**
     * 文件上传
     */
    UPLOAD,
    /**
     * 未知类型
     */
    UNKNOW;

    /**
     * 按名称解析，不存在返回UNKNOW
     */
    public static BodyType parse(String name) {
        // Case-insensitive, e.g. "json" gives JSON; null or an unknown name falls through to
        // UNKNOW.
        for (BodyType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return UNKNOW;
    }
}
