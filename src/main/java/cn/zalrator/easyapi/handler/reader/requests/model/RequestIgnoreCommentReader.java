/*
 * Decides in a handler chain whether a request parameter is ignored: a decision made earlier in
 * the chain is passed on as is, otherwise a parameter is ignored exactly when its type is
 * HttpServletRequest or HttpServletResponse.
 */
package cn.zalrator.easyapi.handler.reader.requests.model;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.RequestExtra;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.lang.reflect.Type;

public class RequestIgnoreCommentReader extends HandlerChain<RequestExtra, Boolean> {

    @Override
    public Boolean resolve(RequestExtra extra, Boolean isIgnore) {
        if (isIgnore != null) {
            return this.nextHandler().resolve(extra, isIgnore);
        }
        Type type = extra.getType();
        // Exact type equality, so subtypes are not matched.
        return this.nextHandler().resolve(extra, type.equals(HttpServletRequest.class) || type.equals(HttpServletResponse.class));
    }
}
