package cn.zalrator.easyapi.util;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩工具
 */
public class ZipUtil {

    /**
     * 压缩文件夹
     * @param srcDir 文件夹
     * @param out 输出流
     * @param keepDirStructure true保留目录结构，false所有文件放在根目录
     */
    public static void toZip(String srcDir, OutputStream out, boolean keepDirStructure) throws IOException {
        ZipOutputStream zip = new ZipOutputStream(out);
        File src = new File(srcDir);
        compress(src, zip, "", keepDirStructure);
        zip.finish();
    }

    private static void compress(File dir, ZipOutputStream zip, String prefix, boolean keepDirStructure) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = keepDirStructure ? prefix + file.getName() : file.getName();
            if (file.isDirectory()) {
                if (keepDirStructure) {
                    zip.putNextEntry(new ZipEntry(name + "/"));
                    zip.closeEntry();
                }
                compress(file, zip, name + "/", keepDirStructure);
            } else {
                zip.putNextEntry(new ZipEntry(name));
                Files.copy(file.toPath(), zip);
                zip.closeEntry();
            }
        }
    }
}
