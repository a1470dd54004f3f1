/*
 * Collects controller classes from the Spring context and hands them on; the incoming transfer is
 * discarded, so the set always starts empty.
 */
package cn.zalrator.easyapi.handler.reader.controllers.model;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.BaseExtra;

import java.util.LinkedHashSet;
import java.util.Set;

import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Controller;
import org.springframework.util.ClassUtils;

/**
 * 扫描spring上下文中的Controller
 */
public class ControllerScanSpringReader extends HandlerChain<BaseExtra, Set<Class>> {
    @Override
    public Set<Class> resolve(BaseExtra extra, Set<Class> transfer) {
        ApplicationContext context = extra.getApplicationContext();
        Set<Class> controllers = new LinkedHashSet<>();
        for (String name : context.getBeanNamesForAnnotation(Controller.class)) {
            // getType can return null when a bean's type cannot be determined; such names are
            // skipped.
            Class<?> type = context.getType(name);
            if (type != null) {
                // getUserClass unwraps CGLIB proxy subclasses; the LinkedHashSet keeps bean order
                // and drops duplicates.
                controllers.add(ClassUtils.getUserClass(type));
            }
        }
        return nextHandler().resolve(extra, controllers);
    }
}
