/*
 * Enumerates two constants, jdk and httpClient, naming HTTP implementation options.
 */
package cn.zalrator.easyapi.util.http;

public enum HttpImplEnum {
    jdk,
    httpClient,
    ;
}
