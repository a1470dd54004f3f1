/*
 * Produces Long IDs from one shared MyBatis-Plus DefaultIdentifierGenerator whose worker and
 * data-center ids are each picked at random from 0 to 29 when the class loads.
 */
package cn.zalrator.easyapi.util;

import com.baomidou.mybatisplus.core.incrementer.DefaultIdentifierGenerator;

import java.util.Random;

/**
 * 生成ID
 */
public class IdUtil {

    private final static DefaultIdentifierGenerator generator;
    static {
        int workerId = new Random().nextInt(30);
        int dataCenterId = new Random().nextInt(30);
         generator = new DefaultIdentifierGenerator(workerId,dataCenterId);
    }
    public static Long nextId(){
        return generator.nextId(null);
    }

}
