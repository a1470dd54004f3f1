package cn.zalrator.easyapi.handler.operator;

import cn.zalrator.easyapi.handler.extra.MockExtra;

/**
 * mock读取器
 */
public interface MockReader {

    /**
     * mock数据生成
     */
    Object mock(MockExtra extra,Object transfer);
}
