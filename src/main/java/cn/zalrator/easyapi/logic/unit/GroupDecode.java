/*
 * One decoding step for responseDecode: decode names a DecodeEnum constant, and key is used only
 * by aes and des.
 */
package cn.zalrator.easyapi.logic.unit;

public class GroupDecode {
    private String decode;
    private String key;

    public String getDecode() {
        return decode;
    }

    public void setDecode(String decode) {
        this.decode = decode;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
