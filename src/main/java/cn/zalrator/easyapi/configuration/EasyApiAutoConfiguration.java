package cn.zalrator.easyapi.configuration;

/**
 * easyapi的自动配置类型，AbstractConfigurationCreator在它存在时不生效
 */
public class EasyApiAutoConfiguration {
}
