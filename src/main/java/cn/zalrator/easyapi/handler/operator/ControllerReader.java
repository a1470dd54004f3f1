package cn.zalrator.easyapi.handler.operator;

import cn.zalrator.easyapi.handler.extra.BaseExtra;
import cn.zalrator.easyapi.handler.extra.ControllerExtra;

import java.util.Set;

/**
 * Controller解析
 */
public interface ControllerReader {

    /**
     * 获取Controller的作者
     *
     * @return 作者
     */
    String author(ControllerExtra extra, String transfer);

    /**
     * 获取Controller的描述
     *
     * @return 描述信息
     */
    String description(ControllerExtra extra, String transfer);

    /**
     * 获取Controller是否忽略
     *
     * @return 是否忽略
     */
    Boolean ignore(ControllerExtra extra, Boolean transfer);

    /**
     * 获取Controller的路径
     *
     * @return 路径
     */
    String path(ControllerExtra extra, String transfer);

    /**
     * 获取Controller是否显示
     *
     * @return 是否显示
     */
    Boolean show(ControllerExtra extra, Boolean transfer);

    /**
     * 获取Controller名称
     */
    String name(ControllerExtra extra, String transfer);

    /**
     * 扫描Controller
     */
    Set<Class> scan(BaseExtra extra, Set<Class> transfer);
}
