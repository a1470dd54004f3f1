/*
 * Contract for finding the author string of a controller class from the class and its ApiExtra
 * context; defaults supplies built-in readers.
 */
package cn.zalrator.easyapi.filter.readController;

import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.filter.readController.model.ControllerAuthorApiReader;
import cn.zalrator.easyapi.filter.readController.model.ControllerAuthorCommentReader;
import cn.zalrator.easyapi.filter.readController.model.ControllerAuthorSwaggerReader;

import java.util.Arrays;
import java.util.List;

/**
 * 读取Controller接口的作者信息
 * @port controller:作为该类的作者
 * @return 作者的字符串
 */
public interface ReadControllerAuthor {
    default List<ReadControllerAuthor> defaults(){
        // Builds a new fixed-size list on each call, ordered as the Api, Comment, then Swagger
        // author readers.
        return Arrays.asList(new ControllerAuthorApiReader(),new ControllerAuthorCommentReader(),new ControllerAuthorSwaggerReader());
    }
    String author(Class controller,ApiExtra extra);
}
