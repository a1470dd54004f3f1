package cn.zalrator.easyapi.filter;

/**
 * API创建步骤
 */
public enum ApiCreateStep {
    // controller接口
    Controller,
    // 方法
    Interface,
    // 请求
    Request,
    // 返回
    Response,
}
