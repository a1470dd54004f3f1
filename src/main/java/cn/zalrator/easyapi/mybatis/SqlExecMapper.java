package cn.zalrator.easyapi.mybatis;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * @Description 执行sql使用的mapper
 */
public interface SqlExecMapper {
     /**
      * 执行sql 查询
      */
     @Select("${script}")
     List<Map<String,Object>> execQuery(String script);
     /**
      * 执行sql 变动
      */
     @Update("${script}")
     int execUpdate(String script);
}
