/*
 * Runs HTTP test requests and judges their responses. startTest hands a list of HttpEntity
 * requests to a fixed thread pool, and each task calls doUrl. doUrl validates the entity, builds
 * an HttpOperation with headers, parameters, body type and files, and can carry a token between
 * requests through the caller's HTTP session. buildInfo turns one HttpRes into a
 * DBComplexTestInfoEntity. It decides success either by status 200 or by comparing one JSON field,
 * after responseDecode has passed that field through a chain of base64, AES or DES steps.
 */
package cn.zalrator.easyapi.logic.unit;

import cn.zalrator.easyapi.configuration.EasyApiUnitConfiguration;
import cn.zalrator.easyapi.entity.common.BodyType;
import cn.zalrator.easyapi.entity.db.unit.DBComplexTestInfoEntity;
import cn.zalrator.easyapi.exception.ApidocException;
import cn.zalrator.easyapi.interview.entity.HttpEntity;
import cn.zalrator.easyapi.interview.session.CurrentSession;
import cn.zalrator.easyapi.util.AssertUtil;
import cn.zalrator.easyapi.util.JsonUtil;
import cn.zalrator.easyapi.util.StringUtil;
import cn.zalrator.easyapi.util.http.HttpOperation;
import cn.zalrator.easyapi.util.http.HttpRes;
import cn.zalrator.easyapi.util.http.HttpUtilFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

public class ComplexTestProcess {

    /**
     * Session attribute name under which doUrl reads and stores the token shared across requests
     * when sessionKeep is true.
     */
    private static final String sessionKeepKey = "sessionKeepKey";

    /**
     * Success status starts at 0 and stays 0 for a null response, an empty body or a missing
     * success field; realVal is set only when that field is found.
     */
    public static DBComplexTestInfoEntity buildInfo(HttpRes httpRes, List<GroupDecode> decodes,
                                                    String successKey, String successOper, String successVal) {

        DBComplexTestInfoEntity entity = new DBComplexTestInfoEntity();
        entity.setSuccessKey(successKey);
        entity.setSuccessOper(successOper);
        entity.setSuccessVal(successVal);
        entity.setSuccessStatus(0);
        // 断言 success_key,success_oper,success_val参数为空 则根据http状态码判断
        boolean judgeHttpStatus = false;
        // If any one of the three criteria is empty, the status code decides, e.g. key "code" and
        // oper "eq" with an empty value still ignore the body.
        if (StringUtil.isEmpty(successKey) || StringUtil.isEmpty(successOper) || StringUtil.isEmpty(successVal)) {
            judgeHttpStatus = true;
        }

        if (httpRes == null) {
            return entity;
        }
        // 保存相应头 响应码信息
        entity.setHttpStatus(httpRes.getResponseCode());
        entity.setResponseHeaders(httpRes.getResponseHeaders() == null ? "" : JsonUtil.beanToJson(httpRes.getResponseHeaders()));
        // 获取响应信息
        String data = httpRes.getResponseMsg();
        entity.setResponseResult(data);

        // 根据http应答码判断是否成功
        if (judgeHttpStatus) {
            // Only exactly 200 counts, so 201 or 204 give status 0.
            entity.setSuccessStatus(booleanToInt(httpRes.getResponseCode() == 200));
            return entity;
        }
        // 空数据 不用验证啦
        if (StringUtil.isEmpty(data)) {
            return entity;
        }
        // 转map
        Map<String, Object> map = JsonUtil.jsonToMap(data);
        Object successValue = map.get(successKey);
        // 验证的值不存在 则为false
        if (StringUtil.isEmpty(successValue)) {
            return entity;
        }
        // 解密
        successValue = responseDecode(successValue.toString(), decodes);
        // 写入真实值
        entity.setRealVal(successValue.toString());
        // 验证值
        int compare = successValue.toString().compareTo(successVal);

        // The comparison is lexicographic on strings, so a real "10" against an expected "9" gives
        // a negative result: lte yields 1 and gte yields 0. Unknown operators fall back to eq
        // through OperEnum.of.
        switch (OperEnum.of(successOper)) {
            case lte:
                entity.setSuccessStatus(booleanToInt(compare <= 0));
                break;
            case gte:
                entity.setSuccessStatus(booleanToInt(compare >= 0));
                break;
            case ne:
                entity.setSuccessStatus(booleanToInt(compare != 0));
                break;
            // 默认为等于
            case eq:
            default:
                entity.setSuccessStatus(booleanToInt(compare == 0));
                break;
        }
        return entity;
    }

    /**
     * 流程： 1.先进行 基础参数校验
     * 2.进行构建HttpOperation
     * 3.进行参数类型解析
     * 4.执行请求
     * 5.返回 HttpRes
     */
    public static HttpRes doUrl(HttpEntity entity, boolean sessionKeep) {
        AssertUtil.isNull(entity, "参数缺失");
        AssertUtil.isNull(!StringUtil.isUrlPath(entity.getUrl()), "请求地址格式错误");
        AssertUtil.isNull(StringUtil.isEmpty(entity.getMethod()), "请求方式不能为空");
        AssertUtil.isNull(StringUtil.isEmpty(entity.getBodyType()), "请求体类型不能为空");

        HttpOperation operation = HttpUtilFactory.fastCreate(entity.getUrl(), entity.getMethod());
        BodyType bodyType = BodyType.parse(entity.getBodyType());
        AssertUtil.isTrue(bodyType == BodyType.UNKNOW, "请求体类型不存在");
        // Headers are applied only when the JSON header text is non-empty.
        if (!StringUtil.isEmpty(entity.getJsonHeaders())) {
            operation.headers(JsonUtil.jsonToMap(entity.getJsonHeaders()));
        }
        // With sessionKeep, a token saved in the caller's session by an earlier doUrl call is
        // attached to this request.
        if (sessionKeep) {
            if (CurrentSession.getRequest().getSession().getAttribute(sessionKeepKey) != null) {
                operation.setTokenVal(CurrentSession.getRequest().getSession().getAttribute(sessionKeepKey).toString());
            }
        }


        // The raw JSON parameters are always passed; for FORM and UPLOAD they are also parsed into
        // a map and set on the request.
        operation.parameter(entity.getJsonParams());

        switch (bodyType) {
            // 表单类型参数写入map
            case FORM:
            case UPLOAD:
                operation.getHttpReq().setParam(JsonUtil.jsonToMap(entity.getJsonParams()));
                break;
            default:
                break;
        }
        // Files are attached whenever they are given, whatever the body type.
        if (entity.getFiles() != null) {
            operation.getHttpReq().setFileParams(entity.getFiles());
        }
        HttpRes httpRes = operation.doUrl();

        // 先读取响应内容
        httpRes.getResponseMsg();
        // The token the operation holds after the call is written back to the session so the next
        // sessionKeep request reuses it; an empty token leaves the stored one in place.
        if (sessionKeep)  {
            if (!StringUtil.isEmpty(operation.getTokenVal())) {
                CurrentSession.getRequest().getSession().setAttribute(sessionKeepKey, operation.getTokenVal());
            }
        }


        return httpRes;
    }

    /**
     * 执行测试：同时执行的请求数不超过maxThreads，等待全部请求结束，按请求顺序每个请求返回一个UnitTestProcesser；
     * 请求失败的没有HttpRes。工作线程没有当前请求，会话保持的token在调用者的session中，所以把调用线程的请求交给工作线程
     */
    public static List<UnitTestProcesser> startTest(List<HttpEntity> entities, EasyApiUnitConfiguration unitConfiguration,
                                                    boolean sessionKeep) {
        // Captured on the calling thread so that each task can bind the caller's request before
        // doUrl touches the session.
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        List<UnitTestProcesser> processers = new ArrayList<>();
        List<Callable<Object>> tasks = new ArrayList<>();
        for (HttpEntity entity : entities) {
            // Processers are added in entity order before any task runs, so the result list lines
            // up with the input whatever order the tasks finish in.
            UnitTestProcesser processer = new UnitTestProcesser();
            processer.setEnty(entity);
            processer.setDecodes(entity.getDecodes());
            processers.add(processer);
            tasks.add(Executors.callable(() -> {
                RequestContextHolder.setRequestAttributes(attributes);
                try {
                    HttpRes httpRes = doUrl(entity, sessionKeep);
                    processer.setHttpRes(httpRes);
                    // Success here means status 200 only; a thrown RuntimeException leaves both
                    // httpRes and success unset.
                    processer.setSuccess(httpRes.getResponseCode() == 200);
                } catch (RuntimeException e) {
                    // 请求失败，没有HttpRes
                } finally {
                    // Cleared so a pool thread does not keep the caller's request after its task
                    // ends.
                    RequestContextHolder.resetRequestAttributes();
                }
            }));
        }
        // Pool size is clamped to at least 1 and at most the request count: maxThreads 4 with 10
        // requests gives 4 threads, and 0 requests still give 1 thread.
        ExecutorService pool = Executors.newFixedThreadPool(Math.max(1, Math.min(unitConfiguration.getMaxThreads(), entities.size())));
        try {
            // Blocks until every task has completed.
            pool.invokeAll(tasks);
        } catch (InterruptedException e) {
            // Restores the interrupt flag before converting to ApidocException; shutdownNow in
            // finally then attempts to stop tasks still running.
            Thread.currentThread().interrupt();
            throw new ApidocException("测试被中断", e);
        } finally {
            pool.shutdownNow();
        }
        return processers;
    }

    /**
     * 返回值解密
     */
    public static String responseDecode(String data, List<GroupDecode> decodes) {
        // Empty data or a null list returns the input untouched.
        if (StringUtil.isEmpty(data)) {
            return data;
        }
        if (decodes == null) {
            return data;
        }
        // Steps run in list order, each taking the previous output: with [base64, aes], the data
        // is base64-decoded first and then AES-decoded with that step's key.
        for (GroupDecode decode : decodes) {
            // Steps with a null decode name, and aes or des steps without a key, are skipped;
            // continue moves on to the next step.
            if (decode.getDecode() == null) {
                continue;
            }
            switch (DecodeEnum.of(decode.getDecode())) {
                case base64:
                    data = StringUtil.base64Decode(data);
                    break;
                case aes :
                    if (decode.getKey() == null) {
                        continue;
                    }
                    data = StringUtil.AESDecode(data,decode.getKey());
                    break;
                case des:
                    if (decode.getKey() == null) {
                        continue;
                    }
                    data = StringUtil.DESDecode(data,decode.getKey());
                    break;
                // 不做处理
                case none:
                default:
                    break;
            }
        }
        return data;
    }

    /**
     * Maps true to 1 and false to 0, the values stored as successStatus.
     */
    public static Integer booleanToInt(boolean condition) {
        return condition ? 1 : 0;
    }
}
