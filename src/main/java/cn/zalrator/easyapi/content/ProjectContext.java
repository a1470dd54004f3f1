/*
 * Holds static, process-wide state used while documentation is built; EasyapiRun.run assigns every
 * field here before scanning.
 */
package cn.zalrator.easyapi.content;

import cn.zalrator.easyapi.configuration.AllConfiguration;
import cn.zalrator.easyapi.handler.operator.BeanReader;
import cn.zalrator.easyapi.handler.operator.MockReader;
import cn.zalrator.easyapi.handler.operator.RequestReader;
import cn.zalrator.easyapi.handler.operator.ResponseReader;
import cn.zalrator.easyapi.logic.creator.MethodParam;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 文档运行的上下文，由运行在构建文档前设置
 */
public class ProjectContext {

    /**
     * 全部配置
     */
    public static AllConfiguration allConfiguration;

    /**
     * Null until EasyapiRun.run sets a provider; the same holds for the three operators below.
     */
    public static RequestReader requestOperator;

    public static ResponseReader responseOperator;

    public static MockReader mockTemplateOperator;

    public static BeanReader beanOperator;

    /**
     * 源码根目录，读取源码注释时在其中查找类的源文件
     */
    public static Set<String> projectBasePath = new LinkedHashSet<>();

    /**
     * 全局请求包装类型的字段
     */
    public static List<MethodParam> globalRequestParams = new ArrayList<>();

    /**
     * 全局响应包装类型的字段
     */
    public static List<MethodParam> globalResponseParams = new ArrayList<>();

    /**
     * 当前项目id
     */
    public static Long currentProjectId;
}
