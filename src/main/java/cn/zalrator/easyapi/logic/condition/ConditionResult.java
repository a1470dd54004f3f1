/*
 * Mutable bean describing one failed parameter check: which parameter failed, why, and how the
 * document defines it. Every field starts null and is set on its own through its setter.
 */
package cn.zalrator.easyapi.logic.condition;

/**
 * 参数校验不通过的结果
 */
public class ConditionResult {

    /**
     * 不通过的参数名
     */
    private String name;

    /**
     * 不通过的原因，如缺少参数、参数类型不匹配
     */
    private String description;

    /**
     * 文档中的定义情况
     */
    private String with;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWith() {
        return with;
    }

    public void setWith(String with) {
        this.with = with;
    }
}
