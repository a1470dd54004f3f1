/*
 * Fills the map obtained from the given TestMapBean with a number, entity objects, a string and a
 * helper's result. It then sets the bean's obj and returns that same bean.
 */
package cn.zalrator.easyapi.test;

import cn.zalrator.easyapi.entity.db.auth.DBUserEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleEntity;

import java.util.Map;

public class TestMapController {
    private final static Double dou = 1.0;

    private DBModuleEntity moudle;

    private static final String userField = "userFfff";


    public TestMapBean test(TestMapBean test){

        Map<String, Object> m = test.getMap();
        String age = "age";
        m.put(age,123);

        m.put("userBean",new DBUserEntity());
        m.put(userField,"abc");
        DBModuleEntity method = new DBModuleEntity();
        m.put("method1", method);
        // getName ignores its arguments and returns null, so "method2" maps to null.
        m.put("method2",getName(null,null,null));
        test.setObj("fdsfs");
        return test;
    }
    private DBUserEntity getUser(){
        return null;
    }
    private static  DBModuleEntity getName(Object obj,String a,Integer b){
        return null;
    }
}
