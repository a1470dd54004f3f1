/*
 * Spring REST controller under /test whose methods take and return generic beans, maps and lists
 * with varied type arguments. Only g1 carries a request mapping, answering GET /test/s1. Every
 * method except testMap returns null or nothing.
 */
package cn.zalrator.easyapi.test;

import cn.zalrator.easyapi.entity.db.auth.DBProjectEntity;
import cn.zalrator.easyapi.entity.db.auth.DBUserEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/test")
public class TestController {

    public Map<String,Object> testMap( TestMapBean test){
        // Each lookup casts the raw map value, so a value of another type under that key throws
        // ClassCastException, while a missing key gives null.
        String name = (String)test.getMap().get("name");
        Integer age = (Integer) test.getMap().get("age");
        SimpleBean simple = (SimpleBean) test.getMap().get("simple");
        DBUserEntity user = (DBUserEntity) test.getMap().get("user");
        Map<String,Object> result = new HashMap<>();
        result.put("name","小明");
        result.put("age",123);
        // The "simple" entry receives the name string read above, while "name" and "age" get fixed
        // values.
        result.put("simple",name);
        result.put("user",user);

        return result;
    }
    public List<String> s1(List<String> names){
        return null;
    }


    @GetMapping("s1")
    public GenealBean<SimpleBean,String> g1(GenealBean<SimpleBean,String> param){
        return null;
    }
    public void g2(GenealBean<String, Map> param){}
    public void g3(GenealBean<DBProjectEntity,SimpleBean> param){}
    public GenealBean<SimpleBean,String> r1(){
        return null;
    }
    public GenealBean<String, Map> r2(){
        return null;
    }
    public GenealBean<DBProjectEntity,SimpleBean> r3(){
        return null;
    }
}
