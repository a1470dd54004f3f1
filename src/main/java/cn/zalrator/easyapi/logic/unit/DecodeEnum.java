/*
 * Names the decoding steps that responseDecode applies.
 */
package cn.zalrator.easyapi.logic.unit;

import cn.zalrator.easyapi.util.StringUtil;

public enum  DecodeEnum {
    base64,aes,des,none;

    /**
     * Matches the exact, case-sensitive constant name; empty or unknown text yields none, so such
     * a step leaves data unchanged.
     */
    public static DecodeEnum of(String decode) {
        if (StringUtil.isEmpty(decode)) {
            return DecodeEnum.none;
        }
        DecodeEnum[] values = DecodeEnum.values();
        for(DecodeEnum value : values) {
            if (value.toString().equals(decode)) {
                return value;
            }
        }
        return DecodeEnum.none;
    }
}
