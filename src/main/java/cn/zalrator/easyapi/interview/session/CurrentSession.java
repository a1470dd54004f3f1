/*
 * Static helpers over the HTTP session of the request bound to the current thread. They store the
 * logged-in user, read it back, and read the current project id. Every method goes through
 * getRequest, so calling one outside a request thread fails there.
 */
package cn.zalrator.easyapi.interview.session;

import cn.zalrator.easyapi.exception.ApidocException;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 当前请求的session操作
 */
public class CurrentSession {

    /**
     * session中保存登陆用户的key
     */
    private static final String SESSION_USER_KEY = "easyapiSessionUser";

    /**
     * 获取当前请求，只能在请求线程中调用
     */
    public static HttpServletRequest getRequest() {
        // currentRequestAttributes throws IllegalStateException when no request is bound, and the
        // cast assumes a servlet request.
        return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
    }

    /**
     * 登陆成功，保存登陆用户
     */
    public static void loginSuccess(SessionUser user) {
        // getSession() creates a session if none exists yet.
        getRequest().getSession().setAttribute(SESSION_USER_KEY, user);
    }

    /**
     * 获取当前登陆用户，未登陆时抛出异常
     */
    public static SessionUser getCurrentUser() {
        // For a caller without a session, this also creates an empty one, so the null check
        // reports "please log in".
        SessionUser user = (SessionUser) getRequest().getSession().getAttribute(SESSION_USER_KEY);
        if (user == null) {
            throw new ApidocException("请先登陆");
        }
        return user;
    }

    /**
     * 获取当前项目id，由统一访问接口设置
     */
    public static Long getCurrentProjectId() {
        // Uses the key "projectId", not the user key. A missing attribute returns null, and a
        // value of another type fails the cast.
        return (Long) getRequest().getSession().getAttribute("projectId");
    }
}
