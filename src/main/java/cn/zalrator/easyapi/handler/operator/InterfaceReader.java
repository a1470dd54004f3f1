package cn.zalrator.easyapi.handler.operator;

import cn.zalrator.easyapi.entity.common.BodyType;
import cn.zalrator.easyapi.entity.common.RenewType;
import cn.zalrator.easyapi.handler.extra.ControllerExtra;
import cn.zalrator.easyapi.handler.extra.InterfaceExtra;

import java.lang.reflect.Method;
import java.util.List;

import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 接口读取器
 */
public interface InterfaceReader {

    /**
     * 获取Bodytype类型
     * @return BodyType类型
     */
    BodyType bodyType(InterfaceExtra extra,BodyType transfer);

    /**
     * 获取搜索项
     * @return 搜索项
     */
    List<String> search(InterfaceExtra extra,List<String> transfer);

    /**
     * 获取描述
     * @return 描述
     */
    String description(InterfaceExtra extra,String transfer);

    /**
     * 获取请求包装器是否启用
     * @return 请求包装器是否启用
     */
    Boolean enableReqPackage(InterfaceExtra extra,Boolean transfer);

    /**
     * 获取响应包装器是否启用
     * @return 响应包装器是否启用
     */
    Boolean enableResPackage(InterfaceExtra extra,Boolean transfer);

    /**
     * 获取是否忽略
     * @return 是否忽略
     */
    Boolean ignore(InterfaceExtra extra,Boolean transfer);

    /**
     * 获取更新类型
     * @return 更新类型
     */
    RenewType renewType(InterfaceExtra extra,RenewType transfer);

    /**
     * 获取请求方法
     * @return 请求方法
     */
    RequestMethod requestMethod(InterfaceExtra extra,RequestMethod transfer);

    /**
     * 获取请求说明
     * @return 请求说明
     */
    String requestNote(InterfaceExtra extra,String transfer);

    /**
     * 获取url
     * @return url
     */
    String url(InterfaceExtra extra,String transfer);

    /**
     * 获取响应说明
     * @return 响应说明
     */
    String responseNote(InterfaceExtra extra,String transfer);

    /**
     * 获取扫描
     * @return 扫描
     */
    List<Method> scan(ControllerExtra extra,List<Method> transfer);

    /**
     * 获取是否显示
     * @return 是否显示
     */
    Boolean show(InterfaceExtra extra,Boolean transfer);

    /**
     * 获取标题
     * @return 标题
     */
    String  name(InterfaceExtra extra,String transfer);

    /**
     * 获取接口唯一标识
     * @return 唯一标识
     */
    String unique(InterfaceExtra extra, String transfer);


    /**
     * 是否校验mock标志位
     * @param extra 参数
     * @param transfer 前置结果
     * @return boolean
     */
    Boolean verifyMockTag(InterfaceExtra extra, Boolean transfer);
}
