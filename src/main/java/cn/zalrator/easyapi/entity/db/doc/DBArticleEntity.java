/*
 * Maps an article to the EASYAPI_ARTICLE table, storing its body and bottom HTML as UTF-8 BLOB
 * columns while letting callers work with them as strings. Each text field is paired with a byte
 * field. The string setters encode into the byte field and the byte setters decode back, so
 * whichever setter runs last keeps both sides in step. The string fields are marked
 * non-persistent, so only the byte arrays reach the database.
 */
package cn.zalrator.easyapi.entity.db.doc;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.util.StringUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import org.apache.commons.codec.Charsets;
import org.apache.ibatis.type.JdbcType;

@TableName(value = "EASYAPI_ARTICLE")
public class DBArticleEntity extends BaseDbEntity {

    @Schema(columnName = "TITLE",columnType = ColumnType.text,length = "255" , comment ="文章标题")
    @ApidocComment("文章标题")
    private String title;
    /**
     * This is not a table column; it is filled only through setContent or setContentBytes.
     */
    @TableField(exist = false)
    private String content;

    @Schema(columnName = "CONTENT_BYTES" , columnType = ColumnType.blob , comment = "文章内容")
    @ApidocComment("文章内容")
    @TableField(jdbcType = JdbcType.BLOB)
    private byte[] contentBytes;

    @TableField(exist = false)
    private String h5;
    @Schema(columnName = "H5_BYTES" , columnType = ColumnType.blob , comment = "底部自定义h5")
    @ApidocComment("底部自定义h5")
    @TableField(jdbcType = JdbcType.BLOB)
    private byte[] h5Bytes;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        // An empty or null string stores null rather than an empty array, so both "" and null end
        // as a null BLOB. Reading that back through setContentBytes(null) gives content null, not
        // "".
        this.contentBytes = StringUtil.isEmpty(content)?null:content.getBytes(Charsets.UTF_8);
    }

    public byte[] getContentBytes() {
        return contentBytes;
    }

    public void setContentBytes(byte[] contentBytes) {
        this.contentBytes = contentBytes;
        // Decodes with UTF-8, the same charset setContent encodes with, so a round trip is
        // lossless. For example, "标题" becomes 6 bytes and decodes back to "标题".
        this.content=contentBytes==null?null:new String(contentBytes,Charsets.UTF_8);
    }

    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
        // Same rule as setContent: an empty or null h5 clears h5Bytes to null.
        this.h5Bytes = StringUtil.isEmpty(h5)?null:h5.getBytes(Charsets.UTF_8);
    }

    public byte[] getH5Bytes() {
        return h5Bytes;
    }

    public void setH5Bytes(byte[] h5Bytes) {
        this.h5Bytes = h5Bytes;
        this.h5=h5Bytes==null?null:new String(h5Bytes,Charsets.UTF_8);
    }
}
