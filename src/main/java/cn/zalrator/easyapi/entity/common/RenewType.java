/*
 * Enum of update types, each with an integer code; increment is its only constant, with code 0.
 */
package cn.zalrator.easyapi.entity.common;

/**
 * 更新类型
 */
public enum RenewType {
    /**
     * 增量更新
     */
    increment(0);

    private final Integer type;

    RenewType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
