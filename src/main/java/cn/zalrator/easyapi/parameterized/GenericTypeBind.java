package cn.zalrator.easyapi.parameterized;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 泛型的绑定关系
 *
 */
public class GenericTypeBind {
    /**
     * 绑定的内容
     */
    private final List<Map<String, Type>> binds = new ArrayList<>();
    /**
     * key的集合
     */
    private final Set<String> keys = new HashSet<>();

    /**
     * 绑定
     *
     * @param typeName 泛型名称
     * @param type     泛型类型
     */
    public void bind(String typeName, Type type) {
        // Removing first keeps each name bound only once; a rebound name moves to the end, which
        // shifts the indexes seen by get(int).
        remove(typeName);
        Map<String, Type> map = new HashMap<>();
        map.put(typeName, type);
        this.binds.add(map);
        this.keys.add(typeName);
    }

    /**
     * 绑定
     *
     * @param binds 绑定对象
     */
    public void binds(GenericTypeBind binds) {
        if (binds == null || binds.size() == 0) {
            return;
        }
        // Unknown names are added. An existing binding is replaced only while it is still an
        // unresolved TypeVariable, so a concrete type already bound always wins.
        for (String key : binds.keys()) {
            if (!this.keys.contains(key)) {
                this.bind(key, binds.get(key));
            } else {
                if (this.get(key) instanceof TypeVariable) {
                    this.bind(key, binds.get(key));
                }
            }
        }
    }

    /**
     * 通过下标获取
     *
     * @param index 下标
     * @return 泛型
     */
    public Type get(int index) {
        if (index >= binds.size()) {
            return null;
        }
        // Each map holds exactly one entry, so its single value is the binding at this position in
        // bind order.
        return binds.get(index).values().iterator().next();
    }

    /**
     * 通过 typeName
     *
     * @param typeName typeName
     * @return 泛型
     */
    public Type get(String typeName) {
        for (Map<String, Type> bind : binds) {
            if (bind.containsKey(typeName)) {
                return bind.get(typeName);
            }
        }
        return null;
    }

    /**
     * 通过 typeName 删除泛型
     *
     * @param typeName typeName
     */
    public void remove(String typeName) {
        Iterator<Map<String, Type>> iterator = binds.iterator();
        while (iterator.hasNext()) {
            Map<String, Type> next = iterator.next();
            if (next.containsKey(typeName)) {
                iterator.remove();
                keys.remove(typeName);
                return;
            }
        }
    }

    /**
     * 解析泛型对应的最终type
     *
     * @param typeName 泛型名称
     * @return 解析后的泛型
     */
    public Type matchVariable(String typeName) {
        if (typeName == null) {
            return null;
        }
        Type type = this.get(typeName);
        if (type == null) {
            return null;
        }
        // Follows variable-to-variable links, e.g. T bound to U and U bound to String yields
        // String; any missing link, or a link back to a name already followed, returns null.
        Set<String> followed = new HashSet<>();
        while (type instanceof TypeVariable) {
            if (!followed.add(type.getTypeName())) {
                return null;
            }
            type = this.get(type.getTypeName());
            if (type == null) {
                return null;
            }
        }
        return type;
    }

    /**
     * 通过下标删除泛型
     *
     * @param index 下标
     */
    public void remove(int index) {
        if (index >= binds.size()) {
            return;
        }
        keys.removeAll(binds.remove(index).keySet());
    }

    /**
     * 返回泛型的 key(泛型名称)集合
     *
     * @return 泛型的 key
     */
    public Set<String> keys() {
        return keys;
    }

    /**
     * 长度
     *
     * @return 长度
     */
    public int size() {
        return binds.size();
    }
}
