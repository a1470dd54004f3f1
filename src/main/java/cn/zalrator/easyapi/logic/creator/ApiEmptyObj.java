/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package cn.zalrator.easyapi.logic.creator;

public class ApiEmptyObj {
}
