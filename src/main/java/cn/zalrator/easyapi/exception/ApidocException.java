/*
 * Unchecked exception that carries a status code, 500 unless one is passed. It keeps its own
 * message field, which getMessage returns in place of Throwable's detail message, so setMessage
 * changes what callers read.
 */
package cn.zalrator.easyapi.exception;

/**
 * 异常类定义
 */
public class ApidocException extends RuntimeException {

    private Integer code;

    private String message;

    public ApidocException(String message) {
        super(message);
        this.code = 500;
        this.message = message;
    }

    public ApidocException(String message, Integer code) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public ApidocException(Integer code, Throwable e) {
        super(e.getMessage(), e);
        this.code = code;
        this.message = e.getMessage();
    }

    /**
     * Throwable's detail message becomes the cause's toString here, while getMessage reports only
     * the cause's own message.
     */
    public ApidocException(Throwable e) {
        super(e);
        this.code = 500;
        this.message = e.getMessage();
    }

    public ApidocException(String msg, Throwable e) {
        super(msg, e);
        this.code = 500;
        this.message = msg;

    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
