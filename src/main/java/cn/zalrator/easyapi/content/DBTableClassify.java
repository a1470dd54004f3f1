/*
 * Groups tables into doc, user and global kinds, which DBTables.getByClassify selects by.
 */
package cn.zalrator.easyapi.content;

public enum DBTableClassify {
    doc,
    user,
    global
}
