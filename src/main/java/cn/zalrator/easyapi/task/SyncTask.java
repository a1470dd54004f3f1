package cn.zalrator.easyapi.task;

/**
 * 同步任务
 */
public class SyncTask {
}
