/*
 * Contract for a component that supplies the complete application configuration object.
 */
package cn.zalrator.easyapi.configuration;

public interface ConfigurationCreator {

    AllConfiguration getConfiguration();
}
