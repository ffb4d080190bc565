// Stand-in for MMKV (com.tencent:mmkv; its AAR is native code only and cannot load on the JVM): a key-value
// store per ID, kept in memory and written through to <filesDir>/mmkv/<id> on every change, so values
// survive a restart of the program. One instance per file, shared by everyone in the process; thread-safe.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MMKV {

    public static final int MULTI_PROCESS_MODE = 2;

    private static final String TAG = "MMKV";
    private static final byte T_STRING = 1, T_INT = 2, T_LONG = 3, T_FLOAT = 4, T_BOOL = 5, T_BYTES = 6;

    private static String rootDir;
    private static MMKVLogLevel logLevel;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    /** null until read from the file (again after clearMemoryCache) */
    private Map<String, Object> values;

    private MMKV(File file) {
        this.file = file;
    }

    /** Sets the root to <filesDir>/mmkv and returns it; instances are read afresh from there. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        synchronized (instances) {
            rootDir = dir.getAbsolutePath();
            instances.clear();
        }
        return rootDir;
    }

    /**
     * Only LevelNone is honoured in this stub: any other level, or none set at all, logs every
     * warning, whereas MMKV itself filters its log output by the level given.
     */
    public static void setLogLevel(MMKVLogLevel level) {
        logLevel = level;
    }

    /**
     * The mode argument is ignored in this stub: each ID maps to one in-memory instance per file
     * and nothing coordinates other processes, unlike MMKV, whose MULTI_PROCESS_MODE shares a file
     * across processes.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            File file = new File(rootDir, mmapID);
            String path = file.getAbsolutePath();
            MMKV kv = instances.get(path);
            if (kv == null) {
                kv = new MMKV(file);
                instances.put(path, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key) {
        Object v = get(key);
        return v instanceof String ? (String) v : null;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public long decodeLong(String key) {
        Object v = get(key);
        return v instanceof Long ? (Long) v : 0L;
    }

    public float decodeFloat(String key) {
        Object v = get(key);
        return v instanceof Float ? (Float) v : 0f;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        Object v = get(key);
        if (!(v instanceof byte[]) || tClass == null) {
            return null;
        }
        byte[] bytes = (byte[]) v;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) tClass.getField("CREATOR").get(null);
            return tClass.cast(creator.createFromParcel(parcel));
        } catch (ReflectiveOperationException | RuntimeException e) {
            log("decodeParcelable " + key + ": " + e);
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public synchronized String[] allKeys() {
        return load().keySet().toArray(new String[0]);
    }

    public synchronized void remove(String key) {
        if (load().remove(key) != null) {
            save();
        }
    }

    public synchronized void clearAll() {
        load().clear();
        save();
    }

    /** Drops the values held in memory; the next access reads them from the file. */
    public synchronized void clearMemoryCache() {
        values = null;
    }

    private synchronized boolean put(String key, Object value) {
        if (value == null) {
            load().remove(key);
        } else {
            load().put(key, value);
        }
        return save();
    }

    private synchronized Object get(String key) {
        return load().get(key);
    }

    private Map<String, Object> load() {
        if (values != null) {
            return values;
        }
        values = new LinkedHashMap<>();
        if (!file.isFile()) {
            return values;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                byte type = in.readByte();
                Object value;
                switch (type) {
                    case T_STRING: value = readString(in); break;
                    case T_INT: value = in.readInt(); break;
                    case T_LONG: value = in.readLong(); break;
                    case T_FLOAT: value = in.readFloat(); break;
                    case T_BOOL: value = in.readBoolean(); break;
                    case T_BYTES: value = readBytes(in); break;
                    default: throw new IOException("bad type " + type);
                }
                values.put(key, value);
            }
        } catch (IOException e) {
            log("read " + file + ": " + e);
        }
        return values;
    }

    /**
     * Every change rewrites the whole file through a .tmp file and a rename, unlike MMKV, which
     * appends its changes to a memory-mapped file.
     */
    private boolean save() {
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                Object v = e.getValue();
                if (v instanceof String) {
                    out.writeByte(T_STRING);
                    writeBytes(out, ((String) v).getBytes("UTF-8"));
                } else if (v instanceof Integer) {
                    out.writeByte(T_INT);
                    out.writeInt((Integer) v);
                } else if (v instanceof Long) {
                    out.writeByte(T_LONG);
                    out.writeLong((Long) v);
                } else if (v instanceof Float) {
                    out.writeByte(T_FLOAT);
                    out.writeFloat((Float) v);
                } else if (v instanceof Boolean) {
                    out.writeByte(T_BOOL);
                    out.writeBoolean((Boolean) v);
                } else {
                    out.writeByte(T_BYTES);
                    writeBytes(out, (byte[]) v);
                }
            }
        } catch (IOException e) {
            log("write " + file + ": " + e);
            return false;
        }
        return tmp.renameTo(file);
    }

    private static String readString(DataInputStream in) throws IOException {
        return new String(readBytes(in), "UTF-8");
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return bytes;
    }

    private static void writeBytes(DataOutputStream out, byte[] bytes) throws IOException {
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static void log(String message) {
        if (logLevel != MMKVLogLevel.LevelNone) {
            Log.w(TAG, message);
        }
    }
}
