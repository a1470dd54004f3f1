/*
 * Every overload ends in isTrue(boolean, ApidocException): the String variants wrap the message in
 * a new ApidocException, and the condition checks compute the boolean first.
 */
package cn.zalrator.easyapi.util;

import cn.zalrator.easyapi.exception.ApidocException;

/**
 * Each check throws when its condition holds, so isNull throws for a null object or for Boolean.TRUE.
 */
public class AssertUtil {

    /**
     * The exception is built on every call, even when the check passes.
     */
    public static void isEmpty(String s,String errorMsg){
        isEmpty(s,new ApidocException(errorMsg));
    }
    /**
     * What counts as empty is decided by StringUtil.isEmpty.
     */
    public static void isEmpty(String s,ApidocException e){
        isTrue(StringUtil.isEmpty(s),e);
    }

    public static void isNull(Object object,String errorMsg){
        isNull(object,new ApidocException(errorMsg));
    }
    public static void isNull(Object object,ApidocException e){
        isTrue(object == null || Boolean.TRUE.equals(object),e);
    }

    public static void isTrue(boolean condition,String errorMsg){
        isTrue(condition,new ApidocException(errorMsg));
    }
    public static void isTrue(boolean condition,ApidocException e){
        if (condition){
            throw e;
        }
    }


}
