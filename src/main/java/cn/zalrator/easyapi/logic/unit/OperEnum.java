/*
 * Comparison operators for the success check in buildInfo.
 */
package cn.zalrator.easyapi.logic.unit;

import cn.zalrator.easyapi.util.StringUtil;

public enum  OperEnum {
    gte,lte,ne,eq;

    /**
     * Matches the exact, case-sensitive name; empty or unrecognised text falls back to eq, so such
     * checks test equality.
     */
    public static OperEnum of(String oper) {
        if (StringUtil.isEmpty(oper)) {
            return OperEnum.eq;
        }
        OperEnum[] values = OperEnum.values();
        for (OperEnum value : values) {
            if (value.toString().equals(oper)) {
                return value;
            }
        }
        return OperEnum.eq;
    }
}
