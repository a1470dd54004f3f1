/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package cn.zalrator.easyapi.filter;

public class EmptyObj {
}
