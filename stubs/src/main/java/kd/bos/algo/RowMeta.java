/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.algo;

/** 列名与列类型 */
public class RowMeta {
    private final String[] names;
    private final DataType[] types;

    RowMeta(String[] names, DataType[] types) {
        if (names.length != types.length) {
            throw new IllegalArgumentException("names and types differ in length");
        }
        this.names = names.clone();
        this.types = types.clone();
    }

    public int getFieldCount() {
        return names.length;
    }

    public String[] getFieldNames() {
        return names.clone();
    }

    String name(int i) {
        return names[i];
    }

    DataType type(int i) {
        return types[i];
    }

    /** 列号，先按原名再不分大小写；没有为 -1 */
    int indexOf(String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        for (int i = 0; i < names.length; i++) {
            if (names[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    int index(String name) {
        int i = indexOf(name);
        if (i < 0) {
            throw new IllegalArgumentException("no field '" + name + "' in " + String.join(",", names));
        }
        return i;
    }
}
