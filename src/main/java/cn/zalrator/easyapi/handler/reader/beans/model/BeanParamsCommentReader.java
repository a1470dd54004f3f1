/*
 * Builds the parameter list of a model for the chain. It resolves the owning class of the model's
 * possibly generic type and turns each field declared directly on that class into a FieldParam
 * holding the field, its generic type and its name.
 */
package cn.zalrator.easyapi.handler.reader.beans.model;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ModelFieldExtra;
import cn.zalrator.easyapi.logic.creator.FieldParam;
import cn.zalrator.easyapi.parameterized.GenericTypeUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BeanParamsCommentReader extends HandlerChain<ModelFieldExtra, List<FieldParam>> {
    @Override
    public List<FieldParam> resolve(ModelFieldExtra extra, List<FieldParam> transfer) {
        Type type = extra.getModelType();
        Class ownerClass = GenericTypeUtil.getOwnerClass(type);
        if (ownerClass == null) {
            return nextHandler().resolve(extra, transfer);
        }
        // getDeclaredFields includes private and static fields but not inherited ones. A class
        // with no fields leaves transfer unchanged.
        Field[] fields = ownerClass.getDeclaredFields();
        List<FieldParam> params = new ArrayList<>();
        if (fields.length == 0) {
            return nextHandler().resolve(extra, transfer);
        }
        for (Field field : fields) {
            FieldParam param = new FieldParam();
            param.setField(field);
            param.setParamType(field.getGenericType());
            param.setParamName(field.getName());
            params.add(param);
        }
        return nextHandler().resolve(extra, params);
    }
}
