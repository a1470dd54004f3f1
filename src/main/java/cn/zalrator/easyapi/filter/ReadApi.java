package cn.zalrator.easyapi.filter;

/**
 * 依据配置
 * */
public interface ReadApi {

}
